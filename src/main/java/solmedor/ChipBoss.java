/*
 * A boss enemy that walks toward the player, reverses at walls and ledges, jumps when the player
 * is near, swaps to a disguised walk sprite, and trades damage with the player on contact. Timed
 * behaviour runs through named alarms: "face", "hole", "jump" and "fake" are set at construction,
 * while "hit", "can" and "land" are set during play. The inherited can flag gates movement and
 * contact, and the "can" alarm sets it back to 1. Once hp is at or below zero and the entity
 * leaves the world, end() starts the post-fight sequence.
 */
package solmedor;

import selrolin.Npc;
import selrolin.Player;
import selrolin.GameWorld;
import selrolin.FadingText;

import grt45eb4.Entity;

import jalviria.Story;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;

import galrelio.ResourceManager;
import galrelio.Engine;

public class ChipBoss extends Enemy{

	public int hp = 60;
	
	protected boolean faceRight = true;

	public ChipBoss(float x, float y) {
		super(x, y - 65);
		addAnimation(ResourceManager.getSpriteSheet("chip"), "walk", true,
				new int[] { 0, 0, 1 }).setSpeed(1F);
		addAnimation(ResourceManager.getSpriteSheet("chip"), "stop", true, 0,
				0);
		addAnimation(ResourceManager.getSpriteSheet(("walk")), "fakewalkright", true,
				new int[] { 0, 0, 1 }).setSpeed(1F);
		addFlippedAnimation(ResourceManager.getSpriteSheet(("walk")), "fakewalkleft",
				true, true, false, new int[] { 0, 0, 1 }).setSpeed(1F);
		currentAnim = "walk";
		 
		addType("enemy");
		setCentered(true);
		// The 30x50 box is the normal hitbox; the "fake" alarm shrinks it to 30x30 and the "can"
		// alarm restores it.
		setHitBox(-15, -15, 30, 50);
		setAlarm("face", 2, false, true);
		setAlarm("hole", 20, false, true);
		setAlarm("jump", 200, false, true);
		setAlarm("fake", 100, false, true);
	}

	/**
	 * Only acts while can is 1 and the boss is stopped horizontally: facing right with speed.x 0
	 * gives speed.x -1 and faces it left.
	 */
	public void collisionResponse(Entity e) {
		if(can==1){
		if (faceRight && speed.x == 0) {
			speed.x = -1;
			faceRight = false;
		} else if (!faceRight && speed.x == 0) {
			speed.x = 1;
			faceRight = true;
			 }
		}
	 }

	public void alarmTriggered(String aname) {
		if(aname.equalsIgnoreCase("hit")){
			can=0;
			// Damage from a stomp is the sum of the three Player values.
			hp -= Player.atk+Player.stomp+Player.charge;
			speed.x = 0;
			speed.y = 0;
			if (hp <= 0) {
				destroy();
				Player.expp();
			}
			currentAnim = "stop";
			setAlarm("can", 20, true, true);
		}
		if (aname.equalsIgnoreCase("can")) {
			can=1;
			currentAnim = "walk";
			setHitBox(-15, -15, 30, 50);
			// Each time "can" fires, the boss moves up 20 pixels.
			y -= 20;
		}
		if (aname.equalsIgnoreCase("face")) {
			Entity player = world.find("Player");
			if (player.x < x)
				speed.x = -3;
			else
				speed.x = 3;
		}
		if (aname.equalsIgnoreCase("hole")) {
			checkhole();
		}
		if (aname.equalsIgnoreCase("jump")&&can==1) {
			// The jump only fires within 300 units of the player, and "land" forces a downward
			// speed of 2 after 50 steps.
			if (getDistance(world.find("Player")) < 300) {
				speed.y = -7;
				setAlarm("land", 50, true, true);
			}
		}
		if (aname.equalsIgnoreCase("land")) {
			speed.y = 2;
		}
		if (aname.equalsIgnoreCase("fake")&&can==1) {
			currentAnim = "fakewalkleft";
			setHitBox(-15, -15, 30, 30);
		}
	}

