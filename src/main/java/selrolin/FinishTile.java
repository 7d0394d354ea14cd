/*
 * Ends a level when the player touches the finish tile from above. On the first frame of contact,
 * render freezes and hides the player through the shared Player.can flag and stops the music. It
 * then arms the "end" alarm, and alarmTriggered advances the level counters, removes the tile and
 * opens the level select screen.
 */
package selrolin;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

import galrelio.ResourceManager;
import galrelio.Engine;

public class FinishTile extends Entity 
{

	public FinishTile(float x, float y) 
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
		
		// Because Player.can is cleared straight away, this block runs once and not on every later
		// frame of contact. Player.update also ignores input while can is 0.
		if(player != null && Player.can == 1)
		{
			Player.can = 0;
			GameWorld.music.stop();
			
			((Player) player).gravity = 0;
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
			Player.can = 0;
			Entity player = Engine.world.find("Player");
			
			((Player) player).gravity = 0;
			player.visible = true;
			player.speed.x = 0;
			player.speed.y = 0;
			player.active = false;
			
			// maxplansza only grows when the finished level is the furthest reached. For example,
			// plansza 3 and maxplansza 3 become 4 and 4, but plansza 3 with maxplansza 5 only
			// moves plansza to 4.
			if(GameWorld.maxplansza <= GameWorld.plansza){GameWorld.maxplansza += 1;}
			GameWorld.plansza += 1;
			
			destroy();
			
			Engine.world.add(new LevelSelect(0,0), 1);
		}
	}

}
