package selrolin;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

import galrelio.ResourceManager;
import galrelio.Engine;

/**
 * Item card added to Items on player contact, if any of the 10 item slots is 0.
 */
public class ItemPickup extends Entity{
	private int itemId;
	private int slot;
	private byte canPick = 1;

	public ItemPickup(float x, float y, String id, int s) {
		super(x, y);
		Image im = ResourceManager.getImage("sdcard");
		super.setGraphic(im);
		super.setHitBox(0, 0, 32, 32);
		super.addType("item");
		itemId = Integer.parseInt(id);
		slot = s;
	}
	
	@Override
	public void render(GameContainer container, Graphics g)
			throws SlickException {
		super.render(container, g);
		if(canPick == 1)
		{
		Entity player = collide("Player", x, y-1);
		if(player != null && Player.can == 1)
		{
			byte m = 0;
			for(int i = 0; i < Items.items.length; i++)
				if(Items.items[i] == 0){
					m = 1;
					break;
				}
			if(m >= 1){
				Items.add_item(itemId);
				// Slot 1 or 2 marks this level's pickup in i1s or i2s at index GameWorld.plansza. Other
				// values mark nothing.
				if(slot == 1) Player.i1s[GameWorld.plansza] = 1;
				if(slot == 2) Player.i2s[GameWorld.plansza] = 1;
				GameWorld.txt("Got "+Items.get_item(itemId, 1)+" !");
				destroy();
			}else{
				GameWorld.txt("Can't carry anymore");
				// Pausing pickup stops the full-inventory message repeating every render.
				canPick = 0;
				setAlarm("d", 100, true, true);
			}
		}
		}
	}
	
	@Override
	public void alarmTriggered(String alarm) {
		if(alarm.equalsIgnoreCase("d")){
			// Pickup resumes only once no "txtbox" exists; otherwise the check is repeated after
			// another 100.
			if(Engine.world.find("txtbox") == null){
				canPick = 1;
			}else{
				setAlarm("d", 100, true, true);
			}
		}
	}
	

}
