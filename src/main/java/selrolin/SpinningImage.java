/*
 * Draws an image that turns 6 degrees and shrinks on each render until it vanishes. It destroys
 * itself when its "r" alarm, set for 60, fires.
 */
package selrolin;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

public class SpinningImage extends Entity {
	private int rot = 0;
	float sc = 1.0f;
	public SpinningImage(float x, float y, Image image) 
	{
		super(x, y);
		currentImage = image;
		setGraphic(currentImage);
		setAlarm("r",60,true,true);
	}
	
	@Override
	public void render(GameContainer container, Graphics g)
			throws SlickException {
		setAngle(rot);
		// The rotation is set after drawing, so each frame shows the angle from the previous
		// frame.
		currentImage.draw (x, y,sc);
		currentImage.setRotation(rot);
		rot += 6;
		// Scale drops 0.02 per frame, from 1.0 to 0 after 50 frames, and stays at 0.
		sc = Math.max(0, sc - 0.02f);
	}
	
	@Override
	public void alarmTriggered(String name)
	{
		currentImage = null;
		destroy();
	}
	
}
