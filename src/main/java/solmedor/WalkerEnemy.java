/*
 * Runs a common ground enemy in four variants chosen by a version number. Each variant uses a
 * random one of three sprite sheets and has its own health, contact damage and alarms. Constructor
 * alarms drive turning toward the player, hole checks and jumps through alarmTriggered. Each
 * frame, render keeps it inside the world edges, turns it at ledges and resolves contact with the
 * player. The can field pauses movement and contact after a hit until the can alarm restores it.
 * Reaching 0 hp calls die.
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

public class WalkerEnemy extends Enemy
{
	/**
	 * Health for version 0 and for any version outside 0..3; versions 1, 2 and 3 set it to 5, 7
	 * and 10.
	 */
	public int hp=4;
	/**
	 * Damage dealt to the player on side contact; contact from below deals twice this.
	 */
	private int pwr=1;
	
	protected boolean faceRight=true; //facing right?
	
	public WalkerEnemy(float x, float y) {
		// Defaults to version 0, which gets only the face alarm: no hole checks and no jumps.
		this(x,y,0);
	}
	
	public WalkerEnemy(float x, float y, int version) {
		super(x,y);
		//add normal images
		switch(version) {
		case 0: {
		// nextInt(3) yields 0, 1 or 2, choosing one of three sprite sheets for the walk and stop
		// animations.
		int pick=GameWorld.randgen.nextInt(3);
		switch(pick) {
		case 0: addAnimation(ResourceManager.getSpriteSheet("enemy1"), "walk", true, 0, 0, 1).setSpeed(1f);
		addAnimation(ResourceManager.getSpriteSheet("enemy1"), "stop", true, 0, 0);
		break;
		case 1: addAnimation(ResourceManager.getSpriteSheet("enemy1_1"), "walk", true, 0, 0, 1).setSpeed(1f);
		addAnimation(ResourceManager.getSpriteSheet("enemy1_1"), "stop", true, 0, 0);
		break;
		case 2: addAnimation(ResourceManager.getSpriteSheet("enemy1_2"), "walk", true, 0, 0, 1).setSpeed(1f);
		addAnimation(ResourceManager.getSpriteSheet("enemy1_2"), "stop", true, 0, 0);
		break;
		}
		setAlarm("face",200,false,true);
		break;}
		//hole check
		case 1: {
			int pick=GameWorld.randgen.nextInt(3);
			switch(pick) {
			case 0: addAnimation(ResourceManager.getSpriteSheet("enemy1d"), "walk", true, 0, 0, 1).setSpeed(1f);
			addAnimation(ResourceManager.getSpriteSheet("enemy1d"), "stop", true, 0, 0);
			break;
			case 1: addAnimation(ResourceManager.getSpriteSheet("enemy1d1"), "walk", true, 0, 0, 1).setSpeed(1f);
			addAnimation(ResourceManager.getSpriteSheet("enemy1d1"), "stop", true, 0, 0);
			break;
			case 2: addAnimation(ResourceManager.getSpriteSheet("enemy1d2"), "walk", true, 0, 0, 1).setSpeed(1f);
			addAnimation(ResourceManager.getSpriteSheet("enemy1d2"), "stop", true, 0, 0);
			break;
			}
			setAlarm("hole",20,false,true);
			setAlarm("face",200,false,true);
			hp=5;
			break;
		}
		case 2: {
			int pick=GameWorld.randgen.nextInt(3);
			switch(pick) {
			case 0: addAnimation(ResourceManager.getSpriteSheet("enemy1w"), "walk", true, 0, 0, 1).setSpeed(1f);
			addAnimation(ResourceManager.getSpriteSheet("enemy1w"), "stop", true, 0, 0);
			break;
			case 1: addAnimation(ResourceManager.getSpriteSheet("enemy1w1"), "walk", true, 0, 0, 1).setSpeed(1f);
			addAnimation(ResourceManager.getSpriteSheet("enemy1w1"), "stop", true, 0, 0);
			break;
			case 2: addAnimation(ResourceManager.getSpriteSheet("enemy1w2"), "walk", true, 0, 0, 1).setSpeed(1f);
			addAnimation(ResourceManager.getSpriteSheet("enemy1w2"), "stop", true, 0, 0);
			break;
			}
			setAlarm("hole",20,false,true);
			// Spreads the first jump over 200 to 299.
			setAlarm("jump",200+GameWorld.randgen.nextInt(100),false,true);
			setAlarm("face",50,false,true);
			hp=7;
			pwr=2;
			break;
		}
		case 3: {
			int pick=GameWorld.randgen.nextInt(3);
			switch(pick) {
			case 0: addAnimation(ResourceManager.getSpriteSheet("enemy1e"), "walk", true, 0, 0, 1).setSpeed(1f);
			addAnimation(ResourceManager.getSpriteSheet("enemy1e"), "stop", true, 0, 0);
			break;
			case 1: addAnimation(ResourceManager.getSpriteSheet("enemy1e1"), "walk", true, 0, 0, 1).setSpeed(1f);
			addAnimation(ResourceManager.getSpriteSheet("enemy1e1"), "stop", true, 0, 0);
			break;
			case 2: addAnimation(ResourceManager.getSpriteSheet("enemy1e2"), "walk", true, 0, 0, 1).setSpeed(1f);
			addAnimation(ResourceManager.getSpriteSheet("enemy1e2"), "stop", true, 0, 0);
			break;
			}
			setAlarm("hole",20,false,true);
			setAlarm("jump",200+GameWorld.randgen.nextInt(100),false,true);
			setAlarm("face",50,false,true);
			hp=10;
			pwr=3;
			break;
		}
		}
		
		currentAnim ="walk";
		
		addType("enemy");
		
		// The 32 by 32 box matches the 32-pixel tiles that checkhole divides by.
		setHitBox(0,0,32,32);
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
			// Stomp damage is the sum of three player stats, e.g. a total of 4 removes a version 0
			// walker in one stomp.
			hp-=Player.atk+Player.stomp+Player.charge;
			speed.x=0;
			speed.y=0;
			if(hp<=0)
				die();
			currentAnim="stop";
			setAlarm("can",20, true,true);
		}
		if(aname.equalsIgnoreCase("can"))
		{
			can=1;
			currentAnim="walk";
		}
		if(aname.equalsIgnoreCase("face")) {
			Entity player=world.find("Player");
			// Turns toward the player only within 300 pixels; farther away it keeps its current
			// direction.
			if(getDistance(player)<300) {
			if(player.x<x) {
				faceRight=false;
				speed.x=-1f;
			}
			else {
				faceRight=true;
				speed.x=1f;
			}}
		}
		if(aname.equalsIgnoreCase("hole")) {
			checkhole();
		}
		// Jumps only while can is 1 and the player is within 300 pixels; land after 50 then sets a
		// downward 2.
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
			//when it falls below the world
			if(y>world.height)
			{
				// Falling below the world removes it through destroy rather than die, so
				// Player.expp is not called.
				destroy();
			}
			//when it's too high up
			if(y<30) {
				y=30;
			}
			//when it's outside the left side
			if(x<25) {
				x=25;
			}
			checkGround(true,false);
			
			// A speed.x of 0 counts as facing left.
			if(speed.x>0)
				faceRight=true;
			else //if moving left
				faceRight=false;
			
			// A Player one pixel above counts as a stomp: hitene is called and the hit alarm
			// applies the damage after 1.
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
				pl.damage(pwr);
				can=0;
				setAlarm("can",40,true,true);
			}
			player=collide("Player",x-1,y);
			if(player!=null) //if enemy touched on left
				{
				Player pl= (Player)player;
				pl.damage(pwr);
				can=0;
				setAlarm("can",40,true,true);
			}
			
			Player pl=null;
			// A Player directly below takes double damage, e.g. 6 for version 3 where pwr is 3;
			// side and bottom checks can each fire in the same frame.
			player=collide("Player",x,y+1);
			if(player!=null) //if enemy touched on bottom
				{ 
				pl=(Player)player;
				pl.damage(pwr*2);
				can=0;
				setAlarm("can",40,true,true);
			}
			
		}	}
	
	//handle ground collision
		public void checkGround(boolean revertHorizontal, boolean revertVertical) {
			// Probes one pixel below the feet past the leading edge; open ground there flips
			// speed.x, so walkers turn at ledges instead of walking off.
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
				// Reads the tile one column ahead and one row down, e.g. x 64, y 96 facing right
				// reads blocki[3][4]; a 0 there reverses speed.x.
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
				die();
		}
		
		/**
		 * Same as damage(int) but schedules no can alarm, so can stays 0 until a pending can alarm
		 * fires.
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
				die();
		}
		
		/**
		 * Calls Player.expp before removing the enemy, on every path where hp reaches 0.
		 */
		public void die()
		{
			Player.expp();
			destroy();
		}
}
