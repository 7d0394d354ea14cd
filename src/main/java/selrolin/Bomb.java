/*
 * A placed bomb that explodes when its 'boom' alarm fires. On explosion it destroys every crack
 * entity within 100 of it and deals 5 damage to each enemy within 150. It then spawns blast
 * effects around itself, removes itself and plays the shared explosion sound.
 */
package selrolin;

import solmedor.Enemy;

import grt45eb4.Entity;
import grt45eb4.Entity;

import java.util.List;

import org.newdawn.slick.Image;

import galrelio.ResourceManager;
import galrelio.Engine;

public class Bomb extends Entity{
	public Bomb(final float x, final float y) {
		super(x, y);
		// set the image
        Image img = ResourceManager.getImage("bomb");
        this.setGraphic(img);
        
        // set hitbox
        this.setHitBox(0, 0, 128, 32);
        this.setAlarm("boom", 200, true, true);
        this.collidable=false;
	}
	
	public void alarmTriggered(String name) {
		if (name.equalsIgnoreCase("boom")) {
			
			List<Entity> cracks = Engine.world.findEntityWithType("crack");
			for (int i=0;i<cracks.size();i++) {
				if (cracks.get(i).getDistance(this)<100) {
					cracks.get(i).destroy();
				}
			}
			
			// Every entity of type 'enemy' is cast to Enemy, so anything carrying that type must
			// be an Enemy subclass.
			List<Entity> enemies = Engine.world.findEntityWithType("enemy");
			for (int i=0;i<enemies.size();i++) {
				if (enemies.get(i).getDistance(this)<150) {
					Enemy enemy = (Enemy) enemies.get(i);
					enemy.damage(5);
				}
			}
			
			world.add(new Blast(this.x, this.y, 15));
			world.add(new Blast(this.x-10, this.y, 15));
			world.add(new Blast(this.x, this.y-10, 15));
			world.add(new Blast(this.x, this.y+10, 15));
			world.add(new Blast(this.x+10, this.y, 15));
			world.add(new Blast(this.x, this.y, 15));
			this.destroy();
			GameWorld.boomsnd.play();
		}
	}

}
