package jalviria;

import selrolin.Player;
import selrolin.GameWorld;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;

/**
 * Walks the player right one unit per frame up to x=100, then runs the steps.
 */
public class DemoScene extends Entity{
	
	private int tm = 0;
	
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
			if (world.find("Player").x<100) {world.find("Player").x+=1;}
			// Sets tm to 1 within the same frame, so step 1 runs at once.
			if (world.find("Player").x==100 & tm==0) {tm=1;}
			if (tm == 1) {txt("Test.");next();}
			// Jumps straight to step 3 without an alarm, so step 3 runs in this same frame.
			if (tm == 2) {txt("Obrot w lewo ");tm=3;}
				if (tm == 3) {Player.face=0;next();}
			if (tm == 4) {txt("Text");next();}
			if (tm == 5) {Player pl = (Player)world.find("Player");pl.jump();next(200);}
			if (tm == 6) {Player pl = (Player)world.find("Player");pl.motionx(pl,-10);next();}
			if (tm==7) {txt("Dlugi tekst Dlugi tekstDlugi tekstDlugi tekstDlugi tekstDlugi tekstDlugi tekst");next(200);}
			// Ends directly instead of through an "end" alarm, because alarmTriggered here parses
			// every name as an int.
			if (tm==8) {txt("End of scene");destroy();}
		}
	}
	
	@Override
	public void alarmTriggered(String name) {
		tm=Integer.parseInt(name);
	}
	private void txt(String text){
		GameWorld.txt(text);
	}
	private void next(){
		setAlarm(""+(++tm), 50, true, true); tm=-1;
	}
	private void next(int delay){
		setAlarm(""+(++tm), delay, true, true); tm=-1;
	}
	@Override
	public void removedFromWorld() {
		// Restores the flags that update clears every frame.
		GameWorld.drawhud = 1;
		Player.can = 1;
	}

}
