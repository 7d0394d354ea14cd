/*
 * Readable 32-by-32 sign with a given image and text; when its 'read' alarm fires it passes the
 * text to GameWorld.txt.
 */
package selrolin;

import grt45eb4.Entity;

import org.newdawn.slick.Image;

public class MessageBoard extends Entity {
	private String txt;
	
	public MessageBoard(final float x, final float y, String text, Image image) {
		super(x, y);

		this.currentImage = image;
		this.setHitBox(0,0, 32, 32);
		this.addType("msgboard");
		this.txt=text;

	}
	
	public void alarmTriggered(String name) {
		if (name.equalsIgnoreCase("read")) {
			GameWorld.txt(txt);
		}
	}

}
