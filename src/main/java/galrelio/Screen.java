/*
 * Contract for a screen that can be initialised, updated each frame and rendered.
 */
package galrelio;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;

public interface Screen {
	public void init();
	public void update(GameContainer gc, int delta);
	public void render(Graphics g);
}
