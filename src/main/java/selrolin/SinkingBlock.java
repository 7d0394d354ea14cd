/*
 * A SinkingBlock is a solid 32 by 32 tile, named and typed "suck", that pulls down a player
 * standing on it. render sets the suck flag and a one-shot "endjump" alarm when a Player touches
 * its top while Player.can is 1. update then moves the player down each tick, and alarmTriggered
 * clears the flag, restores Player.can and sets the player's y to 9999.
 */
package selrolin;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

public class SinkingBlock extends Entity {

	public SinkingBlock(float x, float y, Image i) throws SlickException {
		super(x, y);
		addType("Solid");
		name = "suck";
		addType("suck");
		setHitBox(0, 0, 32, 32);
		depth = 100;	
		currentImage = i;
	}
	
	public void render(GameContainer container, Graphics g) throws SlickException {
		super.render(container, g);
		Entity a = collide("Player", x, y - 1);
		if(a != null) {
			if(Player.can == 1) {
				// update keeps Player.can at 0 while the alarm runs, so this branch cannot re-arm
				// "endjump" before it fires.
				suck = 1;
				setAlarm("endjump", 70, true, true);
			}
		}
	}
	
	private int suck = 0;
	
	public void update(GameContainer container, int delta) throws SlickException {
		// While set, each update sinks the player by 0.2 and holds Player.can at 0 until
		// "endjump" fires 70 later.
		if(suck == 1) {
			Player pl = (Player) world.find("Player");
			pl.y += 0.2;
			Player.can = 0;
			pl.currentAnim = "jump";
		}
	}
	
	public void alarmTriggered(String name) {
		if(name == "endjump") {
			suck = 0;
			Player.can = 1;
			world.find("Player").y = 9999;
		}
	}

}
