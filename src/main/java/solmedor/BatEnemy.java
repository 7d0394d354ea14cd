/*
 * BatEnemy is a flying enemy with 7 hp, gravity 0 and a 32 by 32 hit box offset by 16, driven by
 * named alarms. The constructor starts two repeating alarms: "face" turns it toward a player
 * within 400, and "atk" starts a dive when the player is below it and within 32 horizontally. The
 * dive is a chain of one-shot alarms, "jump", then "land", then repeated "back", that ends at
 * starty. render checks contact on each side: a stomp from above hurts the bat, and contact on the
 * sides or below hurts the player.
 */
package solmedor;

import selrolin.FloatingText;
import selrolin.Player;
import selrolin.GameWorld;
import selrolin.FadingText;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;

import galrelio.ResourceManager;

public class BatEnemy extends Enemy {
	public int hp = 7;
	
	public BatEnemy(float x, float y) {
		super(x, y);
		
		addAnimation(ResourceManager.getSpriteSheet("enemybat"), "walk", true, 0, 0, 1).setSpeed(1);
        addAnimation(ResourceManager.getSpriteSheet("enemybat"), "stop", true, 0, 0);
        setAlarm("face", 50, false, true);
        setAlarm("atk", 15, false, true);
        currentAnim = "walk";
        gravity = 0;
        this.addType("enemy");
		setHitBox(16, 16, 32, 32);
	}
	
	/**
	 * catk is 1 when a dive may start. "atk" sets it to 0, and "back" sets it to 1 again only once
	 * the bat is back at starty, so dives cannot overlap.
	 */
	private int catk = 1;
	protected boolean  faceRight = true;
	
	public void collisionResponse(Entity other) {
		if(can == 1) {
			if(faceRight && speed.x == 0) {
				speed.x = -1;
				faceRight = false;
			} else if(!faceRight && speed.x == 0) {
				speed.x = 1;
				faceRight = true;
			}
		}
	}
	
	public void alarmTriggered(String aname) {
		if(aname.equalsIgnoreCase("hit")) {
			can = 0;
			// Stomp damage is the sum of three Player statics. For example, atk 2, stomp 1 and
			// charge 0 take hp from 7 to 4.
			hp -= Player.atk + Player.stomp + Player.charge;
			speed.x = 0;
			speed.y = 0;
			if(hp <= 0) {
				die();
			}
			currentAnim = "stop";
			setAlarm("can", 20, true, true);
		}
		if(aname.equalsIgnoreCase("can")) {
			can = 1;
			currentAnim = "walk";
		}
		if(aname.equalsIgnoreCase("face")) {
			Entity player = world.find("Player");
			if(getDistance(player) < 400) {
				if(player.x < x) { 
					faceRight = false;
					speed.x = -1;
				} else {
					faceRight = true;
					speed.x = 1;
				}
			}
		}
		if(aname.equalsIgnoreCase("atk")) {
			if(catk == 1 && world.find("Player").y > y && world.find("Player").x > x - 32 && world.find("Player").x < x + 32) {
				setAlarm("jump", 15, true, true);
				catk = 0;
			}
		}
		if(aname.equalsIgnoreCase("jump")) {
			if(can == 1) {
				speed.y = 3;
				setAlarm("land", 20, true, true);
			}
		}
		if(aname.equalsIgnoreCase("land")) {
			speed.y = -1;
			setAlarm("back", 2, true, true);
		}
		if(aname.equalsIgnoreCase("back")) {
			speed.y = -1;
			// With speed.y at -1, "back" re-arms every 2 until y reaches starty, then snaps y to
			// it and allows another dive.
			if(y <= starty) {
				y = starty;
				speed.y = 0;
				catk = 1;
			} else {
				setAlarm("back", 2, true, true);
			}
		}
	}
	
	public void render(GameContainer container, Graphics g) throws SlickException {
		super.render(container, g);
		if(can == 0) {
			speed.x = 0;
		}
		if(can == 1) {
			if(y > world.height) {
				destroy();
			}
			// revertVertical is true here, so losing ground mid-dive also flips vertical speed and restarts
			// "land".
			checkGround(true, true);
			if(speed.x > 0) {
				faceRight = true;
			} else {
				faceRight = false;
			}
			Entity player = collide("Player", x, y - 1);
			if(player != null) {
				can = 0;
				setAlarm("hit", 1, true, true);
				Player pl = (Player) player;
				pl.hitene();
			}
			player = collide("Player", x + 1, y);
			if(player != null) {
				Player pl = (Player) player;
				pl.damage(3);
				can = 0;
				setAlarm("can", 40, true, true);
			}
			player = collide("Player", x - 1, y);
			if(player != null) {
				Player pl = (Player) player;
				pl.damage(3);
				can = 0;
				setAlarm("can", 40, true, true);
			}
			player = collide("Player", x, y + 1);
			if(player != null) {
				Player pl = (Player) player;
				pl.damage(4);
				can = 0;
				setAlarm("can", 40, true, true);
				// A hit from below heals the bat by 1, up to its starting 7, and shows a "1"
				// FloatingText.
				if(hp < 7) {
					hp++;
					world.add(new FloatingText(x, y, "1"));
				}
			}
		}
	}
	
	public void checkGround(boolean revertHorizontal, boolean revertVertical) {
		// The probe is one pixel below the bottom at the leading edge. At x 100, width 32 and
		// speed.x 1 facing right, it tests (133, y + height + 1).
		boolean blocked = ((GameWorld)world).blocked(x + speed.x + (faceRight ? width : 0), y + height + 1);
		
		if(!blocked) {
			if(revertHorizontal && speed.x != 0) {
				speed.x = -speed.x;
			}
			if(revertVertical && speed.y != 0) {
				speed.y = -speed.y;
				setAlarm("land", 20, true, true);
			}
		}
	}
	
	public void damage(int amount) {
		can = 0;
		hp -= amount;
		speed.x = 0;
		speed.y = 0;
		setAlarm("can", 20, true, true);
		FadingText popup = new FadingText(x, y, Integer.toString(amount));
		world.add(popup);
		if(hp <= 0) {
			die();
		}
	}
	
	public void damage(int amount, int nocan) {
		can = 0;
		hp -= amount;
		speed.x = 0;
		speed.y = 0;
		FadingText popup = new FadingText(x, y, Integer.toString(amount));
		world.add(popup);
		if(hp <= 0) {
			die();
		}
	}

	public void die() {
		Player.expp();
		destroy();
	}
	
}
