/*
 * Short-lived green text label: each render draws it in the game font and moves it up one pixel,
 * and the 'del' alarm set at construction destroys it.
 */
package selrolin;

import grt45eb4.Entity;

import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;

public class FloatingText extends Entity {
	private String txt;
	
	public FloatingText(final float x, final float y, String text) {
		super(x, y);
		
		this.txt=text;
		this.setAlarm("del", 50, true, true);
	}


	public void render(GameContainer container, Graphics g) throws SlickException {
		g.setColor(Color.green);
		g.setFont(BitStoryGame.font);
		g.drawString(this.txt, this.x, this.y);
    	g.setColor(Color.white);
		
    	// Drifting is tied to render calls, not to delta.
    	this.y--;
	}
	
	public void alarmTriggered(String name){
		if (name.equalsIgnoreCase("del")){
			this.destroy();
		}
	}

}
