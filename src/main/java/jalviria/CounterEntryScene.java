/*
 * Plays the scripted confrontation with count. Each frame it turns off the HUD and player control,
 * and while active it runs the branch matching step. That branch shows dialogue, changes the
 * player's animation or facing, or moves count, then schedules an alarm named after the following
 * step. alarmTriggered parses that name back into step, so the script advances one step per alarm
 * until "end". removedFromWorld turns the HUD and control back on.
 */
package jalviria;

import selrolin.Player;
import selrolin.GameWorld;

import solmedor.CounterBoss;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;

import galrelio.Engine;

/**
 * Confrontation with count. On "end" it puts a CounterBoss where count stood.
 */
public class CounterEntryScene extends Entity{
	
	/**
	 * Current script position. It is -1 while an alarm is pending, and no branch matches -1.
	 */
	private int step = 0;
	
	public CounterEntryScene(float x, float y) {
		super(x, y);
		addType("scene");
		name = "scene";
	}

	@Override
	public void update(GameContainer gc, int delta) throws SlickException {
		GameWorld.drawhud = 0;
		Player.can = 0;
		if (active){
			// Step 0 repeats every frame until pl.motiony(pl, 5f) returns false. On a true return,
			// motiony is called a second time in that frame.
			if (step==0) {Player pl = (Player)world.find("Player");pl.currentAnim="stand"; if(pl.motiony(pl,5f)) pl.motiony(pl, 5f); else next();}
			if (step==1) {settalk("count");txt("At last...");next(50);}
			if (step==2) {txt("So this is how you look like...");next();}
			if (step==3) {txt("And to think that I have created you...");next(50);}
			if (step==4) {txt("I am your master! You, little thing...you are my slave, so do what I  will tell you!");next();}
			if (step==5) {txt("This is your last chance! Give me that brain!");next(100);}
				if (step==6) {world.find("Player").currentAnim="jump";next(50);}
				if (step==7) {world.find("Player").currentAnim="stand";next();}
				if (step==8) {txt("What? You want to know why you can't have it?");next();}
				if (step==9) {txt("...");next();}
				if (step==10) {txt("Well...");next(100);}
				if (step==11) {txt("It's not your buisness! Just give it to me!");next();}
					if (step==12) {Player.face=0;next(100);}
					if (step==13) {Player.face=1;next();}
					if (step==14) {world.find("Player").currentAnim="jump";next(50);}
					if (step==15) {world.find("Player").currentAnim="stand";next();}
				if (step==16) {txt("What?!");next();}
				if (step==17) {txt("You won't give it back because I have done bad things???");next();}
				if (step==18) {txt("You sound like a child! You are really stupid!");next();}
				if (step==19) {txt("I see. You won't give it back...");next();}
					// txtx is set to -1, as the "end" alarm also does. count then moves with
					// speed.y -2 until step 21 sets it back to 0, 40 ticks later.
					if (step==20) {GameWorld.txtx=-1; world.find("count").speed.y=-2;next(40);}
					if(step==21) {world.find("count").speed.y=0;txt("Then I will terminate you! It will be as easy as it was to create you!");next();}
				// step is set straight to -1 rather than through next(), so later frames do not
				// schedule "end" again.
				if (step==22) {setAlarm("end", 10, true, true); step=-1;}
		
		}
	}
	
	@Override
	public void alarmTriggered(String aname) {
		// count's position is read before count is destroyed. CounterBoss takes its place as the
		// music changes.
		if (aname.equalsIgnoreCase("end")) {GameWorld.txtx=-1; GameWorld.chmus("jredd_darkness.ogg");Engine.world.add(new CounterBoss(world.find("count").x,world.find("count").y));Engine.world.find("count").destroy(); destroy();}
		else step=Integer.parseInt(aname);
	}
	private void txt(String text){
		GameWorld.txt(text);
	}
	private void next(){
		// The pre-increment names the alarm after the next step. step = -1 matches no step until it
		// fires.
		setAlarm(""+(++step), 50, true, true); step=-1;
	}
	private void next(int delay){
		setAlarm(""+(++step), delay, true, true); step=-1;
	}
	/**
	 * Places the text at the speaker's screen x: with count at x=1000 and cameraX=900, txtx is
	 * 1000+8-900 = 108.
	 */
	void settalk(String nametalk){
		GameWorld.txtx=world.find(nametalk).x+8 - world.camera.cameraX;
	}
	@Override
	public void removedFromWorld() {
		// Undoes the per-frame clearing in update once the scene is destroyed.
		GameWorld.drawhud = 1;
		Player.can = 1;
	}

}
