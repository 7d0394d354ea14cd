package selrolin;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

import galrelio.ResourceManager;
import galrelio.Engine;

/**
 * Level finish tile. Touching it freezes and hides the player, then advances the level.
 */
public class HG5453 extends Entity 
{

	public HG5453(float x, float y) 
	{
		super(x, y);
		
		Image img = ResourceManager.getImage("finish");
		setGraphic(img);
		setHitBox(0, 0, 32, 32);
		
		name = "finish";
	}
	
	@Override
	public void render(GameContainer container, Graphics g)
			throws SlickException 
	{
		super.render(container, g);
		
		Entity player = collide("Player", x, y-1);
		
		// Checked on every render. Setting can to 0 makes it fire only once.
		if(player != null && FTR5436.can == 1)
		{
			FTR5436.can = 0;
			HTGe.music.stop();
			
			FTR5436 pl;
			pl = (FTR5436) player;
			pl.gravity = 0;
			pl = null;
			player.visible = false;
			player.speed.x = 0;
			player.speed.y = 0;
			player.active = false;
			setAlarm("end", 20, true, true);
			
		}
		
	}

	@Override
	public void alarmTriggered(String nazwa) 
	{
		if(nazwa.equalsIgnoreCase("end"))
		{
			FTR5436.can = 0;
			Entity player;
			player = Engine.world.find("Player");
			
			FTR5436 pl;
			pl = (FTR5436) player;
			pl.gravity = 0;
			pl = null;
			player.visible = true;
			player.speed.x = 0;
			player.speed.y = 0;
			player.active = false;
			
			// Raises maxplansza only when it does not already exceed the level just cleared.
			if(HTGe.maxplansza <= HTGe.plansza){HTGe.maxplansza += 1;}
			HTGe.plansza += 1;
			
			destroy();
			
			Engine.world.add(new KO45(0,0), 1);
		}
	}

}
