/*
 * Plays the opening cutscene as numbered steps: update runs the current step once, next sets an
 * alarm named with the following step number and parks step at -1, and alarmTriggered parses that
 * name back into step. On every frame the HUD flag and Player.can are held at 0. When the final
 * "end" alarm destroys the entity, removedFromWorld sets both back to 1. Steps look up entities by
 * name, so each name must exist when its step runs.
 */
package jalviria;

import selrolin.Npc;
import selrolin.Player;
import selrolin.GameWorld;
import selrolin.FadeEffect;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;

import galrelio.Engine;

/**
 * Intro cutscene. Each step runs once, sets an alarm named after the following step, then parks step
 * at -1 until that alarm fires.
 */
public class GovaxTutorialScene extends Entity {
	// current cutscene step; -1 while waiting for the alarm of the next step
	private int step=0;
	public GovaxTutorialScene(float x, float y) {
		super(x, y);
		addType("scene");
		name="scene";
	}

	@Override public void update(GameContainer container, int delta)
	throws SlickException{
		GameWorld.drawhud=0;
		Player.can=0;
		if(active){
			// Steps are separate ifs, not else-if. Each step must end in next() or step=-1, or it
			// runs again next frame. Step 0 repeats until motiony returns false.
			if(step==0){
				// Step 0: while the first motiony call returns true, it is called a second time in
				// the same frame; the first false result schedules step 1 after the default delay.
				Player pl=(Player)world.find("Player");
				pl.currentAnim="stand";
				if(pl.motiony(pl, 5))pl.motiony(pl,5); else next();
			}
			if(step==1){
				// Steps 1 and 35 both send "del" to the entity named "fade", so one must exist at
				// each point; step 34 adds a FadeEffect before step 35 runs.
				world.find("fade").setAlarm("del",1,true,true);
				world.find("Player").currentAnim="walk";
				world.add(new Npc(300, 450, "npc1", "m1"));
				next();
			}
			if(step==2){
				Player.face=0;
				next();
			}
			if(step==3){
				Player.face=1;
				next();
			}
			if(step==4){
				GameWorld.drawwhite=1;
				next();
			}
			if(step==5){
				GameWorld.drawwhite=0;
				world.find("Player").currentAnim="stand";
				settalk("m1");
				// In this class only settalk and the "end" alarm change GameWorld.txtx, so the
				// later txt lines keep the position set here.
				txt("!!!");
				next();
			}
			if(step==6){
				// The falling object is placed 5 left of the player at y 150. Step 7 gives it
				// speed.y 8 for a delay of 35, and step 8 destroys it, so "brain" must still be
				// found then.
				world.add(new Npc(world.find("Player").x-5, 150, "brain", "brain"));
				world.find("m1").speed.x=-1;
				next(30);
			}
			if(step==7){
				world.find("brain").speed.y=8;
				next(35);
			}
			if(step==8){
				GameWorld.drawwhite=1;
				world.find("brain").destroy();
				next(40);
			}
			if(step==9){
				GameWorld.drawwhite=0;
				world.find("m1").speed.x=0;
				settalk("m1");
				txt("Wha...What was that?");
				next();
			}
			if(step==10){
				txt("Hey, you! Everything OK? The thing that fallen a moment ago...what was that?");
				next();
			}
			if(step==11){
				world.find("Player").currentAnim="jump";
				next(50);
			}
			if(step==12){
				world.find("Player").currentAnim="stand";
				txt("You don't know? And what's your name by the way?");
				next();
			}
			if(step==13){
				Player.face=0;
				next();
			}
			if(step==14){
				Player.face=1;
				next();
			}
			if(step==15){
				Player.face=0;
				next();
			}
			if(step==16){
				Player.face=1;
				next();
			}
			if(step==17){
				txt("I mean, your 'name' variable...");
				next();
			}
			if(step==18){
				world.find("Player").currentAnim="jump";
				next(50);
			}
			if(step==19){
				world.find("Player").currentAnim="stand";
				txt("Volt, huh? I'm Govax. ");
				next();
			}
			if(step==20){
				txt("Who are you? I didn't see you before.");
				next(100);
			}
			if(step==21){
				txt("What? You don't know how you appeared here? Well, I don't know either. But don't worry, I can tell you a bit about this world.");
				next();
			}
			if(step==22){
				txt("HP means Health Points. If it drops to 0, you are terminated!");
				next(10);
			}
			if(step==23){
				txt("You use AP to activate some functions.");
				next(10);
			}
			if(step==24){
				txt("All functions require memory to work. You can increase HP, AP or Memory when your level goes up.");
				next(10);
			}
			if(step==25){
				txt("Most enemies can be terminated by jumping on them. But look out for spiked enemies!");
				next(10);
			}
			if(step==26){
				txt("When you terminate 25 enemies, your level goes up. You can check that in the menu that opens when you press ESC.");
				next(10);
			}
			if(step==27){
				txt("In the 'Functions' menu you install and uninstall functions. It's pretty easy!");
				next(10);
			}
			if(step==28){
				txt("Passive functions can be installed or uninstalled by pressing F key. These functions runs all the time and require no AP to work.");
				next(10);
			}
			if(step==29){
				txt("Active functions have to be assigned to one of these keys to work: A, S or D. Simply press your choosen key to assign a function to it. You use that key to start this function.");
				next(10);
			}
			if(step==30){
				txt("Of course only one active function can be assigned to one key. Oh, and if you want to uninstall an active function, simply press the key you assigned to it in the 'Functions' menu.");
				next(10);
			}
			if(step==31){
				txt("The 'Items' menu shows the items you have, no surprise here. You use items with the press of 'F' key.");
				next(10);
			}
			if(step==32){
				txt("OK, I think I already have bored you.");
				next(100);
			}
			if(step==33){
				txt("Hmm...now that i think of it...I think I saw a function lying somewhere near. Maybe you will go and look for it? I will wait for you at the other side of this level!");
				next();
			}
			if(step==34){
				Engine.world.camera.setFollow(world.find("Player"));
				world.add(new FadeEffect(0,0),1);
				next();
			}
			if(step==35){
				world.find("m1").destroy();
				world.find("fade").setAlarm("del",1,true,true);
				next(15);
			}
			if(step==36){
				// A new Npc found as "m1" is added at 25216,544 after step 35 destroyed the first
				// one. This step sets "end" instead of calling next, so no step 37 is ever
				// scheduled.
				world.add(new Npc(25216, 544, "npc1", "m1"));
				setAlarm("end", 10, true, true);
				step=-1;
			}
		}
	}

