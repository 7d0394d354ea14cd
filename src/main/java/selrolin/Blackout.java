/*
 * Shows a full-screen white flash for a set number of alarm ticks. While it draws, it clears
 * Player.can, which other entities check before they react to the player. When the flash ends it
 * removes itself and sets Player.can back to 1, unless a "scene" entity is present.
 */
package selrolin;

import grt45eb4.Entity;

import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;

public class Blackout extends Entity {

	public Blackout(float x, float y) {
		super(x, y);
		setAlarm("end", 10, true, true);
	}
	
	public Blackout(float x, float y, int d) {
		super(x, y);
		setAlarm("end", d, true, true);
	}

	@Override
	public void render(GameContainer container, Graphics g)
			throws SlickException {
		Player.can = 0;
		g.setColor(Color.white);
		g.fillRect(0, 0, 9999, 9999);
	}
	
	@Override
	public void alarmTriggered(String alarm) {
		if(alarm.equalsIgnoreCase("end")){
			destroy();
			// A running "scene" keeps player input locked after the flash is gone.
			if(world.find("scene") == null){
				Player.can = 1;
			}
		}
	}
}
