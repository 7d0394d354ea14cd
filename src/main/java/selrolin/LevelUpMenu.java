/*
 * A modal level-up screen: while it exists, render darkens the screen, draws the choices and
 * clears Player.can so the player can't act. Up and down cycle the selection through HP, AP and
 * Memory with wraparound; F adds 5 to the chosen maximum, raises the level and destroys the menu.
 * Removal then refills half of max HP and AP, clamped to the maximums, and sets Player.can back to
 * 1.
 */
package selrolin;

import grt45eb4.Entity;

import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;

public class LevelUpMenu extends Entity {
	
	private int sel = 0;
	private int pwr = 0;
	private byte ten = 0;
	public LevelUpMenu(final float x, final float y) {
		super(x, y);
		// Reaching level 5, 10, 15 or 20 also grants +1 attack on confirm.
		if((Player.lvl + 1 == 5)||(Player.lvl + 1 == 10)||(Player.lvl + 1 == 15)||(Player.lvl + 1 == 20)){
			pwr = 1;
		}
		
		// Past level 20 no menu is offered: experience is reset and the menu removes itself at
		// once.
		if(Player.lvl > 20) {
			Player.ex = 0;
			this.destroy();
		}
		if(Player.lvl + 1 == 10){
			ten = 1;
		}
	}
	
	public void render(GameContainer container, Graphics g) throws SlickException {
		Player.can = 0;
		g.setFont(BitStoryGame.font);
		
		
		g.setColor(new Color(0.0F, 0.0F, 0.0F, 0.5F));
		g.fillRect(0, 0, 640, 480);
		
		g.setColor(Color.white);
    	g.fillRect(0, 101, 640,247);
    	g.setColor(Color.black);
    	g.drawString("LEVEL UP!", 280, 120);
    	g.drawString(Player.lvl + " -> " + (Player.lvl+1), 305, 170);
    	g.drawString("Select one to upgrade:", 240, 190);
    	g.drawString("HP", 310, 220);
    	g.drawString("AP", 310, 250);
    	g.drawString("Memory", 310-20, 280);
    	if(pwr == 1){
	    	g.setColor(Color.gray);
	    	g.fillRect(0,347,640,50);
	    	g.setColor(Color.white);
	    	g.setColor(Color.black);
	    	g.drawString("Power UP!", 285, 360);
    	}
    	if(ten == 1) {
	    	g.setColor(Color.white);
	    	g.fillRect(0,397,640,50);
	    	g.setColor(Color.black);
	    	g.drawString("You reached level 10!", 250, 400);
	    	g.drawString("Now you must terminate 50 enemies to level up.", 150, 420);
    	}
    	
    	g.setColor(Color.white);
    	g.setColor(Color.black);
    	
    	switch(sel){
    		case 0:
    			g.drawString(">", 310-20, 220);
    			
    			g.drawString(Player.maxhp + " -> " + (Player.maxhp+5), 290, 330);
    			break;
    		case 1:
    			g.drawString(">", 310-20, 250);
    			g.drawString(Player.maxap + " -> " + (Player.maxap+5), 290, 330);
    			break;
    		case 2:
    			// 'Memory' is drawn 20 units further left than the other labels, so its marker
    			// shifts by the same amount.
    			g.drawString(">", 310-40, 280);
    			g.drawString(Player.maxmem + " -> " + (Player.maxmem+5), 290, 330);
    			break;
    	}
    	
	}
	
	public void update(GameContainer container, int delta) throws SlickException {
		
		// At level 20 or above the menu destroys itself before reading input.
		if(Player.lvl >= 20){
			this.destroy();
		}
		
		super.update(container, delta);
		
		if(container.getInput().isKeyPressed(Input.KEY_UP)){
			if(sel>=1){
				sel--;
			} else {
				sel=2;
			}
		}
		if(container.getInput().isKeyPressed(Input.KEY_DOWN)){
			if(sel<2){
				sel++;
			} else {
				sel=0;
			}
		}
		if(container.getInput().isKeyPressed(Input.KEY_F)){
			switch(sel){
				case 0:
					Player.maxhp = Player.maxhp + 5;
					break;
				case 1:
					Player.maxap = Player.maxap + 5;
					break;
				case 2:
					Player.maxmem = Player.maxmem + 5;
					// Current memory gains the same 5, clamped to the new maximum.
					Player.mem = Player.mem + 5;
					if(Player.mem>Player.maxmem){
						Player.mem=Player.maxmem;
					}
					break;
				
			}
			Player.lvl++;
			if(pwr==1){
				Player.atk++;
			}
			this.destroy();
		}
	}
	
	
	public void removedFromWorld() {
		// Example: maxhp 30 and hp 20 gives 20 + 15 = 35, clamped to 30.
		Player.hp=Player.hp+(Player.maxhp/2);
		if(Player.hp>Player.maxhp){
			Player.hp=Player.maxhp;
		}
		Player.ap=Player.ap+(Player.maxap/2);
		if(Player.ap>Player.maxap){
			Player.ap=Player.maxap;
		}
		System.gc();
		System.gc();
		System.gc();
		Player.can = 1;
	}
}