	/**
	 * Each alarm this entity sets is either "end", matched ignoring case, or a step number from
	 * next; any other name would make parseInt throw NumberFormatException.
	 */
	@Override public void alarmTriggered(String aname){
		if(aname.equalsIgnoreCase("end")){
			GameWorld.txtx=-1;
			destroy();
		}else step=Integer.parseInt(aname);
	}

	private void txt(String text){
		GameWorld.txt(text);
	}

	// schedules the following step; the alarm name carries the step number
	private void next(){
		// The default delay is 50. Example: at step 5 this sets alarm "6" and step -1; when it fires,
		// alarmTriggered sets step to 6.
		setAlarm(++step+"", 50,true,true);
		step=-1;
	}

	private void next(int delay){
		// Works like next() but with a chosen delay; ++step runs before the concatenation, so
		// next(30) at step 6 names the alarm "7".
		setAlarm(++step+"", delay,true,true);
		step=-1;
	}

	void settalk(final String nametalk){
	// Puts the text at the speaker's screen x plus 8: an entity at x 300 with cameraX 100 gives
	// txtx 208.
	GameWorld.txtx=world.find(nametalk).x+8-world.camera.cameraX;
	}

	@Override public void removedFromWorld(){
		// Reverses the per-frame flags from update, then requests garbage collection.
		GameWorld.drawhud=1;
		Player.can=1;
		System.gc();
	}
}
