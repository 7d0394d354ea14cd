/*
 * Plays the dialogue before the MinusZeroBoss fight, using the same step-and-alarm scheme: each
 * step runs once, next sets an alarm named after the following step, and alarmTriggered turns it
 * back into step. The final "end" alarm changes the music, removes both doors and "-0", adds
 * MinusZeroBoss and destroys the scene. removedFromWorld then sets the HUD flag and Player.can
 * back to 1.
 */
package jalviria;

import selrolin.Npc;
import selrolin.Player;
import selrolin.GameWorld;

import solmedor.MinusZeroBoss;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;

import galrelio.Engine;

public class MinusZeroEntryScene extends Entity {
	// current cutscene step; -1 while waiting for the alarm of the next step
	private int step=0;
	public MinusZeroEntryScene(float x, float y) {
		super(x, y);
		addType("scene");
		name="scene";
	}

	@Override public void update(GameContainer container, int delta)
	throws SlickException{
		GameWorld.drawhud=0;
		Player.can=0;
		if(active){
			if(step==0){
				Player pl=(Player)world.find("Player");
				pl.currentAnim="stand";
				if(pl.motiony(pl, 5))pl.motiony(pl,5); else next();
			}
			if(step==1){
				// Step 1 needs an entity named "finish", and from here on one named "-0". The new
				// Npc starts at y -33 and moves with speed.y 4 for a delay of 75 until step 2
				// stops it.
				Engine.world.find("finish").destroy();
				world.add(new Npc(7328,-33, "-0i", "-0"));
				world.find("-0").speed.y=4;
				next(75);
			}
			if(step==2){
				world.find("-0").speed.y=0;
				world.find("-0").setAlarm("float", 1, true, true);
				Player.face=1;
				// The text x is set once here for the whole speech; no later step calls settalk
				// again.
				settalk("-0");
				txt("Oh, whose face is it? So you have managed to get here?");
				next(100);
			}
			if(step==3){
				txt("...Just as I expected!");
				next();
			}
			if(step==4){
				txt("You know, your brain isn't like any other brain. It's filled with...magic! AHAHAH! Just kidding! It's filled with NOTHING, you see?");
				next();
			}
			if(step==5){
				txt("You don't have any destination in your life, do you know that? You are just making trouble.");
				next();
			}
			if(step==6){
				world.find("Player").currentAnim="jump";
				next(50);
			}
			if(step==7){
				world.find("Player").currentAnim="stand";
				txt("WHAT? You are telling me that I am LYING?! AHAHAHA! You are so funny! You really think I will let you have that brain?");
				next();
			}
			if(step==8){
				txt("You don't know me! I'm -0, master of explosions! AHAHA!");
				next(50);
			}
			if(step==9){
				txt("Lord Counter will be happy if I will bring him your brain. So consider this as an honor that I will terminate you personally.");
				next();
			}
			if(step==10){
				txt("This battle will be like a final spectacle you will see! AHAHAHA!!!");
				next();
			}
			if(step==11){
				// Step 11 sets "end" instead of calling next, which passes control to the boss
				// setup in alarmTriggered.
				setAlarm("end", 10, true, true);
				step=-1;
			}
		}
	}

	@Override public void alarmTriggered(String aname){
		// The doors go and MinusZeroBoss is added at 7328,256 only on "end". Any other alarm name must
		// parse as a step number.
		if(aname.equalsIgnoreCase("end")){
			GameWorld.txtx=-1;
			GameWorld.chmus("tunesmith_pre-noise-channel-era.ogg");
			Engine.world.find("door1").destroy();
			Engine.world.find("door2").destroy();
			Engine.world.add(new MinusZeroBoss(7328,256));
			Engine.world.find("-0").destroy();
			destroy();
		}else step=Integer.parseInt(aname);
	}

	private void txt(String text){
		GameWorld.txt(text);
	}

	// schedules the following step; the alarm name carries the step number
	private void next(){
		// The default delay is 10. Example: at step 3 this sets alarm "4".
		setAlarm(++step+"", 10,true,true);
		step=-1;
	}

	private void next(int delay){
		// For example, next(50) at step 8 names the alarm "9" and waits 50 instead of the default
		// 10.
		setAlarm(++step+"", delay,true,true);
		step=-1;
	}

	void settalk(final String nametalk){
	// For example, "-0" at x 7328 with cameraX 7000 gives txtx 336.
	GameWorld.txtx=world.find(nametalk).x+8-world.camera.cameraX;
	}

	@Override public void removedFromWorld(){
		GameWorld.drawhud=1;
		Player.can=1;
	}
}
