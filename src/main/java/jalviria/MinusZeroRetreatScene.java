/*
 * Plays "-0" rising out of view, then a short scene under the black overlay, using the
 * step-and-alarm scheme: next names an alarm after the following step and alarmTriggered turns it
 * back into step. The constructor stops the music. On removal the player is made visible again,
 * and GameWorld's txtx, maxplansza, plansza and chlvl are set.
 */
package jalviria;

import selrolin.Player;
import selrolin.GameWorld;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;

public class MinusZeroRetreatScene extends Entity {
	// current cutscene step; -1 while waiting for the alarm of the next step
	private int step=0;
	public MinusZeroRetreatScene(float x, float y) {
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
				settalk("-0");
				txt("AHAHAHA!!");
				next();
			}
			if(step==2){
				txt("Yes, I'm done! Farewell!");
				next();
			}
			if(step==3){
				// "-0" gets "nofloat" and speed.y -4 for a delay of 75; step 4 then sets its y to
				// -33 directly.
				world.find("-0").setAlarm("nofloat", 1, true, true);
				world.find("-0").speed.y=-4;
				next(75);
			}
			if(step==4){
				world.find("-0").y=-33;
				Player.face=0;
				next();
			}
			if(step==5){
				Player.face=1;
				next();
			}
			if(step==6){
				Player.face=0;
				next();
			}
			if(step==7){
				Player.face=1;
				next(50);
			}
			if(step==8){
				GameWorld.drawblack=1;
				// The player is hidden here and made visible again only in removedFromWorld, so it
				// stays hidden through steps 9 to 13.
				world.find("Player").visible=false;
				next(140);
			}
			if(step==9){
				GameWorld.drawblack=0;
				// "-0" is moved to 7328,256 and given "float" again; step 10 then sets speed.y to
				// 0 once more.
				world.find("-0").x=7328;
				world.find("-0").y=256;
				world.find("-0").speed.y=0;
				world.find("-0").setAlarm("float", 1, true, true);
				next();
			}
			if(step==10){
				world.find("-0").speed.y=0;
				txt("Yes...");
				next();
			}
			if(step==11){
				txt("Everything is under control. If this will continue, then...");
				next();
			}
			if(step==12){
				txt("AHAHAHAHA!!!");
				next();
			}
			if(step==13){
				GameWorld.drawblack=1;
				setAlarm("end", 10, true, true);
				step=-1;
			}
		}
	}

	@Override public void alarmTriggered(String aname){
		// "end" only destroys the scene here; txtx is reset in removedFromWorld.
		if(aname.equalsIgnoreCase("end")){
			destroy();
		}else step=Integer.parseInt(aname);
	}

	private void txt(String text){
		GameWorld.txt(text);
	}

	// schedules the following step; the alarm name carries the step number
	private void next(){
		setAlarm(++step+"", 50,true,true);
		step=-1;
	}

	private void next(int delay){
		setAlarm(++step+"", delay,true,true);
		step=-1;
	}

	void settalk(final String nametalk){
	GameWorld.txtx=world.find(nametalk).x+8-world.camera.cameraX;
	}

	@Override public void removedFromWorld(){
		world.find("Player").visible=true;
		GameWorld.txtx=-1;
		// maxplansza is 10 here and 15 in QueenQuisaScene. plansza 99 and chlvl 1 are the same in both.
		GameWorld.maxplansza=10;
		GameWorld.plansza=99;
		GameWorld.chlvl=1;
	}
}
