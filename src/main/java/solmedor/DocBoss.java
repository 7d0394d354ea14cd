package solmedor;

import selrolin.DD25636;
import selrolin.FTR5436;
import selrolin.HTGe;
import selrolin.KJGF43;

import grt45eb4.Entity;

import jalviria.UYT;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;

import galrelio.ResourceManager;
import galrelio.Engine;

/**
 * Boss held inside a fixed arena. Its defeat spawns a DD25636, moves the player and calls UYT.add.
 */
public class DocBoss extends Efefre
{
	public int hp=25;
	
	protected boolean faceRight=true; //facing right?
	
	public DocBoss(float x, float y) 
	{
		// The spawn point is raised by 65 units.
		super(x,y-65);
		
		//add normal images
		addAnimation(ResourceManager.getSpriteSheet("doc"), "walk", true, 0, 0, 1).setSpeed(1f);
		addAnimation(ResourceManager.getSpriteSheet("doc"), "stop", true, 0, 0);
		
		currentAnim ="walk";
		
		addType("enemy");
		
		setHitBox(15,10,45,90);
		
		setCentered(true);
		setAlarm("shoot",90,false,true);
		// With a 2-tick face alarm it tracks the player almost constantly, at any distance.
		// faceRight is derived from speed in render.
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
			hp-=FTR5436.atk+FTR5436.stomp+FTR5436.charge;
			speed.x=0;
			speed.y=0;
			if(hp<=0) {
				destroy();
				FTR5436.expp();}
			currentAnim="stop";
			setAlarm("can",20, true,true);
		}
		if(aname.equalsIgnoreCase("can"))
		{
			can=1;
			currentAnim="walk";
		}
		if(aname.equalsIgnoreCase("shoot")) { if(can==1) {
			// Bullet direction follows faceRight as of the last render.
			world.add(new T545te4tgv(x,y,faceRight,"lbullet",4));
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
				// Leaving the vertical band snaps y to 320 instead of clamping to the edge.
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
			
			if(speed.x>0)
				faceRight=true;
			else //if moving left
				faceRight=false;
			
			Entity player=collide("Player",x,y-1);
			if(player!=null) //if player landed on top
				{
				can=0;
				setAlarm("hit",1,true,true);
				FTR5436 pl= (FTR5436)player;
				pl.hitene();
			}
			
			player=collide("Player",x+1,y);
			if(player!=null) //if enemy touched on right
				{
				FTR5436 pl= (FTR5436)player;
				// Side contact deals a fixed 3. There is no bottom-contact check here.
				pl.damage(3);
				can=0;
				setAlarm("can",40,true,true);
			}
			player=collide("Player",x-1,y);
			if(player!=null) //if enemy touched on left
				{
				FTR5436 pl= (FTR5436)player;
				pl.damage(3);
				can=0;
				setAlarm("can",40,true,true);
			}
		}	}
	
	//handle ground collision
		public void checkGround(boolean revertHorizontal, boolean revertVertical) {
			boolean blocked=((HTGe)world).blocked(x+speed.x+(faceRight?width:0), y+height+1);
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
				if(HTGe.blocki[(int)(x/32+1)][(int)(y/32+1)]==0) {
					speed.x=-speed.x;
			}
			}else {
				if(HTGe.blocki[(int)(x/32-1)][(int)(y/32+1)]==0) {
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
			KJGF43 popup= new KJGF43(x,y,Integer.toString(amount));
			world.add(popup);
			if(hp<=0)
				destroy();
		}
		
		public void damage(int amount,int nocan)
		{
			can=0;
			hp-=amount;
			speed.x=0;
			speed.y=0;
			KJGF43 popup= new KJGF43(x,y,Integer.toString(amount));
			world.add(popup);
			if(hp<=0)
				destroy();
		}
		
		/**
		 * Only freezes the boss and sets drawblack. It does not remove it.
		 */
		public void die()
		{
			can=0;
			HTGe.drawblack=1;
		}
		
		/**
		 * Any removal at hp 0 or below runs the defeat sequence.
		 */
		public void removedFromWorld() {
			if(hp<=0)
			end();
		}
		private void end(){
			can=0;
			FTR5436.can=0;
			HTGe.drawblack=1;
			// Fixed arena coordinates. The player is placed at 7072,416 inside the arena.
			Engine.world.add(new DD25636(7296,351,"doc","doc"));
			Engine.world.find("Player").x=7072;
			Engine.world.find("Player").y=416;
			UYT.add(5);
			destroy();}
}
