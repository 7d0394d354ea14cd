/*
 * Runs a timed cutscene as an entity. Each update runs the branch for the current step, which
 * shows a line of dialogue, turns the player or swaps the player's animation, then schedules an
 * alarm named after the next step. alarmTriggered parses that name back into step, so the script
 * moves forward one step per alarm, and each branch's delay sets the pacing. Every frame it also
 * zeroes GameWorld.drawhud and Player.can. At the last step it sets drawblack and destroys itself
 * through the "end" alarm.
 */
package jalviria;

import selrolin.Npc;
import selrolin.Player;
import selrolin.GameWorld;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;

public class IntroScene extends Entity {
	/**
	 * Index of the running script step; -1 means waiting on an alarm, so no branch matches.
	 */
	private int step = 0;
	
	public IntroScene(float xx, float yy) {
		super(xx, yy);
		addType("scene");
		name = "scene";
		GameWorld.music.stop();
	}

	@Override
	public void update(GameContainer gc, int delta) throws SlickException {
		// Written on every frame, whether or not the scene is active, so both stay 0 for the
		// scene's whole life.
		GameWorld.drawhud = 0;
		Player.can = 0;
		if (active) {
			if (step == 0) {
				// While motiony returns true it is called a second time in the same frame; once it
				// returns false the script moves to step 1.
				Player pl = (Player) world.find("Player");
				pl.currentAnim = "stand";
				if (pl.motiony(pl,5))
					pl.motiony(pl,5);
				else
					next();
			}
			if (step == 1) {
				world.find("Player").currentAnim = "stand";
				Player.face = 1;
				GameWorld.drawblack = 0;
				// Dialogue is placed above the speaker before the first line is shown.
				settalk("doc");
				txt("Wha...What..?");
				next();
			}
			if (step == 2) {
				txt("How is that you are so strong?");
				next();
			}
			if (step == 3) {
				txt("Ok, I think the brain isn't here...");
				next(50);
			}
			if (step == 4) {
				world.find("doc").destroy();
				next(30);
			}
			if (step == 5) {
				world.add(new Npc(8000, 418, "npc2", "m1"));
				next();
			}
			// Steps 6 to 9 flip Player.face every 50 ticks, so the player looks back and forth
			// before m1 is moved in.
			if (step == 6) {
				Player.face = 0;
				next();
			}
			if (step == 7) {
				Player.face = 1;
				next();
			}
			if (step == 8) {
				Player.face = 0;
				next();
			}
			if (step == 9) {
				Player.face = 1;
				next();
			}
			if (step == 10) {
				// The position is set in one jump; the 140 delay gives the pause before m1 speaks.
				world.find("m1").x = 7296;
				next(140);
			}
			if (step == 11) {
				settalk("m1");
				txt("What was all that noise?");
				next();
			}
			if (step == 12) {
				// Each jump and stand pair shows the jump animation for 50 ticks, then returns to
				// standing.
				world.find("Player").currentAnim = "jump";
				next(50);
			}
			if (step == 13) {
				world.find("Player").currentAnim = "stand";
				next(100);
			}
			if (step == 14) {
				txt("My name? Xovag. I'm looking for my brother. " +
						"He said he will be here today.");
				next();
			}
			if (step == 15) {
				Player.face = 0;
				next(100);
			}
			if (step == 16) {
				Player.face = 1;
				next();
			}
			if (step == 17) {
				world.find("Player").currentAnim = "jump";
				next(50);
			}
			if (step == 18) {
				world.find("Player").currentAnim = "stand";
				next(100);
			}
			if (step == 19) {
				txt("WHAT?");
				next(70);
			}
			if (step == 20) {
				txt("NO!");
				next(100);
			}
			if (step == 21) {
				txt("....");
				next(100);
			}
			if (step == 22) {
				txt("But...who did....that?");
				next();
			}
			if (step == 23) {
				world.find("Player").currentAnim = "jump";
				next(50);
			}
			if (step == 24) {
				world.find("Player").currentAnim = "stand";
				next(100);
			}
			if (step == 25) {
				txt("Counter...I knew he is evil...but why...my brother?");
				next();
			}
			if (step == 26) {
				world.find("Player").currentAnim = "jump";
				next(50);
			}
			if (step == 27) {
				world.find("Player").currentAnim = "stand";
				next();
			}
			if (step == 28) {
				txt("Why he wanted to terminate you?");
				next();
			}
			if (step == 29) {
				world.find("Player").currentAnim = "jump";
				next(50);
			}
			if (step == 30) {
				world.find("Player").currentAnim = "stand";
				next();
			}
			if (step == 31) {
				txt("A brain? That's strange...");
				next(100);
			}
			if (step == 32) {
				txt("I must stay here and continue what my brother did. "
						+ "I hope you will show Counter what I think "
						+ "about him!");
				next();
			}
			
			/// next level
			if (step == 33) {
				// Step is set to -1 directly instead of calling next, so no later branch ever
				// runs; only the "end" alarm follows.
				GameWorld.drawblack = 1;
				setAlarm("end", 10, true, true);
				step = -1;
			}
		}
	}
	
	public void alarmTriggered(String aname) {
		// Any other alarm name must be a whole number, or parseInt throws NumberFormatException.
		if ( aname.equalsIgnoreCase("end")) {
			destroy();
		}
		else
		step = Integer.parseInt(aname);
	}
	
	private void txt(String text) {
		GameWorld.txt(text);
	}
	
	/**
	 * Steps advance only through alarms. The alarm is named after the next step, and step is parked
	 * at -1 so no branch runs until alarmTriggered parses the name back. For example, at step 3,
	 * next(50) sets alarm "4" for 50.
	 */
	private void next() {
		this.setAlarm(++step+"", 50,true,true);
		step = -1;
	}
	
	private void next(int delay) {
		this.setAlarm(++step+"", delay,true,true);
		step = -1;
	}
	
	void settalk(String nametalk) {
		// Turns the world x into a screen x: for example, a speaker at 7296 with cameraX 7000
		// gives 7296 + 8 - 7000 = 304.
		GameWorld.txtx = world.find(nametalk).x + 8 - world.camera.cameraX;
	}
	
	public void removedFromWorld() {
		// These level fields are written only here; none of the script steps change them.
		GameWorld.maxplansza = 5;
		GameWorld.plansza = 99;
		GameWorld.chlvl = 1;
	}

}
