/*
 * A missile fired in the player's facing direction with horizontal speed 5, rotated to match. It
 * is removed on hitting an enemy (5 damage), a crack block (which it also destroys), any solid not
 * typed 'Player', or when its 'boom' alarm fires. Every removal, whatever the cause, plays the
 * explosion sound and spawns blast effects through removedFromWorld.
 */
package selrolin;

import solmedor.Enemy;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

import galrelio.ResourceManager;

public class Missile extends Entity {

	
	public Missile(final float x, final float y) {
		super(x, y);
		this.collidable = false;
		
		// set the image
        Image img = ResourceManager.getImage("missile");
        this.setGraphic(img);
        
        // set hitbox
        this.setHitBox(0, 0, 32, 32);
        
        // If Player.face is neither 0 nor 1, speed and angle keep their defaults.
        if(Player.face==0){
        	// fly left
        	this.speed.x = -5.0F;
        	this.angle = 180;						// rotate to face left
        	this.centered = true;
        }
        if(Player.face==1){
        	// fly right
        	this.speed.x = 5.0F;
        	this.angle = 0;						// no rotation
        	this.centered = true;					// rotate from center
        }
        
        // create the alarm
		
		this.setAlarm("boom", 500, true, true);
	}
	
	
	@Override
	public void alarmTriggered(String name) {
		if (name.equalsIgnoreCase("boom")) {
			this.destroy();
		}
	}
	
	public void update(GameContainer container, int delta) throws SlickException {
		super.update(container, delta);
		Entity solid = this.collide("Solid", this.x, this.y-1);
				
		// kill enemy
		if(this.collide("enemy", this.x, this.y-1)!=null){
			Enemy enemy = (Enemy) this.collide("enemy", this.x, this.y-1);
			enemy.damage(5);
			this.destroy();
		}
		// destroy block
		if(this.collide("crack", this.x, this.y-1)!=null){
			
			this.collide("crack", this.x, this.y-1).destroy();
			this.destroy();
		}
		
		if (solid != null){
			// Solids that are also typed 'Player' don't stop the missile.
			if(!solid.getType().contains("Player")) {
				this.destroy();
			}
		}
	}
	@Override
    public void removedFromWorld() {
		GameWorld.boomsnd.play();
		// Blasts are spawned at the centre and 10 units off on each side, with the centre used
		// twice.
		world.add(new Blast(this.x, this.y, 15));
		world.add(new Blast(this.x-10, this.y, 15));
		world.add(new Blast(this.x, this.y-10, 15));
		world.add(new Blast(this.x, this.y+10, 15));
		world.add(new Blast(this.x+10, this.y, 15));
		world.add(new Blast(this.x, this.y, 15));
    }
}
