/*
 * Two linked doors: door1 starts closed and door2 starts open. An "open" alarm on either door
 * moves the player next to the other one. A closed door1 opens only while Player.haskey is 1, and
 * opening it uses up the key. door2 works only once door1 is open. Each trip plays a fade,
 * deactivates the player, clears Player.can and sets a "door" alarm of 100 on the player.
 */
package selrolin;

import grt45eb4.Entity;

import org.newdawn.slick.Image;

import galrelio.ResourceManager;
import galrelio.Engine;

public class Door extends Entity{

	private int closed=1;
	public Door(float x, float y, int j) 
	{
		super(x, y-86);
		Image img = ResourceManager.getImage("doorc");
		
		setGraphic(img);
		setHitBox(0,0,94,118);
		depth=-50;
		addType("door");
		if (j==1)
		{
			name = "door1";
			closed = 1;
		} else
		{
			name = "door2";
			closed = 0;
			setGraphic(ResourceManager.getImage("dooro"));
		}
	}
	
	

	@Override
	public void alarmTriggered(String name)
	{
		Entity player;
		if (name.equalsIgnoreCase("open"))
		{
			player = Engine.world.find("Player");
			if (closed==1 && Player.haskey==0)
			{
				world.add(new TextBox(0,-180,"You need a card key to open this door."),1);
			}
			if (this.name.equalsIgnoreCase("door1"))
			{
				float gx = world.find("door2").x;
				float gy = world.find("door2").y;
				if (closed==1 && Player.haskey==1)
				{
					
					setGraphic(ResourceManager.getImage("dooro"));
					closed=0;
					Player.can = 0;
					Engine.world.add(new FadeEffect(x,y),1);
					player.active=false;
					// 47 is half the 94-pixel hit box width, so the player lands at the middle of
					// the other door. The 86 added to y undoes the upward shift made in the
					// constructor.
					player.x=gx+47;
					player.y=gy+86;
					Player.haskey=0;
					player.setAlarm("door", 100, true, true);
				}else if (closed==0)
				{
					Engine.world.add(new FadeEffect(x,y),1);
					Player.can = 0;
					player.active=false;
					player.x=gx+47;
					player.y=gy+86;
					player.setAlarm("door", 100, true, true);
				}
			} else if (this.name.equalsIgnoreCase("door2"))
			{
				Entity other = Engine.world.find("door1");
				
				Door t = (Door) other;
				if (t.closed==0)
				{
					float gx = world.find("door1").x;
					float gy = world.find("door1").y;
					if (closed==0)
					{
						Engine.world.add(new FadeEffect(x,y),1);
						Player.can = 0;
						player.active=false;
						player.x=gx+47;
						player.y=gy+86;
						player.setAlarm("door", 100, true, true);
					}
				}
			}

		}
	}
	
}
