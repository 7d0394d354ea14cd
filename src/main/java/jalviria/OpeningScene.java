/*
 * Plays the opening cutscene with four NPCs named count, doc, chip and -0, in alarm-chained
 * numbered steps. Each step's next() or next(n) sets step to -1 and schedules the alarm named
 * after the following step; alarmTriggered turns that name back into step. Midway doc rises and
 * falls back with a switch sound, then moves off at speed.x 4. The last step adds a FadeEffect
 * and, 20 later, the "end" alarm destroys all four NPCs and the scene. removedFromWorld then sets
 * GameWorld's maxplansza and plansza to 0 and chlvl to 1.
 */
package jalviria;

import selrolin.Npc;
import selrolin.Player;
import selrolin.GameWorld;
import selrolin.FadeEffect;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.Sound;

import galrelio.Engine;

/**
 * Scripted scene run by step: each update runs the block whose number matches step. next() sets step to
 * -1 and schedules an alarm named after the following step.
 */
public class OpeningScene extends Entity
{
private int step=0;
private Sound switchSound;
public OpeningScene( float x, float y )
{
super( x, y );
addType( "scene" );
name="scene";
try {
switchSound=new Sound("data/switch.wav");
} catch (SlickException e) {
}
// The HUD is turned off at construction, before the first update runs.
GameWorld.drawhud=0;
}
public void update( GameContainer container, int delta )
throws SlickException
{
// This is set again on every update, so the HUD and Player.can stay off for the whole scene, not
// just its first frame.
GameWorld.drawhud=0;
Player.can=0;
if (active)
{
if (step==0)
{
txt("Is the brain complete?");
world.add(new Npc(1024,255,"counter","count"));
world.add(new Npc(1184,255,"doc","doc"));
world.add(new Npc(1344,255,"chip","chip"));
world.add(new Npc(1504,288,"-0i","-0"));
// -0 gets a "float" alarm with delay 1 right after it is added.
world.find("-0").setAlarm("float",1, true, true);
next();
}
if (step==1)
{
world.find("Player").x=1248;
next();
}
if (step==2)
{
settalk("doc");
txt("It should be here soon, my lord.");
next();
}
if (step==3)
{
settalk("count");
txt("Good. I have further plans with it later.");
next();
}
if (step==4)
{
settalk("doc");
txt("Why is that little brain so special? You made hundreds of these!");
next();
}
if (step==5)
{
settalk("count");
txt("I cannot tell you now. You will see later.");
next();
}
if (step==6)
{
settalk("chip");
txt("So, a secret plan...? I'm excited to think about it!");
next(150);
}
if (step==7)
{
settalk("doc");
txt("Oh, the brain is ready! It is going there! My lord it is ready!!!!");
next();
}
if (step==8)
{
// doc rises 3 per update; y below starty-50 first holds after 17 updates, 51 above starty.
world.find("doc").y=world.find("doc").y-3;
if (world.find("doc").y<world.find("doc").starty-50)
{
switchSound.play();
next(1);
}
}
if (step==9)
{
// Falling 3 per update from starty-51 takes 17 updates to reach starty again, and then step 10 is
// scheduled.
world.find("doc").y=world.find("doc").y+3;
if (world.find("doc").y>=world.find("doc").starty)
{
next(1);
}
}
if (step==10)
{
txt("Whoops!");
next();
}
if (step==11)
{
settalk("count");
txt("Is there a problem?");
next();
}
if (step==12)
{
settalk("chip");
txt("What's up, doc? Something happened?");
next();
}
if (step==13)
{
settalk("doc");
txt("No, it is nothing...");
next();
}
if (step==14)
{
txt("O...o.k I will bring the brain now...");
next();
}
if (step==15)
{
world.find("doc").speed.x=4;
next();
}
if (step==16)
{
settalk("count");
txt("What? What was that?");
next();
}
if (step==17)
{
settalk("-0");
txt("He pressed the 'garbage' button. So it means that the brain...will fall in one of the Systems. AHAHAHA!!!");
next();
}
if (step==18)
{
settalk("count");
txt("It's not funny, -0 ! I need that brain!");
next(100);
}
if (step==19)
{
world.add(new FadeEffect(0,0),1);
setAlarm("end", 20, true, true);
step=-1;
}
}
}
public void alarmTriggered(String aname)
{
if (aname.equalsIgnoreCase("end"))
{
Engine.world.find("count").destroy();
Engine.world.find("doc").destroy();
Engine.world.find("chip").destroy();
Engine.world.find("-0").destroy();
switchSound=null;
GameWorld.txtx=-1;
destroy();
}
else
step = Integer.parseInt(aname);
}
private void txt(String text)
{
GameWorld.txt(text);
}
//schedule the next step; the scene idles (step=-1) until the alarm fires
private void next()
{
setAlarm(step+1+"", 50, true, true);
step=-1;
}
private void next(int delay)
{
setAlarm(step+1+"", delay, true, true);
step=-1;
}
private void settalk(String nametalk)
{
GameWorld.txtx=world.find(nametalk).x+8-world.camera.cameraX;
}
public void removedFromWorld()
{
// Unlike the other scenes, this does not set drawhud or Player.can back to 1.
GameWorld.maxplansza=0;
GameWorld.plansza=0;
GameWorld.chlvl=1;
}
}
