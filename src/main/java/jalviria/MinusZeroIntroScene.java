/*
 * Introduces -0. The script waits until the player stops moving vertically, then spawns -0 above
 * the view and drops it. It runs dialogue and a player hop, and at the end -0 rises and is
 * destroyed. Steps advance through the usual alarm-per-step scheme: next() parks step at -1 and
 * schedules the following step, 10 ticks later unless a delay is given. The "float" and "nofloat"
 * alarms are set on -0, not on this scene, so they never change step. Control and the HUD come
 * back only in removedFromWorld.
 */
package jalviria;

import selrolin.Npc;
import selrolin.Player;
import selrolin.GameWorld;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;

public class MinusZeroIntroScene extends Entity{

	private int step = 0;
	/**
	 * Hop baseline for steps 8 and 9. It stays 0 until step 8 first runs. If the player's y is 0
	 * or less, it is read again each frame.
	 */
	float startY=0;
	
	public MinusZeroIntroScene(float x, float y) {
		super(x, y);
		addType("scene");
		name = "scene";
	}

	@Override
	public void update(GameContainer gc, int delta) throws SlickException {
		GameWorld.drawhud = 0;
		Player.can = 0;
		if (active){
			if (step==0) {Player pl = (Player)world.find("Player");pl.currentAnim="stand"; if(pl.motiony(pl,5f)) pl.motiony(pl, 5f); else next();}
				// -0 spawns at x = 480*16 = 7680 and y = -33.
				if (step==1) {Player.face=1;world.add(new Npc(480*16,-33,"-0i","-0"));next();}
			if (step==2) {txt("Well, so you are here...");next();}
				// -0 falls at speed.y 4 until step 4 stops it, 45 ticks later.
				if (step==3) {world.find("-0").speed.y=4;next(45);}
			if (step==4) {world.find("-0").speed.y=0;world.find("-0").setAlarm("float", 1, true, true);settalk("-0");txt("I didn't expect that you will make it here so fast, but this doesn't matter. Let the introduction begin!");next();}
			if (step==5) {txt("I'm known as -0, master of System#2. I serve Lord Counter! And you must be Volt, right?");next();}
				if (step==6) {world.find("Player").currentAnim="jump";next(25);}
				if (step==7) {world.find("Player").currentAnim="stand";txt("Oh, so you are surprised that I know your name? AHAHAHA! Don't worry, boy, I know everything about you. You are just Counter's puppet that got out of control.");next();}
					// Hop: startY records the starting y on first entry. The player rises 3 per frame
					// until more than 25 above it, then step 9 lowers 3 per frame until y >= startY.
					// From y=400 that takes 9 frames up to 373 and 9 frames back to 400.
					if (step==8) {if(startY<=0) startY = world.find("Player").y; world.find("Player").y-=3; if (world.find("Player").y<startY-25) next(1);}
					// Once y is back at or below startY's level (y >= startY), next(1) moves on
					// after one tick.
					if (step==9) {world.find("Player").y+=3; if (world.find("Player").y>=startY) next(1);}
				if (step==10) {txt("Oh, you didn't know THAT? You have that brain and still, you are so stupid. And this is why I will take it from you.");next();}
				if (step==11) {txt("But don't expect any pain from me. I will let you go and see if you will make it through my precious System. Farewell! AHAHAHA!!!");next();}
					// -0 stops floating and rises at speed.y -4 for 20 ticks before the player
					// turns back and forth.
					if(step==12) {world.find("-0").setAlarm("nofloat", 1, true, true);world.find("-0").speed.y=-4;next(20);}
					if (step==13) {Player.face=0;next(20);}
					if (step==14) {Player.face=1;next(20);}
					if (step==15) {Player.face=0;next(20);}
					if (step==16) {Player.face=1;next(20);}
				// step = -1 keeps "end" from being scheduled again on later frames.
				if (step==17) {world.find("-0").destroy(); setAlarm("end", 10, true, true); step=-1;}
		
		}
	}
	
	@Override
	public void alarmTriggered(String aname) {
		// txtx is reset to -1 before the scene destroys itself.
		if (aname.equalsIgnoreCase("end")) {GameWorld.txtx=-1; destroy();}
		else step=Integer.parseInt(aname);
	}
	private void txt(String text){
		GameWorld.txt(text);
	}
	private void next(){
		setAlarm(""+(++step), 10, true, true); step=-1;
	}
	private void next(int delay){
		setAlarm(""+(++step), delay, true, true); step=-1;
	}
	void settalk(String nametalk){
		GameWorld.txtx=world.find(nametalk).x+8 - world.camera.cameraX;
	}
	
	@Override
	public void removedFromWorld() {
		// These restore what update clears every frame. The scene stops updating once removed.
		GameWorld.drawhud = 1;
		Player.can = 1;
		System.gc();
	}
}
