/*
 * A pickup that heals the player when they stand on it, can act and are below maximum HP. It adds
 * half of maxhp, capped at maxhp, shows that amount as floating text, plays a sound and removes
 * itself. A tutorial line appears while maxplansza is 0.
 */
package selrolin;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

import galrelio.ResourceManager;

public class HealthPanel extends Entity {
	
	public HealthPanel(float x, float y) 
	{
		super(x, y);
		Image img = ResourceManager.getImage("health_panel");
		setGraphic(img);
		setHitBox(0,0,32,32);
	}
	
	@Override
	public void render(GameContainer container, Graphics g)
			throws SlickException {
		super.render(container, g);
		// The collision test is one pixel above the panel, so a player standing on top counts as
		// touching it. The test runs on every render.
		Entity player = collide("Player",x,y-1);
		if (player!=null)
		{
			if (Player.can==1) 
			{
				if (Player.hp<Player.maxhp)
				{
					if (GameWorld.maxplansza==0)
					{
						GameWorld.txt("That is a Health Panel! It will restore half of your maximum HP for free.");
					}
					Player.hp += Math.round(Player.maxhp/2);
					if (Player.hp > Player.maxhp){Player.hp = Player.maxhp;}
					FloatingText text = new FloatingText(x,y,""+Math.round(Player.maxhp/2));
					world.add(text);
					Player.hpSnd.play();
					this.destroy();
				}
			}
		}
	}
}
