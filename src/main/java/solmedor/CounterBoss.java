/*
 * Runs a boss held inside a fixed rectangle of the map that turns toward the player, fires one
 * shot each way and moves up or down at random. Alarms started in the constructor drive its
 * actions through alarmTriggered. Each frame, render clamps its position, turns it at ledges and
 * checks contact with the player. The can field gates all of this: stomps, contact and damage set
 * it to 0, and only the can alarm sets it back to 1. Once hp is 0 and the entity leaves the world,
 * removedFromWorld calls end.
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

/**
 * Floating boss held inside a fixed arena. It shoots both ways, and its defeat spawns an Npc,
 * moves the player and calls Story.add.
 */
public class CounterBoss extends Enemy
{
	/**
	 * Starting health; a stomp removes Player.atk+Player.stomp+Player.charge and each damage call
	 * removes its amount.
	 */
	public int hp=60;
	
	protected boolean faceRight=true; //facing right?
	
	public CounterBoss(float x, float y) 
	{
		super(x,y);
		
		//add normal images
		addAnimation(ResourceManager.getSpriteSheet("counter"), "walk", true, 0, 0, 1).setSpeed(1f);
		addAnimation(ResourceManager.getSpriteSheet("counter"), "stop", true, 0, 0);
		
		currentAnim ="walk";
		
		addType("enemy");
		
		setHitBox(15,10,45,90);
		
		setCentered(true);
		setAlarm("shoot",100,false,true);
		setAlarm("face",2,false,true);
		setAlarm("hole",20,false,true);
		setAlarm("jump",200,false,true);
		
		// With gravity at 0, vertical motion comes only from the speed.y values set by the jump,
		// land and stop alarms.
		gravity=0;
	}
	
	public void collisionResponse(Entity other)
	{
		if(can==1)
		{
			if(faceRight && speed.x==0)
			{
				speed.x=-1;
				faceRight=false;
			}
			else if(!faceRight && speed.x==0)
			{
				speed.x=1;
				faceRight=true;
			}
		}
	}
	
	public void alarmTriggered(String aname)
	{
		if(aname.equalsIgnoreCase("hit"))
		{
			can=0;
			hp-=Player.atk+Player.stomp+Player.charge;
			speed.x=0;
			speed.y=0;
			if(hp<=0) {
				destroy();
				Player.expp();}
			currentAnim="stop";
			setAlarm("can",20, true,true);
		}
		if(aname.equalsIgnoreCase("can"))
		{
			can=1;
			currentAnim="walk";
		}
		if(aname.equalsIgnoreCase("shoot")) { if(can==1) {
			world.add(new EnemyProjectile(x,y,faceRight,"dbullet",6,1));
			world.add(new EnemyProjectile(x,y,!faceRight,"dbullet",6,1));
		}
		}
		if(aname.equalsIgnoreCase("face")) {
			Entity player=world.find("Player");
			if(player.x<x) {
				speed.x=-1f;
			}
			else {
				speed.x=1f;
			}
		}
		if(aname.equalsIgnoreCase("hole")) {
			checkhole();
		}
		// Picks up (-4) or down (5) at random, then land after 25 turns it into a downward 2 and
		// stop 15 later zeroes it.
		if(aname.equalsIgnoreCase("jump")) { if(can==1)
			{
			if(GameWorld.randgen.nextInt(2)==0)
			speed.y=-4f;
			else speed.y=5f;
			setAlarm("land",25,true,true);
		}	
		}
		if(aname.equalsIgnoreCase("land")) {
			speed.y=2f;
			setAlarm("stop",15,true,true);
		}
		if(aname.equalsIgnoreCase("stop")) {
			speed.y=0;
		}
	}
	
	//per-frame update
	public void render(GameContainer container, Graphics g) throws SlickException 
	{
		super.render(container, g);
		
		if(can==0)
			speed.x=0;
		
		if(can==1)
		{
			//when it's too high up
			if(y<320) {
				y=352;
				setAlarm("land",2,true,true);
			}
			//when it's outside the right side
			if(x>13280) {
				x=13280;
			}
			//when it's outside the left side
			if(x<12320) {
				x=12320;
			}	
			//when it gets too low
			if(y>640) {
				y=544;
			}
			checkGround(true,false);
			
			if(speed.x>0)
				faceRight=true;
			else //if moving left
				faceRight=false;
			
			// A Player one pixel above counts as a stomp: hitene is called on the player and the
			// hit alarm applies the damage after 1.
			Entity player=collide("Player",x,y-1);
			if(player!=null) //if player landed on top
				{
				can=0;
				setAlarm("hit",1,true,true);
				Player pl= (Player)player;
				pl.hitene();
			}
			
			player=collide("Player",x+1,y);
			if(player!=null) //if enemy touched on right
				{
				Player pl= (Player)player;
				pl.damage(3);
				can=0;
				setAlarm("can",40,true,true);
			}
			player=collide("Player",x-1,y);
			if(player!=null) //if enemy touched on left
				{
				Player pl= (Player)player;
				pl.damage(3);
				can=0;
				setAlarm("can",40,true,true);
			}
		}	}
	
	//handle ground collision
		public void checkGround(boolean revertHorizontal, boolean revertVertical) {
			// Probes one pixel below the feet, just past the leading edge (width added when facing
			// right); open ground there flips speed.x, so it turns at ledges.
			boolean blocked=((GameWorld)world).blocked(x+speed.x+(faceRight?width:0), y+height+1);
			if(!blocked) {
				if(revertHorizontal)
					if(speed.x!=0)
						speed.x=-speed.x;
				if(revertVertical)
					if(speed.y!=0)
						speed.y=-speed.y;
			}
		}
		
		private void checkhole(){
			if(y>0&&y<world.height&&x>0&&x<world.width) {
			if(faceRight) {
				// Reads the tile one column ahead and one row down, e.g. x 12352, y 544 facing
				// right reads blocki[387][18]; a 0 there reverses speed.x.
				if(GameWorld.blocki[(int)(x/32+1)][(int)(y/32+1)]==0) {
					speed.x=-speed.x;
			}
			}else {
				if(GameWorld.blocki[(int)(x/32-1)][(int)(y/32+1)]==0) {
					speed.x=-speed.x;
				}	
			}
			}
		}
		
		public void damage(int amount)
		{
			can=0;
			hp-=amount;
			speed.x=0;
			speed.y=0;
			setAlarm("can",20, true,true);
			FadingText popup= new FadingText(x,y,Integer.toString(amount));
			world.add(popup);
			if(hp<=0)
				destroy();
		}
		
		/**
		 * Like damage(int) but schedules no can alarm, so the boss stays halted until a can alarm
		 * already pending fires.
		 */
		public void damage(int amount,int nocan)
		{
			can=0;
			hp-=amount;
			speed.x=0;
			speed.y=0;
			FadingText popup= new FadingText(x,y,Integer.toString(amount));
			world.add(popup);
			if(hp<=0)
				destroy();
		}
		
		public void die()
		{
			can=0;
			GameWorld.drawblack=1;
		}
		
		public void removedFromWorld() {
			if(hp<=0)
			end();
		}
		/**
		 * Sets can to 0 for the boss and Player.can to 0, sets GameWorld.drawblack, places the Npc
		 * and the player at fixed arena coordinates and adds story entry 16.
		 */
		private void end(){
			can=0;
			Player.can=0;
			GameWorld.drawblack=1;
			Engine.world.add(new Npc(12736,511,"counter","count"));
			Engine.world.find("Player").x=12544;
			Engine.world.find("Player").y=544;
			Story.add(16);
			destroy();}
}
