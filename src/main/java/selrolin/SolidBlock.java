package selrolin;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

/**
 * Solid block. As a conveyor it pushes a player touching its top 3 pixels per render: right when
 * face is 0, left when face is 1. A map block (face -1) pushes nobody.
 */
public class SolidBlock extends Entity {

	private int face = -1;
	
	public SolidBlock(float x, float y, int w, int h) throws SlickException {
		// Only this form adds the "blok" type. The depth form does not.
		super(x, y);
		super.addType("blok");
		super.addType("Solid");
		super.setHitBox(0, 0, w, h);
	}
	
	public SolidBlock(float x, float y, int w, int h, int d) throws SlickException {
		// d is ignored: no image and face 0.
		this(x, y, w, h, null, 0);
	}
	
	public SolidBlock(float x, float y, int w, int h, Image gr, int f) throws SlickException {
		this(x, y, w, h);
		face = f;	
		// Null keeps the base class's current image.
		if(gr != null)
			super.currentImage = gr; 
	}
	
	/**
	 * create a solid block with image and depth
	 * @param x - blok x position
	 * @param y - blok y position
	 * @param w - blok width
	 * @param h - blok height
	 * @param d - depth
	 * @param im - image
	 * @throws SlickException
	 */
	public SolidBlock(float x, float y, int w, int h, int d, Image im) throws SlickException {
		super(x, y);
		super.addType("Solid");
		super.setHitBox(0, 0, w, h);
		depth = d;
		super.currentImage = im;
	}
	
	@Override
	public void render(GameContainer container, Graphics g)
			throws SlickException {
		super.render(container, g);
		Entity player = collide("Player", x, y-1);
		if(player != null)
		{
			if(face == 0)
				player.x += 3;
			else if(face == 1)
				player.x -= 3;
		}
	}

}
