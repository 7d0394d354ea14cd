package selrolin;

import grt45eb4.Entity;

import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;

/**
 * Red square that grows by 3 per render while below 32 (5, 8, ... 32 after 9 renders) and jitters
 * until its "del" alarm.
 */
public class Blast extends Entity {

	private int size = 5;
	
	public Blast(float x, float y) {
		super(x, y);
		setAlarm("del", 50, true, true);
		depth = 100;
	}

	/**
	 * Create blast with custom speed
	 * @param x - blast x
	 * @param y - blast y
	 * @param speed alarm delay after which the blast disappears
	 */
	public Blast(float x, float y, int speed) {
		super(x, y);
		setAlarm("del", speed, true, true);
		depth = 100;
	}
	
	@Override
	public void render(GameContainer container, Graphics g)
			throws SlickException {
		if(size < 32)
		size+=3;
		// Two nextInt(10) draws give a net step of -9..9 per axis. Steps accumulate, so the square
		// drifts.
		x += GameWorld.randgen.nextInt(10);
		x -= GameWorld.randgen.nextInt(10);
		y += GameWorld.randgen.nextInt(10);
		y -= GameWorld.randgen.nextInt(10);
		g.setColor(Color.red);
		g.fillRect(x, y, size, size);
		g.setColor(Color.white);
	}
	
	@Override
	public void alarmTriggered(String name) {
		if(name.equalsIgnoreCase("del"))
			this.destroy();
	}

}
