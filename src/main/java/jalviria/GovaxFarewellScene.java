/*
 * Plays a farewell cutscene in alarm-chained numbered steps: the player walks in, m1 walks left,
 * stops and talks, walks right, stops and talks again, then a fade covers m1's removal. Each
 * step's next() or next(n) sets step to -1 and schedules the alarm named after the following step,
 * which alarmTriggered turns back into step. The "end" alarm clears txtx and destroys the scene.
 */
package jalviria;

import selrolin.Player;
import selrolin.GameWorld;
import selrolin.FadeEffect;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;

/**
 * Scene steps advance through alarms named after the next step. step is -1 while the scene waits.
 */
public class GovaxFarewellScene extends Entity
{
private int step=0;
public GovaxFarewellScene( float x, float y )
{
super( x, y );
addType( "scene" );
name="scene";
}
public void update( GameContainer container, int delta )
throws SlickException
{
GameWorld.drawhud=0;
Player.can=0;
if (active)
{
if (step==0)
{
Player pl=(Player)world.find("Player");
pl.currentAnim="stand";
if (pl.motiony(pl,5)==true)
pl.motiony(pl,5);
else
next();
}
if (step==1)
{
settalk("m1");
next();
}
if (step==2)
{
txt("Hey!");
next();
}
if (step==3)
{
// m1 keeps speed.x -1 until the alarm for step 4 fires 25 later and sets it to 0.
world.find("m1").speed.x=-1;
next(25);
}
if (step==4)
{
world.find("m1").speed.x=0;
next();
}
if (step==5)
{
settalk("m1");
txt("You made it, Volt! I think my lesson wasn't that bad.");
next(100);
}
if (step==6)
{
txt("So...I think that now you can go on your own. I must see the master of this system.");
next();
}
if (step==7)
{
// Same pattern to the right: speed.x stays 1 until step 8 sets it to 0 after a delay of 45.
world.find("m1").speed.x=1;
next(45);
}
if (step==8)
{
world.find("Player").currentAnim="jump";
world.find("m1").speed.x=0;
next(10);
}
if (step==9)
{
world.find("Player").currentAnim="stand";
settalk("m1");
txt("What? You dodn't know where to go?");
next();
}
if (step==10)
{
txt("Just go where you want. Nobody can stop you, Volt.");
next(100);
}
if (step==11)
{
txt("Oh, by the way. Do you see that block over there? Hit it if you want to exit the level you are in.");
next(50);
}
if (step==12)
{
txt("Bye, Volt. Maybe we will meet again.");
next();
}
if (step==13)
{
world.add(new FadeEffect(0,0),1);
next();
}
if (step==14)
{
// m1 is destroyed one step after the FadeEffect is added and one step before the fade gets its
// "del" alarm, so it disappears behind the fade.
world.find("m1").destroy();
next();
}
if (step==15)
{
world.find("fade").setAlarm("del",1, true, true);
next(15);
}
if (step==16)
{
setAlarm("end", 10, true, true);
step=-1;
}
}
}
public void alarmTriggered(String aname)
{
if (aname.equalsIgnoreCase("end"))
{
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
void settalk(String nametalk)
{
GameWorld.txtx=world.find(nametalk).x+8-world.camera.cameraX;
}
public void removedFromWorld()
{
// Turns the HUD and Player.can back on, since every update of this scene set them to 0.
GameWorld.drawhud=1;
Player.can=1;
System.gc();
}
}
