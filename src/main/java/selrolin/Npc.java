/*
 * A non-player character built from a single image when ResourceManager has one under the given
 * name, otherwise from a sprite sheet animation 'walk'. The hitbox follows the image size or the
 * first frame's size. The given type string becomes both an extra type and the name. A 'float'
 * alarm starts an endless bob of 10 units up and back using two tweeners that hand off to each
 * other, and 'nofloat' stops it.
 */
package selrolin;

import calrozo.PositionTweener;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

import galrelio.ResourceManager;

public class Npc extends Entity {

	private PositionTweener motion;
	private PositionTweener motion2;
	
	public Npc(final float x, final float y, String imageName, String type) {
		super(x, y);
		

		// set image
		Image img;
		if(ResourceManager.getImage(imageName)!=null){
			img = ResourceManager.getImage(imageName);
	        this.setGraphic(img);
	        
	        // set hitbox
	        this.setHitBox(0,0,this.width,this.height);
		} else {
			// add animations
	        this.addAnimation(ResourceManager.getSpriteSheet(imageName), "walk", true, 0,0,1);
	        this.currentAnim = "walk";
	        
	        // set hitbox
	        this.setHitBox(0,0,this.animations.get("walk").getImage(0).getWidth(),this.animations.get("walk").getImage(0).getHeight());
		}
        
        // add type
        this.addType("npc");
        this.addType(type);
        this.name = type;
	}
	
	@Override
	public void render(GameContainer container, Graphics g) throws SlickException {
		super.render(container, g);
		// Bobbing is advanced in render, one step per drawn frame; until 'float' fires, motion is
		// null and nothing moves.
		if (motion != null) {
			if (motion.isActive() && !motion.isFinished()) {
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
				motion2.setActive(false);
				motion2.finish();
				motion.setActive(true);
				motion.start();
			}
		}
	}
	
	public void alarmTriggered(String alarmName) {
		if (alarmName.equalsIgnoreCase("float")) {
			// The bob is anchored at the position the NPC has when the alarm fires.
			motion = new PositionTweener(this.x, this.y , this.x, this.y - 10, 60, -1);
	    	motion.setActive(true);
			motion.start();
			motion2 = new PositionTweener(this.x, this.y-10, this.x, this.y, 60, -1);
	    	motion2.setActive(false);
		}
		
		if (alarmName.equalsIgnoreCase("nofloat")) {
			// Assumes 'float' has already created the tweeners.
			motion.setActive(false);
			motion2.setActive(false);
		}
	}
}
