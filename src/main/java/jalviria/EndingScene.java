package jalviria;

import selrolin.Npc;
import selrolin.Player;
import selrolin.GameWorld;
import selrolin.EndScreen;

import solmedor.Explosion;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;

/**
 * Ending cutscene run by the step counter. Each step runs once. next() then parks step at -1 and
 * schedules an alarm named after the following step. alarmTriggered turns that name back into step.
 */
public class EndingScene extends Entity{

	private int step = 0;

	public EndingScene(float x, float y) {
		super(x, y);
		addType("scene");
		name = "scene";
	}

	@Override
	public void update(GameContainer gc, int delta) throws SlickException {
		// These are cleared every frame, even while inactive, so the HUD and Player.can stay off
		// for as long as the scene exists.
		GameWorld.drawhud = 0;
		Player.can = 0;
		if (active){
			// Step 0 repeats every frame until motiony returns false. When it returns true, it is
			// called a second time in the same frame.
			if (step==0) {Player pl = (Player)world.find("Player");pl.currentAnim="stand"; if(pl.motiony(pl,5f)) pl.motiony(pl, 5f); else next();}
				if (step==1) {world.find("Player").currentAnim="stand";Player.face=1;GameWorld.drawblack = 0;settalk("-0");next();}
			if (step==2) {txt("AHAHAHA!!");next();}
			if (step==3) {txt("END!!");next();}
			if (step==4) {txt("My...end!!! AHAHAHAHA!!!");next(100);}
			if (step==5) {txt("...");next();}
			if (step==6) {txt("...Don't think I will forget it! I just can't stand you!");next();}
			if (step==7) {txt("I will search for a better System for me! Farewell, Volt! AHAHAHAHA!");next();}
			// The screen stays black for 40 ticks while -0 is removed, and step 9 clears it.
			if (step==8) {GameWorld.music.stop(); GameWorld.boomsnd.play(); GameWorld.drawblack = 1; world.find("-0").destroy(); next(40);}
				// boom(12736,511) spawns three Explosion, at (12692,457), (12790,511) and
				// (12780,447).
				if (step==9) {GameWorld.drawblack = 0;boom(12736,511);GameWorld.chmus("fluidvolt_interstellar-blues-vrc7.ogg");Player.face=0;next(100);}
				if (step==10) {Player.face=1;next(100);}
				// prof moves at speed.x 2 for 80 ticks, and step 12 stops it.
				if (step==11) {world.add(new Npc(12160,576,"meron","prof"));world.find("prof").speed.x=2f;next(80);}
				if (step==12) {world.find("prof").speed.x=0f;settalk("prof");txt("Volt!");next();}
				if (step==13) {Player.face=0;txt("You made it!");next();}
				if (step==14) {txt("Now all the Systems will be peaceful again!");next();}
				if (step==15) {txt("I know that I didn't believed you about Counter, but...");next();}
				if (step==16) {world.find("Player").currentAnim="jump";next(50);}
				if (step==17) {world.find("Player").currentAnim="stand";txt("Huh? You think that Counter was not bad? Somebody was controlling him?");next(100);}
				if (step==18) {txt("Yes, I think it's true, but...");next();}
				if (step==19) {txt("Now it cannot be undone...");next(100);}
				if (step==20) {txt("There are moments in our life when we make mistakes, but there are also moments when we do good things...");next();}
				if (step==21) {txt("And you did a great thing now. You saved us all from destruction that dark being could bring.");next(100);}
				if (step==22) {txt("Hey, we must find a new Master of all Systems!");next();}
				if (step==23) {world.find("Player").currentAnim="jump";next(50);}
				if (step==24) {world.find("Player").currentAnim="stand";txt("What? you think Xovag will be a good Master?");next(100);}
				if (step==25) {txt("Then Let's go!");next();}
				// Setting step to -1 keeps this step from scheduling "end" again on later frames.
				if (step==26) {setAlarm("end", 10, true, true); step=-1;}

		}
	}

	@Override
	public void alarmTriggered(String aname) {
		// Any name other than "end" must parse as an int, or parseInt throws
		// NumberFormatException.
		if (aname.equalsIgnoreCase("end")) {world.find("prof").destroy(); GameWorld.txtx=-1; destroy();}
		else step=Integer.parseInt(aname);
	}
	private void txt(String text){
		GameWorld.txt(text);
	}
	private void next(){
		// The pre-increment makes the alarm name the next step. step = -1 matches no step, so
		// nothing runs until that alarm fires 50 ticks later.
		setAlarm(""+(++step), 50, true, true); step=-1;
	}
	private void next(int delay){
		setAlarm(""+(++step), delay, true, true); step=-1;
	}
	void settalk(String nametalk){
		// Converts the speaker's world x to screen x. A speaker at x=12160 with cameraX=12000
		// gives 168.
		GameWorld.txtx = world.find(nametalk).x+8-world.camera.cameraX;
	}

	private void boom(int px, int py){
		world.add(new Explosion(px-44, py-54));
		world.add(new Explosion(px+54, py));
		world.add(new Explosion(px+44, py-64));
	}


	@Override
	public void removedFromWorld() {
		// Unlike the other scenes, this leaves drawhud and can at 0 and adds an EndScreen.
		world.add(new EndScreen(0,0),1);
	}
}
