package selrolin;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

import galrelio.ResourceManager;

/**
 * A pickup tile that heals the player when stepped on and then removes itself.
 */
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
		// Probes one pixel above the panel, so it only triggers for a player standing on top of
		// it.
		Entity player = collide("Player",x,y-1);
		if (player!=null)
		{
			if (FTR5436.can==1) 
			{
				// Only fires below full HP, so at full health the panel stays for later.
				if (FTR5436.hp<FTR5436.maxhp)
				{
					if (HTGe.maxplansza==0)
					{
						HTGe.txt("That is a Health Panel! It will restore half of your maximum HP for free.");
					}
					FTR5436.hp += Math.round(FTR5436.maxhp/2);
					// Clamps the heal so HP never exceeds maxhp.
					if (FTR5436.hp > FTR5436.maxhp){FTR5436.hp = FTR5436.maxhp;}
					Dv243 siema = new Dv243(x,y,""+Math.round(FTR5436.maxhp/2));
					world.add(siema);
					FTR5436.hpSnd.play();
					this.destroy();
				}
			}
		}
	}
}
