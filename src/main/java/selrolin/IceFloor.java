/*
 * A floor hazard placed 35 units above its given y that reacts when the player touches it while
 * Player.can is 1. If hp is more than half of maxhp (maxhp 20: hp 11 or more), the player is held
 * in the jump animation with input disabled until the 'endjump' alarm releases them and moves them
 * to y 9999. Otherwise input is disabled and a 'gover' alarm is set on the player once, guarded by
 * Player.drawgover.
 */
package selrolin;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

import galrelio.ResourceManager;

public class IceFloor extends Entity {
	private byte suck =0;
	public IceFloor(final float x, final float y) throws SlickException {
		super(x, y-35);
		this.addType("Solid");
		this.name = "dmgfloor";
		this.addType("dmgfloor");
		this.setHitBox(0, 0, 32, 32);
		this.depth = 100;
		Image img = ResourceManager.getImage("ice");
		this.collidable = false;
		this.setGraphic(img);
		// set hitbox
        this.setHitBox(0,0,this.width,this.height);
	}
	public void render(GameContainer container, Graphics g) throws SlickException {
		super.render(container, g);
	}
	public void update(GameContainer container, int delta) throws SlickException {
		if(suck == 0){
			
			Entity player = this.collide("Player", this.x, this.y);
		
			if(player != null && Player.can==1){
				if(Player.hp > Math.round(Player.maxhp/2)){
					suck=1;
					this.setAlarm("endjump", 40, true, true);
					Player.ouchSnd.play();
				}else{
					Player.ouchSnd.play();
					Player.can=0;
					if(Player.drawgover==0){
						player.setAlarm("gover", 10, true, true);
						Player.drawgover = 1;
					}
				}
			}
		}
		if (suck==1){
			Player player = (Player) world.find("Player");
			Player.can=0;
			player.currentAnim = "jump";
		}
	}
	
	// handle alarm
	public void alarmTriggered(String aname){
		if (aname == "endjump") {
			suck=0;
			Player.can=1;
			world.find("Player").y=9999;
		}
	}
}
