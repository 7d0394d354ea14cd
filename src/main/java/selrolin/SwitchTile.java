/*
 * A solid switch block. It triggers when the player stands on it while able to act, or when a
 * "hand" entity touches it, which destroys the hand. Triggering freezes the player, map updates
 * and every enemy, and points the camera at the first "del" entity. The "des" alarm then plays the
 * sound and destroys all "del" entities. The "end" alarm restores the camera, player and enemies,
 * then removes the switch.
 */
package selrolin;

import grt45eb4.Entity;

import java.util.List;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.Sound;

public class SwitchTile extends Entity {
			private Sound switchSound;
	
			public SwitchTile(float x, float y, Image image) throws SlickException
			{
				super(x,y);
				addType("Solid");		
		        name = "switch";
		        addType("switch");
				setHitBox(0,0,32,32);
				currentImage = image;
				// This replaces the name "switch" set above, so the name ends up as "solid" while
				// the types include both Solid and switch.
				name = "solid";
		        
				 
		        try
				{
					switchSound = new Sound("data/switch.wav");
				}
				catch(SlickException e)
				{
				}
				
			}
			
			@Override
			public void render(GameContainer container, Graphics g) throws SlickException
			{
				super.render(container, g);
				Entity player = collide("Player",x,y-1);
				if (player!=null)
				{
					// hit clears Player.can, so standing on the switch triggers it only once until
					// the "end" alarm.
					if (Player.can==1) hit();
				}
				Entity hand = collide("hand",x,y);
				if (hand!=null)
				{
					hand.destroy();
					hit();
				}
			}
			
			private void hit()
			{					
				
				GameWorld.umap = 0;
				Player.can = 0;
				List<Entity> enms = world.findEntityWithType("enemy");
				for (int i = 0; i<enms.size(); i++)
				{
					enms.get(i).active=false;
				}
				enms.clear();
				List<Entity> spws = world.findEntityWithType("del");
				world.camera.setFollow(spws.get(0));
				spws.clear();
				setAlarm("des",100,true,true);
			}

			@Override
			public void removedFromWorld() {
				switchSound.stop();
				switchSound = null;
			}

			@Override
			public void alarmTriggered(String name)
			{
				if (name.equalsIgnoreCase("des"))
				{
					switchSound.play();
					List<Entity> spwns = world.findEntityWithType("del");
					for (int i = 0; i<spwns.size(); i++)
					{
						spwns.get(i).destroy();
					}
					spwns.clear();
					setAlarm("end",50,true,true);
				}
				if (name.equalsIgnoreCase("end"))
				{
					world.camera.setFollow(world.find("Player"));
					Player.can = 1;
					GameWorld.umap = 1;
					List<Entity> enms = world.findEntityWithType("enemy");
					for (int i = 0; i<enms.size(); i++)
					{
						enms.get(i).active=true;
					}
					enms.clear();
					destroy();
				}
			}
}
