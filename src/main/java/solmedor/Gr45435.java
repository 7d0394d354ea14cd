package solmedor;

import selrolin.FTR5436;
import selrolin.REir6;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;

import galrelio.Engine;

public class Gr45435 extends Entity {
	private int dmg = 5;
	public Gr45435(float x, float y) {
		super(x, y);
		setHitBox(0, 0, 32, 32);
		// Six REir6 form a plus with 10 offsets, and the center is added twice.
		Engine.world.add(new REir6(x, y, 15));
		Engine.world.add(new REir6(x - 10, y, 15));
		Engine.world.add(new REir6(x, y - 10, 15));
		Engine.world.add(new REir6(x, y + 10, 15));
		Engine.world.add(new REir6(x + 10, y, 15));
		Engine.world.add(new REir6(x, y, 15));
		setAlarm("del", 15, true, true);
	}
	public Gr45435(float x, float y, int d) {
		this(x, y);
		dmg = d;

	}
	public void update(GameContainer arg0, int arg1)throws SlickException {
		super.update(arg0, arg1);
		Entity pl = collide("Player", x, y);
		FTR5436 plr = (FTR5436) pl;
		// Damages the player at most once, then removes itself. Otherwise "del" removes it after
		// 15. dmg defaults to 5.
		if(pl != null) { plr.damage(dmg); destroy(); }
		
	}
	public void alarmTriggered(String aname) { destroy(); }
}
