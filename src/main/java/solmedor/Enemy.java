/*
 * Enemy is the base walker. It has 5 hp and a can flag that gates movement and reactions, and its
 * "hit" and "can" alarms stun it and then release it. damage lowers hp, stops motion, shows a
 * FadingText and calls die at 0 or below; die calls Player.expp and destroys the entity, and
 * removedFromWorld then leaves a SpinningImage. render turns the enemy back at ledges through
 * checkGround and keeps faceRight matched to the sign of speed.x.
 */
package solmedor;

import selrolin.Player;
import selrolin.GameWorld;
import selrolin.FadingText;
import selrolin.SpinningImage;

import grt45eb4.Entity;
import grt45eb4.PhysicsEntity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;

import galrelio.Engine;

public class Enemy extends PhysicsEntity {
	
	public int hp = 5;
	protected boolean  faceRight = true;
	/**
	 * can is 1 when the enemy may move and react, and 0 while stunned until a "can" alarm sets it
	 * back.
	 */
	public int can = 1;
	
	public Enemy(float x, float y) {
		super(x, y);
		addType("enemy");
	}
	
	
	/**
	 * If speed.x is 0 when a collision is reported, the enemy starts walking the other way at
	 * speed 1.
	 */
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
				die();
			}
			currentAnim = "stop";
			setAlarm("can", 20, true, true);
		}
		if(name.equalsIgnoreCase("can")) {
			can = 1;
			currentAnim = "walk";
		}
	}
	
	public void render(GameContainer container, Graphics g) throws SlickException {
		super.render(container, g);
		if(can == 1) {
			if(y > world.height) {
				destroy();
			}
			checkGround(true, false);
			if(speed.x > 0) {
				faceRight = true;
			} else {
				faceRight = false;
			}
		}
	}
	
	public void checkGround(boolean revertHorizontal, boolean revertVertical) {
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
	 * Unlike damage(int), this sets no "can" alarm, so can stays 0 until another alarm restores
	 * it. nocan only selects this overload.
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
	
	public void die() {
		Player.expp();
		destroy();
	}
	
	public void removedFromWorld() {
		// Leaves a SpinningImage showing frame 0 of "stop" where the enemy was removed.
		Engine.world.add(new SpinningImage(x, y, animations.get("stop").getImage(0)));
	}
	
}
