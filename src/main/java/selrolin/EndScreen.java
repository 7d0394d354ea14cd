/*
 * Closing screen that hides the player, locks input, turns off the HUD and paints "THE END" over
 * black. After a 20-tick "plr" alarm, a jump sprite rises from y 500 to 390. When it arrives, a
 * thank-you line appears and F, Enter or Escape become active. Any of those keys restores the
 * player, removes this screen and sets the Player's "mmen" alarm.
 */
package selrolin;

import grt45eb4.Entity;

import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;

import galrelio.ResourceManager;
import galrelio.Engine;

public class EndScreen extends Entity {

	private byte started = 0;
	private byte textShown = 0;
	private int playerY = 500;
	
	private Image playerImage;
	
	public EndScreen(float x, float y) {
		super(x, y);
		
		GameWorld.umap = 0;
		// Clearing recorded presses stops keys pressed before this screen from dismissing it as
		// soon as the text appears.
		BitStoryGame.container.getInput().clearKeyPressedRecord();
		BitStoryGame.container.getInput().clearControlPressedRecord();
		
		setAlarm("plr", 20, true, true);
		
		playerImage = ResourceManager.getSpriteSheet("jump");
	}

	@Override
	public void render(GameContainer container, Graphics g)
			throws SlickException {
		
		// These locks are reapplied on every render, so they hold for the whole time the screen
		// exists.
		Engine.world.width = 0;
		
		world.find("Player").visible = false;
		
		Player.can = 0;
		GameWorld.drawhud = 0;
		
		g.setFont(BitStoryGame.font);
		g.setColor(Color.black);
		g.fillRect(0, 0, 640, 480);
		g.setColor(Color.white);
		
		if(started == 1)
		{
			// At 2 pixels per frame the sprite needs (500 - 390) / 2 = 55 frames to reach 390, and
			// only then is textShown set.
			if(playerY > 390)
				playerY -= 2;
			if(playerY <= 390 && textShown == 0)
				textShown = 1;
			
			playerImage.draw(320, playerY);
		}
		
		g.drawString("", 300, 190);
		g.drawString("THE END", 300, 220);
		g.drawString("", 300, 250);
		
		
		if(textShown == 1){
			g.drawString("Thank you for playing!", 245, 280);
			
		}
	}
	
	@Override
	public void update(GameContainer container, int delta)
			throws SlickException {
		super.update(container, delta);
		
		if(textShown == 1){
			if (container.getInput().isKeyPressed(Input.KEY_F)) {
				// Visibility must be restored here because render hides the Player again on every
				// frame while this entity is alive.
				world.find("Player").visible = true;
				destroy();
				Engine.world.find("Player").setAlarm("mmen", 20, true, true);
			}
			
			//confirm
			if (container.getInput().isKeyPressed(Input.KEY_ENTER)) {
				world.find("Player").visible = true;
				destroy();
				Engine.world.find("Player").setAlarm("mmen", 20, true, true);
			}
			
			//back
			if (container.getInput().isKeyPressed(Input.KEY_ESCAPE)) {
				world.find("Player").visible = true;
				destroy();
				Engine.world.find("Player").setAlarm("mmen", 20, true, true);
			}
		}
	}
	
	@Override
	public void removedFromWorld() {
		// Dropping the image reference once the screen leaves the world.
		playerImage = null;
	}
	
	@Override
	public void alarmTriggered(String alarm) {
		if(alarm.equalsIgnoreCase("plr")){
			started = 1;
		}
	}

}
