/*
 * Moves a solid block up and down forever by switching between two PositionTweeners inside render.
 * Each one is advanced only while it is active. When it finishes, it hands over to the other and
 * restarts it. A player resting on top is pinned to the block's surface on every frame.
 */
package selrolin;

import calrozo.PositionTweener;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

import galrelio.ResourceManager;

public class MovingPlatform extends Entity 
{

	private PositionTweener motion;
	private PositionTweener motion2;
	
	public MovingPlatform(float x, float y) 
	{
		super(x, y);
		
		Image img = ResourceManager.getImage("udplat");
		setGraphic(img);
		setHitBox(0, 0, 32, 32);
		
		name = "solid";
		addType("Solid");
		
		// The rise covers 100 pixels with a duration of 60, and the return below uses 20, so the
		// block goes down faster than it goes up.
		motion = new PositionTweener(x, y, x, y-100, 60.0f, -1);
		motion.setActive(true);
		motion.start();
		
		motion2 = new PositionTweener(x, y-100, x, y, 20.0f, -1);
		motion2.setActive(false);
	}

	@Override
	public void render(GameContainer container, Graphics g)
			throws SlickException 
	{
		super.render(container, g);
		
		Entity player = collide("Player", x, y-2);
		
		if(player != null)
		{
			// With the player's centred 30-pixel hitbox (-15..15), a centre at y-16 puts its
			// bottom edge at y-1, one pixel above the block's top.
			player.y = y-16;
			player.currentAnim = "stand";
		}
		
		if( motion.isActive() && !motion.isFinished() )
		{
			// The step passed is a constant 1, not a time delta, so the pace is tied to how often
			// render is called.
			motion.update(1);
			this.setPosition( motion.getPosition() );
		}
		// The finish check follows the update in the same call, so a tween that ends is handed
		// over at once. The tween that is started is then stepped by the block after it in this
		// same frame.
		if( motion.isActive() && motion.isFinished() )
		{
			motion.setActive(false);
			motion.finish();
			motion2.setActive(true);
			motion2.start();
		}
		
		if( motion2.isActive() && !motion2.isFinished() )
		{
			motion2.update(1);
			this.setPosition( motion2.getPosition() );
		}
		if( motion2.isActive() && motion2.isFinished() )
		{
			motion2.setActive(false);
			motion2.finish();
			motion.setActive(true);
			motion.start();
		}
		
	}

}
