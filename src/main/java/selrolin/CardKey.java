/*
 * A 32x32 card-key pickup: when the player stands on it and Player.can is 1, it sets Player.haskey
 * and removes itself. When GameWorld.maxplansza is 0 it also shows a hint text.
 */
package selrolin;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

import galrelio.ResourceManager;

public class CardKey extends Entity {

	public CardKey(float x, float y) {
		super(x, y);
		Image im = ResourceManager.getImage("card");
		super.setGraphic(im);
		super.setHitBox(0, 0, 32, 32);
	}
	
	@Override
	public void render(GameContainer container, Graphics g)
			throws SlickException {
		super.render(container, g);
		// Probing one pixel above the card lets a player resting on its top count as touching.
		Entity intobj = super.collide("Player", x, y-1);
		if(intobj != null && Player.can==1)
		{
			if(GameWorld.maxplansza == 0)
				GameWorld.txt("This is a card key. You need these to open locked doors.");
			// While a key is already held, the card stays in the world so it can be taken later.
			if(Player.haskey == 0){
				Player.haskey = 1;
				destroy();
			}
			
		}
	}
}
