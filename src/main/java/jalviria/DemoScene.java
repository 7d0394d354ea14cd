/*
 * Test cutscene. It walks the player right one unit per frame to x=100, then runs text, a turn, a
 * jump and motionx through the same step and alarm scheme, and destroys itself at step 8.
 */
package jalviria;

import selrolin.Player;
import selrolin.GameWorld;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;

public class DemoScene extends Entity{
	
	private int step = 0;
	
	public DemoScene(float x, float y) {
		super(x, y);
		addType("scene");
		name = "scene";
	}

	@Override
	public void update(GameContainer gc, int delta) throws SlickException {
		GameWorld.drawhud = 0;
		Player.can = 0;
		if (active){
			// Step 0 waits until x is exactly 100. From x=97 that takes 3 frames.
			if (world.find("Player").x<100) {world.find("Player").x+=1;}
			// Sets step to 1 within the same frame, so step 1 runs at once.
			if (world.find("Player").x==100 & step==0) {step=1;}
			if (step == 1) {txt("Test.");next();}
			// Sets step to 3 directly, so step 3 runs in the same frame without an alarm.
			if (step == 2) {txt("Obrot w lewo ");step=3;}
				if (step == 3) {Player.face=0;next();}
			if (step == 4) {txt("Text");next();}
			if (step == 5) {Player pl = (Player)world.find("Player");pl.jump();next(200);}
			if (step == 6) {Player pl = (Player)world.find("Player");pl.motionx(pl,-10);next();}
			if (step==7) {txt("Dlugi tekst Dlugi tekstDlugi tekstDlugi tekstDlugi tekstDlugi tekstDlugi tekst");next(200);}
			if (step==8) {txt("End of scene");destroy();}
		}
	}
	
	@Override
	public void alarmTriggered(String name) {
		// Every alarm name is parsed as a step number, because this scene schedules no "end"
		// alarm.
		step=Integer.parseInt(name);
	}
	private void txt(String text){
		GameWorld.txt(text);
	}
	private void next(){
		setAlarm(""+(++step), 50, true, true); step=-1;
	}
	private void next(int delay){
		setAlarm(""+(++step), delay, true, true); step=-1;
	}
	@Override
	public void removedFromWorld() {
		GameWorld.drawhud = 1;
		Player.can = 1;
	}

}
