/*
 * An Explosion spawns six Blast entities around itself and lives for 15. It damages a Player it
 * overlaps by dmg once and then destroys itself. Any alarm, here only "del", also destroys it.
 */
package solmedor;

import selrolin.Player;
import selrolin.Blast;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;

import galrelio.Engine;

public class Explosion extends Entity {
	private int dmg = 5;
	public Explosion(float x, float y) {
		super(x, y);
		setHitBox(0, 0, 32, 32);
		// Six Blast form a plus with 10 offsets, and the center is added twice.
		Engine.world.add(new Blast(x, y, 15));
		Engine.world.add(new Blast(x - 10, y, 15));
		Engine.world.add(new Blast(x, y - 10, 15));
		Engine.world.add(new Blast(x, y + 10, 15));
		Engine.world.add(new Blast(x + 10, y, 15));
		Engine.world.add(new Blast(x, y, 15));
		setAlarm("del", 15, true, true);
	}
	/**
	 * This first runs the two-argument constructor, so the blasts and alarm are set before dmg is
	 * replaced.
	 */
	public Explosion(float x, float y, int damage) {
		this(x, y);
		dmg = damage;

	}
	public void update(GameContainer container, int delta)throws SlickException {
		super.update(container, delta);
		Entity pl = collide("Player", x, y);
		Player plr = (Player) pl;
		if(pl != null) { plr.damage(dmg); destroy(); }
		
	}
	public void alarmTriggered(String aname) { destroy(); }
}
