/*
 * Decorative cloud drawn at 80% opacity at depth 20; it is inactive, non-collidable and tagged
 * with type 'cloud'.
 */
package selrolin;

import grt45eb4.Entity;

import org.newdawn.slick.Image;

import galrelio.ResourceManager;

public class Cloud extends Entity {
	public Cloud(final float x, final float y) {
		super(x, y);
		Image img = ResourceManager.getImage("cloud");
		this.setGraphic(img);
		this.setAlpha(0.8f);
		this.active = false;
		this.collidable = false;
		this.depth=20;
		this.addType("cloud");
	}

}
