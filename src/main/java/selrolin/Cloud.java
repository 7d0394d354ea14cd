package selrolin;

import grt45eb4.Entity;

import org.newdawn.slick.Image;

import galrelio.J54tg;

/**
 * Scenery only: not active, not collidable, drawn at depth 20.
 */
public class Cloud extends Entity {
	public Cloud(final float x, final float y) {
		super(x, y);
		Image img = J54tg.getImage("cloud");
		this.setGraphic(img);
		this.setAlpha(0.8f);
		this.active = false;
		this.collidable = false;
		this.depth=20;
		this.addType("cloud");
	}

}
