/*
 * Runs a boss confined to a fixed region that walks toward the player, fires one projectile in its
 * facing direction and leaps only when the player is near. Constructor alarms feed alarmTriggered,
 * and render clamps position, turns at ledges and handles player contact each frame. All of this
 * halts while can is 0. When hp drops to 0 the entity is destroyed, and removedFromWorld then
 * calls end to place an Npc, move the player and add story entry 5.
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
 * Boss held inside a fixed arena. Its defeat spawns an Npc, moves the player and calls Story.add.
 */
public class DocBoss extends Enemy
{
	public int hp=25;
	
	protected boolean faceRight=true; //facing right?
	
	public DocBoss(float x, float y) 
	{
		// Spawns 65 pixels above the given point.
		super(x,y-65);
		
		//add normal images
		addAnimation(ResourceManager.getSpriteSheet("doc"), "walk", true, 0, 0, 1).setSpeed(1f);
		addAnimation(ResourceManager.getSpriteSheet("doc"), "stop", true, 0, 0);
		
		currentAnim ="walk";
		
		addType("enemy");
		
		setHitBox(15,10,45,90);
		
		setCentered(true);
		setAlarm("shoot",90,false,true);
		setAlarm("face",2,false,true);
		setAlarm("hole",20,false,true);
		setAlarm("jump",200,false,true);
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
			// Stomp damage is the sum of the player's three stats, so 25 hp can fall in one or two
			// stomps depending on them.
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
			world.add(new EnemyProjectile(x,y,faceRight,"lbullet",4));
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
		// Leaps with speed.y -7 only when the player is within 300 pixels; land after 50 sets a
		// downward 2 that nothing in this class zeroes.
		if(aname.equalsIgnoreCase("jump")) { if(can==1) if(getDistance(world.find("Player"))<300) {
			speed.y=-7f;
			setAlarm("land",50,true,true);
		}
		}
		if(aname.equalsIgnoreCase("land")) {
			speed.y=2f;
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
			if(y<64) {
				y=320;
			}
			//when it gets too low
			if(y>544) {
				y=320;
			}
			//when it's outside the left side
			if(x<6912) {
				x=6912;
			}
			//when it's outside the right side
			if(x>7904) {
				x=7904;
			}	
			checkGround(true,false);
			
			// A speed.x of 0 counts as facing left.
			if(speed.x>0)
				faceRight=true;
			else //if moving left
				faceRight=false;
			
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
			// Probes one pixel below the feet past the leading edge; if that point is not blocked,
			// speed.x flips and the boss turns back from the ledge.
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
				// Checks the tile one column ahead and one row below, e.g. x 7040, y 320 facing
				// left reads blocki[219][11]; an empty tile reverses speed.x.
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
		 * Same as damage(int) without scheduling the can alarm, so can stays 0 until a pending can
		 * alarm fires.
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
		 * Sets can and Player.can to 0, sets GameWorld.drawblack, places the Npc at 7296,351,
		 * moves the player to 7072,416 and adds story entry 5.
		 */
		private void end(){
			can=0;
			Player.can=0;
			GameWorld.drawblack=1;
			Engine.world.add(new Npc(7296,351,"doc","doc"));
			Engine.world.find("Player").x=7072;
			Engine.world.find("Player").y=416;
			Story.add(5);
			destroy();}
}
