/*
 * Solid 32-by-32 block with a caller-supplied image; its 'crack' type lets bombs and missiles find
 * and destroy it.
 */
package selrolin;

import grt45eb4.Entity;

import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

public class CrackBlock extends Entity {
	public CrackBlock(final float x, final float y, Image image) throws SlickException {
		super(x, y);
		this.addType("Solid");
		this.name = "crack";
		this.addType("crack");
		this.setHitBox(0, 0, 32, 32);
		
		this.currentImage = image;
		this.name = "solid";
	}
}
