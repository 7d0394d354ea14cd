/*
 * Solid 32-by-32 block with a caller-supplied image, also tagged with type 'del'; its name ends up
 * as 'solid'.
 */
package selrolin;

import grt45eb4.Entity;

import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

public class DelBlock extends Entity {
	public DelBlock(final float x, final float y, Image image) throws SlickException {
		super(x, y);
		this.addType("Solid");
		this.name = "del";
		this.addType("del");
		this.setHitBox(0, 0, 32, 32);
		
		this.currentImage = image;
		this.name = "solid";
	}
}
