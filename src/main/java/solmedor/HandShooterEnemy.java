/*
 * HandShooterEnemy walks, turns and shoots by alarms, on top of Enemy's stun model with can. In
 * render, a player on its top triggers "hit" and Player.hitene, and side contact deals 1 to the
 * player and stuns this enemy for 40. Stomp damage in "hit" destroys it and calls Player.expp once
 * hp reaches 0, while damage(int) goes through die.
 */
package solmedor;

import selrolin.Player;
import selrolin.GameWorld;
import selrolin.FadingText;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;

import galrelio.ResourceManager;

public class HandShooterEnemy extends Enemy {
	
	/**
	 * These hp and faceRight fields are separate from Enemy's, and this class's methods use them.
	 * Enemy's render, reached through super.render, sets Enemy's own faceRight.
	 */
	public int hp = 5;
	protected boolean  faceRight = true;
	
	public HandShooterEnemy(float x, float y) {
		super(x, y);
		addAnimation(ResourceManager.getSpriteSheet("enemy2"), "walk", true, 0, 0, 1).setSpeed(1);
        addAnimation(ResourceManager.getSpriteSheet("enemy2"), "stop", true, 0, 0);
        currentAnim = "walk";
		this.addType("enemy");
		setHitBox(0, 0, 32, 32);
		// "shoot" every 100 fires a "hand" EnemyProjectile while can is 1. "face" every 200 turns
		// toward a player within 300.
		setAlarm("shoot", 100, false, true);
		setAlarm("face", 200, false, true);
	}
	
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
	
	public void alarmTriggered(String name) {
		if(name.equalsIgnoreCase("hit")) {
			can = 0;
			hp -= Player.atk + Player.stomp + Player.charge;
			speed.x = 0;
			speed.y = 0;
			if(hp <= 0) {
				destroy();
				Player.expp();
			}
			currentAnim = "stop";
			setAlarm("can", 20, true, true);
		}
		if(name.equalsIgnoreCase("can")) {
			can = 1;
			currentAnim = "walk";
		}
		if(name.equalsIgnoreCase("shoot")) {
			if(can == 1) {
				// The projectile starts at x, y and takes faceRight as its direction. A stunned
				// enemy skips this shot rather than delaying it.
				world.add(new EnemyProjectile(x, y, faceRight, "hand", 2));
			}
		}
		if(name.equalsIgnoreCase("face")) {
			Entity player = world.find("Player");
			if(getDistance(player) < 300) {
				if(player.x < x) { 
					faceRight = false;
					speed.x = -1;
				} else {
					faceRight = true;
					speed.x = 1;
				}
			}
		}
	}
	
	public void render(GameContainer container, Graphics g) throws SlickException {
		super.render(container, g);
		// Holding speed.x at 0 on each render while stunned keeps the enemy still.
		if(can == 0) {
			speed.x = 0;
		}
		if(can == 1) {
			if(y > world.height) {
				destroy();
			}
			// revertVertical is false, so only horizontal speed reverses at a ledge.
			checkGround(true, false);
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
				pl.damage(1);
				can = 0;
				setAlarm("can", 40, true, true);
			}
			player = collide("Player", x - 1, y);
			if(player != null) {
				Player pl = (Player) player;
				pl.damage(1);
				can = 0;
				setAlarm("can", 40, true, true);
			}
		}
	}
	
	public void checkGround(boolean revertHorizontal, boolean revertVertical) {
		// At x 64, width 32 and speed.x -1 facing left, the probe is (63, y + height + 1). Empty
		// space there flips speed.x to 1.
		boolean blocked = ((GameWorld)world).blocked(x + speed.x + (faceRight ? width : 0), y + height + 1);
		
		if(!blocked) {
			if(revertHorizontal && speed.x != 0) {
				speed.x = -speed.x;
			}
			if(revertVertical && speed.y != 0) {
				speed.y = -speed.y;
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
	
	/**
	 * No "can" alarm is set here, so can stays 0 after the hit until another alarm sets it.
	 */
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

}
