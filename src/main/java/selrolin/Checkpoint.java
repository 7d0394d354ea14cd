/*
 * A checkpoint entity that bobs up and down without end. Two position tweens alternate: one rises
 * 100 pixels and the other falls back, and each hands over to the other when it finishes. Each
 * render advances the active tween by a fixed step of 1 rather than by elapsed time.
 */
package selrolin;

import calrozo.PositionTweener;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

import galrelio.ResourceManager;

public class Checkpoint extends Entity {

	private PositionTweener motion;
	private PositionTweener motion2;
	
	public Checkpoint(float x, float y) {
		super(x,y);
		Image img = ResourceManager.getImage("checkpoint");
		setGraphic(img);
		setHitBox(0,0,32,32);	
		name = "chpoint";
		
		motion=new PositionTweener(x,y,x,y-100,60,4);	
		motion.setActive(true);
		motion.start();
		
		motion2=new PositionTweener(x,y-100,x,y,60,3);	
		motion2.setActive(false);
	}
	
	@Override
	public void render(GameContainer container, Graphics g)
			throws SlickException {
		super.render(container, g);
		
		if(motion.isActive() && !motion.isFinished())
		{
			motion.update(1);
			setPosition(motion.getPosition());
		}
		// This check comes after the update above, so the falling tween starts in the same frame
		// that the rising one finishes.
		if(motion.isActive() && motion.isFinished())
		{
			motion.setActive(false);
			motion.finish();
			motion2.setActive(true);
			motion2.start();
		}		
		
		if(motion2.isActive() && !motion2.isFinished())
		{
			motion2.update(1);
			setPosition(motion2.getPosition());
		}
		if(motion2.isActive() && motion2.isFinished())
		{
			motion2.setActive(false);
			motion2.finish();
			motion.setActive(true);
			motion.start();
		}
	}

}
