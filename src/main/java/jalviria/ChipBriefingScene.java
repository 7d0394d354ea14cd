package jalviria;

import selrolin.Npc;
import selrolin.Player;
import selrolin.GameWorld;
import selrolin.LevelSelect;
import selrolin.FadeEffect;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;

import galrelio.Engine;

/**
 * Cutscene using the same alarm-driven step counter. The player is hidden and the cast is spawned
 * as Npc actors.
 */
public class ChipBriefingScene extends Entity{
	
	private int step = 0;
	
	public ChipBriefingScene(float x, float y) {
		super(x, y);
		addType("scene");
		name = "scene";
		// Also set here so the HUD is off before the first update.
		GameWorld.drawhud = 0;
	}

	@Override
	public void update(GameContainer gc, int delta) throws SlickException {
		GameWorld.drawhud = 0;
		Player.can = 0;
		if (active){
			// Reapplied every frame while active, not once.
			world.find("Player").visible = false;
			// The "float" alarm goes to -0, not to this scene, so it does not touch step.
			if (step==0) {GameWorld.drawblack=0;txt("What are you talking about?");world.add(new Npc(1024,255,"counter","count"));world.add(new Npc(1184,255,"doc","doc"));world.add(new Npc(1344,255,"chip","chip"));world.add(new Npc(1504,288,"-0i","-0"));world.find("-0").setAlarm("float", 1, true, true);next();}
			if (step==1) {world.find("Player").x=1248;next();}
				if (step==2) {settalk("chip");txt("But...");next();}
				if (step==3) {txt("He really is strong! I couldn't win!");next();}
				if (step==4) {settalk("count");txt("...");next(100);}
				if (step==5) {settalk("chip");txt("But Lord! I know something!");next();}
				if (step==6) {settalk("count");txt("What?");next();}
				if (step==7) {settalk("chip");txt("That being is approaching this castle!");next();}
				if (step==8) {settalk("doc");txt("We will protect you, Lord!");next();}
				if (step==9) {settalk("-0");txt("If he will make it here then my... AHAHAHA!");next();}
				if (step==10) {settalk("doc");txt("What are you talking about, -0 ?");next();}
				if (step==11) {settalk("-0");txt("Nothing!");next(40);}
				if (step==12) {settalk("count");txt("YES! It will be easier than I thought!");next();}
				if (step==13) {settalk("chip");txt("What?");next();}
				if (step==14) {settalk("count");txt("That being doesn't know this place, so we will be able to take the brain from it!");next();}
				if (step==15) {settalk("doc");txt("Hey, you are the best, Lord!");next();}
				if (step==16) {settalk("-0");txt("...");next();}
			// Setting step to -1 keeps "end" from being scheduled again on later frames.
			if (step==17) {world.add(new FadeEffect(0,0),1); setAlarm("end", 20, true, true); step=-1;}
			
		}
	}
	
	@Override
	public void alarmTriggered(String aname) {
		// Removes the four actors, sets plansza and maxplansza to 15 and adds a LevelSelect before this
		// scene destroys itself.
		if (aname.equalsIgnoreCase("end")) {Engine.world.find("count").destroy();Engine.world.find("doc").destroy();Engine.world.find("chip").destroy();Engine.world.find("-0").destroy();GameWorld.txtx=-1; GameWorld.maxplansza=15; GameWorld.plansza = 15; Engine.world.add(new LevelSelect(0,0),1);destroy();}
		else step=Integer.parseInt(aname);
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
	private void settalk(String nametalk){
		GameWorld.txtx= world.find(nametalk).x+8 - world.camera.cameraX;
	}
	/**
	 * Left empty, so drawhud and can are not restored when this scene ends.
	 */
	@Override
	public void removedFromWorld() {
	}

}
