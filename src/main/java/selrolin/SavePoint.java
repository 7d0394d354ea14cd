/*
 * A SavePoint shows the checkpoint image with a 32 by 32 hit box and acts once. When a Player
 * touches its top while Player.can is 1, it plays the save sound and shows a hint only when
 * GameWorld.maxplansza is 0. It then leaves a single Checkpoint at its own position and destroys
 * itself.
 */
package selrolin;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

import galrelio.ResourceManager;

public class SavePoint extends Entity {
	
	public SavePoint(float x, float y) {
		super(x, y);
        Image img = ResourceManager.getImage("checkpoint");
        setGraphic(img);
        setHitBox(0, 0, 32, 32);
	}
	
	public void render(GameContainer container, Graphics g) throws SlickException {
		super.render(container, g);
		// Probing at y - 1 finds a player resting on top of the point, not one merely beside it.
		Entity a = collide("Player", x, y - 1);
		if(a != null) {
			if(Player.can == 1) {
				Player.saveSnd.play();
				if(GameWorld.maxplansza == 0) {
					GameWorld.txt("You just activated a checkpoint! When you activate one, and fall off map, you will continue from this place.");
				}
				// Only one Checkpoint is kept. Any existing "chpoint" is destroyed before a new one is
				// added at this position.
				if(world.find("chpoint") == null) {
					Checkpoint newPoint = new Checkpoint(x, y);
					world.add(newPoint);
				} else {
					world.find("chpoint").destroy();
					Checkpoint newPoint = new Checkpoint(x, y);
					world.add(newPoint);
				}
				destroy();
			}
		}
	}

}