	public void render(GameContainer container, Graphics g)
			throws SlickException {
		super.render(container, g);
		if(can==0)
			speed.x=0;
		if(can==1){
		// y outside 64..736 resets to 480, and x is held within 12640..13600.
		if (y<64)
			y = 480;

		if (x>13600)
			x=13600;
		if (x<12640)
			x=12640;
		if (y>736)
			y = 480;
		
		checkGround(true, false);

		// A speed.x of zero counts as facing left.
		if (speed.x > 0) {
			faceRight = true;
			if (currentAnim == "fakewalkleft")
				currentAnim = "fakewalkright";
		} else {
			faceRight = false;
			if (currentAnim == "fakewalkright")
				currentAnim = "fakewalkleft";
		}

		// Touching from one pixel above is a stomp that hurts this entity; the side and vertical
		// checks below then wait for the next frame.
		Entity player = collide("Player", x, y - 1);
		if (player != null) {
			can = 0;
			setAlarm("hit",1,true,true);
			Player pl = (Player) player;
			pl.hitene();
			return;
		}
		// Each side and vertical check runs on its own, so a player overlapping at several offsets
		// takes damage once per matching check in the same frame.
		player = collide("Player", x + 1, y);
		if (player != null) {
			Player pl = (Player) player;
			pl.damage(5);
			can = 0;
			setAlarm("can", 40, true, true);
		}
		player = collide("Player", x - 1, y);
		if (player != null) {
			Player pl = (Player) player;
			pl.damage(5);
			can = 0;
			setAlarm("can", 40, true, true);
		}
		player = collide("Player", x, y - 2);
		if (player != null) {
			Player pl = (Player) player;
			pl.damage(6);
			can = 0;
			setAlarm("can", 40, true, true);
		}
		player = collide("Player", x, y + 2);
		if (player != null) {
			Player pl = (Player) player;
			pl.damage(6);
			can = 0;
			setAlarm("can", 40, true, true);
		}
	}
	}

	public void checkGround(boolean revertHorizontal, boolean revertVertical) {

		// Probes one pixel below the feet at the leading edge one step ahead: facing right at
		// x=100 with speed.x 3 and width 30 probes x=133.
		boolean blocked = ((GameWorld) world).blocked(x + speed.x
				+ (faceRight ? width : 0), y + height + 1);
		if (!blocked) {
			if (revertHorizontal && speed.x != 0)
				speed.x = -speed.x;
			if (revertVertical && speed.y != 0)
				speed.y = -speed.y;
		}

	}

	private void checkhole(){
		// Reads the tile beside the current one in the facing direction, one row down; at x=320,
		// y=64 facing right that is blocki[11][3], and 0 reverses speed.x.
		if(y>0&&y<world.height&&x>0&&x<world.width)
		if(faceRight){
			if(GameWorld.blocki[(int) (x/32+1)][(int) (y/32+1)]==0)
				speed.x=-speed.x;
		}else{
			if(GameWorld.blocki[(int) (x/32-1)][(int) (y/32+1)]==0)
				speed.x=-speed.x;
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
		if (hp <= 0) {
			die();
		}
	}
	/**
	 * Unlike damage(int), sets no "can" alarm, so can stays 0 until an alarm resets it.
	 */
	public void damage(int amount,int nocan) {
		can = 0;
		hp -= amount;
		speed.x = 0;
		speed.y = 0;
		FadingText popup = new FadingText(x, y, Integer.toString(amount));
		world.add(popup);
		if (hp <= 0) {
			die();
		}
	}
	/**
	 * Only freezes the boss and sets the black overlay flag; it does not remove the entity.
	 */
	public void die(){
		can=0;
		GameWorld.drawblack=1;
	}
	
	public void removedFromWorld() {
		if(hp<=0)
			end();
	}
	
	/**
	 * Moves the player to (12800, 640) and adds an Npc at (12960, 575).
	 */
	private void end() {
		can = 0;
		Player.can = 0;
		GameWorld.drawblack=1;
		world.add(new Npc(12960, 575, "chip","chip"));
		Engine.world.find("Player").x=12800;
		Engine.world.find("Player").y=640;
		Story.add(13);
		destroy();
	}
	
}
