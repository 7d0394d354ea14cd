/*
 * Card pickup carrying a function id parsed from a string. It draws that function's icon at half
 * scale over the card graphic. On player contact, while Player.can is 1, it registers the id with
 * FunctionTable.add_fun, shows the function's name, frees the icon and destroys itself.
 */
package selrolin;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

import galrelio.ResourceManager;

public class FunctionPickup extends Entity{
	int funcId;
	private Image funcImage;

	public FunctionPickup(float x, float y, String id)
			throws SlickException {
		super(x, y);
		Image im = ResourceManager.getImage("funsdcard");
		super.setGraphic(im);
		super.setHitBox(0, 0, 32, 32);
		super.addType("funcpick");
		super.name = "funcpick";
		// A non-numeric id throws NumberFormatException out of the constructor.
		funcId = Integer.parseInt(id);
		// Icon files are numbered from zero, so id 12 loads data/f/f11.png, the same path get_fun
		// returns for a = 6.
		funcImage = new Image("data/f/f"+(funcId-1)+".png");
	}
	
	@Override
	public void render(GameContainer container, Graphics g)
			throws SlickException {
		super.render(container, g);
		funcImage.draw(x+8, y+8, 0.5f);
		Entity player = collide("Player", x, y-1);
		if(player != null && Player.can == 1)
		{
			FunctionTable.add_fun(funcId);
			GameWorld.txt("Got "+FunctionTable.get_fun(funcId, 1)+" !");
			funcImage.destroy();
			destroy();
		}
	}
	
	@Override
	public void alarmTriggered(String alarm) {
		if(alarm.equalsIgnoreCase("upd")){
			try {
				// A failed reload is ignored, and the previous icon stays in use.
				funcImage = new Image("data/f/f"+(funcId-1)+".png");
			} catch (SlickException e) {
				
			}
		}
	}

}
