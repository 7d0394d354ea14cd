/*
 * A thrown hand that travels 200 units horizontally in the player's facing direction, then returns
 * to its start and disappears. Two tweeners run in sequence: update advances the outbound one,
 * switches to the return one when it finishes, and destroys the hand when that one finishes too.
 * Touching an enemy deals 1 damage and ends the throw early. Removal restores the player's speed
 * from Player.p[8].
 */
package selrolin;

import solmedor.Enemy;

import calrozo.PositionTweener;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

import galrelio.ResourceManager;

public class Hand extends Entity {
	
	private PositionTweener motion;
	private PositionTweener motion2;
	
	public Hand(final float x, final float y) {
		super(x, y);
		// set the image
        Image img = ResourceManager.getImage("hand");
        this.setGraphic(img);
        
        // set hitbox
        this.setHitBox(0, 0, 16, 16);
        this.name = "hand";
        this.addType("hand");
        
        // Any face value other than 1 throws to the left.
        if(Player.face==1){
	        // move right
	        motion = new PositionTweener(x, y, x+200, y, 40, 4);
	    	motion.setActive(true);
			motion.start();
			motion2 = new PositionTweener(x+200, y, x, y, 40, 3);
	    	motion2.setActive(false);
        } else {
	        // move left
	        motion = new PositionTweener(x, y, x-200, y, 40, 4);
	    	motion.setActive(true);
			motion.start();
			motion2 = new PositionTweener(x-200, y, x, y, 40, 3);
	    	motion2.setActive(false);
        }

	}
	
	@Override
	public void update(GameContainer container, int delta) throws SlickException {
		super.update(container, delta);
		if (motion.isActive() && !motion.isFinished()) {
			// Tweeners advance by a fixed step of 1 per update call, ignoring delta.
			motion.update(1);
			this.setPosition(motion.getPosition());
		}
	
		if (motion.isActive() && motion.isFinished()) {
			motion.setActive(false);
			motion.finish();
			motion2.setActive(true);
			motion2.start();
		}
	
		if (motion2.isActive() && !motion2.isFinished()) {
			motion2.update(1);
			this.setPosition(motion2.getPosition());
		}
	
		if (motion2.isActive() && motion2.isFinished()) {
			this.destroy();
		}
		
		Entity hit = this.collide("enemy", this.x, this.y-1);
			
		if (hit != null){
			Enemy enemy = (Enemy) hit;
			enemy.damage(1);
			this.destroy();
		}
		

	}
	
	@Override
    public void removedFromWorld() {
		Player.set_speed(Player.p[8]);
    }
}
