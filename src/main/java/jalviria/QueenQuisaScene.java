/*
 * Plays a cutscene in which the speaker "chip" talks, and the player is then moved to 12768,1508
 * beside a new Npc found as "q", which blinks out after its lines. It uses the same step-and-alarm
 * scheme: next sets an alarm named after the following step and parks step at -1, and
 * alarmTriggered parses it back. "end" removes "q" and stops the music before destroying the
 * scene.
 */
package jalviria;

import selrolin.Npc;
import selrolin.Player;
import selrolin.GameWorld;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;

public class QueenQuisaScene extends Entity {
	// current cutscene step; -1 while waiting for the alarm of the next step
	private int step=0;
	public QueenQuisaScene(float x, float y) {
		super(x, y);
		addType("scene");
		name="scene";
		GameWorld.music.stop();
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
				world.find("Player").currentAnim="stand";
				Player.face=1;
				GameWorld.drawblack=0;
				settalk("chip");
				txt("WHAATT? Uncool!");
				next();
			}
			if(step==2){
				txt("I'm out of here!");
				next();
			}
			if(step==3){
				GameWorld.drawblack=1;
				// The Npc and the player's new position are set while drawblack is 1; step 4
				// clears it after a delay of 75.
				world.add(new Npc(12992,1472, "quisa", "q"));
				world.find("Player").x=12768;
				world.find("Player").y=1508;
				next(75);
			}
			if(step==4){
				GameWorld.chmus("synthwright_interstellar-blues-vrc7.ogg");
				GameWorld.drawblack=0;
				settalk("q");
				txt("Who..who are you?");
				next();
			}
			if(step==5){
				world.find("Player").currentAnim="jump";
				next(25);
			}
			if(step==6){
				world.find("Player").currentAnim="stand";
				next();
			}
			if(step==7){
				txt("Volt..are you one of Counter's minions?");
				next();
			}
			if(step==8){
				world.find("Player").currentAnim="jump";
				next(10);
			}
			if(step==9){
				world.find("Player").currentAnim="stand";
				next();
			}
			if(step==10){
				txt("I'm Queen Quisa...");
				next();
			}
			if(step==11){
				txt("Please...I can't run any longer...please...");
				next();
			}
			if(step==12){
				txt("...defeat Counter..");
				next();
			}
			if(step==13){
				// Steps 13 to 19 switch the visibility of "q" every 10, end with it hidden, and
				// hold for 100 before step 20.
				world.find("q").visible=false;
				next(10);
			}
			if(step==14){
				world.find("q").visible=true;
				next(10);
			}
			if(step==15){
				world.find("q").visible=false;
				next(10);
			}
			if(step==16){
				world.find("q").visible=true;
				next(10);
			}
			if(step==17){
				world.find("q").visible=false;
				next(10);
			}
			if(step==18){
				world.find("q").visible=true;
				next(10);
			}
			if(step==19){
				world.find("q").visible=false;
				next(100);
			}
			if(step==20){
				GameWorld.drawblack=1;
				setAlarm("end", 10, true, true);
				step=-1;
			}
		}
	}

	@Override public void alarmTriggered(String aname){
		if(aname.equalsIgnoreCase("end")){
			// The Npc "q" added in step 3 must still be found here.
			world.find("q").destroy();
			GameWorld.music.stop();
			destroy();
		}
		else step=Integer.parseInt(aname);
	}

	private void txt(String text){
		GameWorld.txt(text);
	}

	// schedules the following step; the alarm name carries the step number
	private void next(){
		// The default delay is 50. Example: at step 12 this sets alarm "13".
		setAlarm(++step+"", 50,true,true);
		step=-1;
	}

	private void next(int delay){
		// For example, next(25) at step 5 sets alarm "6" with delay 25.
		setAlarm(++step+"", delay,true,true);
		step=-1;
	}

	void settalk(final String nametalk){
	GameWorld.txtx=world.find(nametalk).x+8-world.camera.cameraX;
	}

	@Override public void removedFromWorld(){
		// Changes the music to "no.ogg" and stops it, forces the player visible and clears txtx to
		// -1 before the level values below are set.
		GameWorld.chmus("no.ogg");
		GameWorld.music.stop();
		world.find("Player").visible=true;
		GameWorld.txtx=-1;
		// maxplansza is 15 here and 10 in MinusZeroRetreatScene. plansza 99 and chlvl 1 match.
		GameWorld.maxplansza=15;
		GameWorld.plansza=99;
		GameWorld.chlvl=1;
	}
}
