/*
 * An ElectroFloor is a solid 32 by 48 tile, placed 13 above its given y and named "dmgfloor". It
 * draws one of two 32-wide frames of the "electro" image, and the repeating "an" alarm swaps im
 * every 2 to switch frames. render also reacts to a player landing on its top.
 */
package solmedor;

import selrolin.Player;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

import galrelio.ResourceManager;

/*
 * electro floor
 */

public class ElectroFloor extends Entity {
    private Image img;
	
	public ElectroFloor (float x, float y) throws SlickException {
		super(x, y - 13);
		addType("Solid");
		name = "dmgfloor";
		addType("dmgfloor");
		setHitBox(0, 0, 32, 48);
		depth = 100;
		this.setCentered(true);
		img = ResourceManager.getImage("electro");
        setGraphic(img);
        setAlarm("an",2, false, true);
        width = 32;
	}
	/**
	 * suck is 1 while the player is held. Until "endjump" clears it and moves the player to y
	 * 9999, update keeps Player.can at 0.
	 */
	private int suck = 0;
	private int im = 0;
	
	public void render(GameContainer container, Graphics g) throws SlickException {
		if(im == 0) {
			img.draw(x, y, x + 32, y + 48, 0, 0, 32, 48);
		} if(im == 1) {
			img.draw(x, y, x + 32, y + 48, 32, 0, 64, 48);
		}
		Entity player = collide("Player", x, y - 1);
		if(player != null) {
			if(Player.can == 1) {
				// Above half of maxhp, the player is held for 40 as on SinkingBlock. Otherwise control is
				// cut, and drawgover ensures "gover" is set on the player only once.
				if(Player.hp > Math.round(Player.maxhp/2)) {
					suck = 1;
					setAlarm("endjump", 40, true, true);
					Player.boltSnd.play();
				} else {
					Player.boltSnd.play();
					Player.can = 0;
					if(Player.drawgover == 0) {
						player.setAlarm("gover", 10, true, true);
						Player.drawgover = 1;
					}
				}
			}
		}
	}
	
	public void update(GameContainer container, int delta) throws SlickException {
		if(suck == 1) {
			Player pl = (Player) world.find("Player");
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
		if(name == "an") {
			if(im == 0) {
				im = 1;
			} else {
				im = 0;
			}
		}
	}
}
