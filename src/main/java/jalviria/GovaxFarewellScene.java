package jalviria;

import selrolin.Player;
import selrolin.GameWorld;
import selrolin.FadeEffect;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;

/**
 * Scene steps advance through alarms named after the next step. tm is -1 while the scene waits.
 */
public class GovaxFarewellScene extends Entity
{
private int tm=0;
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
if (tm==0)
{
Player pl=(Player)world.find("Player");
pl.currentAnim="stand";
// The scene holds step 0 while motiony returns true.
if (pl.motiony(pl,5)==true)
pl.motiony(pl,5);
else
next();
}
if (tm==1)
{
settalk("m1");
next();
}
if (tm==2)
{
txt("Hey!");
next();
}
if (tm==3)
{
((Entity)world.find("m1")).speed.x=-1;
next(25);
}
if (tm==4)
{
((Entity)world.find("m1")).speed.x=0;
next();
}
if (tm==5)
{
settalk("m1");
txt("You made it, Volt! I think my lesson wasn't that bad.");
next(100);
}
if (tm==6)
{
txt("So...I think that now you can go on your own. I must see the master of this system.");
next();
}
if (tm==7)
{
((Entity)world.find("m1")).speed.x=1;
next(45);
}
if (tm==8)
{
world.find("Player").currentAnim="jump";
((Entity)world.find("m1")).speed.x=0;
next(10);
}
if (tm==9)
{
world.find("Player").currentAnim="stand";
settalk("m1");
txt("What? You dodn't know where to go?");
next();
}
if (tm==10)
{
txt("Just go where you want. Nobody can stop you, Volt.");
next(100);
}
if (tm==11)
{
txt("Oh, by the way. Do you see that block over there? Hit it if you want to exit the level you are in.");
next(50);
}
if (tm==12)
{
txt("Bye, Volt. Maybe we will meet again.");
next();
}
if (tm==13)
{
world.add(new FadeEffect(0,0),1);
next();
}
if (tm==14)
{
world.find("m1").destroy();
next();
}
if (tm==15)
{
world.find("fade").setAlarm("del",1, true, true);
next(15);
}
if (tm==16)
{
// The final step sets no numbered alarm, so only "end" follows.
setAlarm("end", 10, true, true);
tm=-1;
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
tm = Integer.parseInt(aname);
}
private void txt(String text)
{
GameWorld.txt(text);
}
//schedule the next step; the scene idles (tm=-1) until the alarm fires
private void next()
{
setAlarm(tm+1+"", 50, true, true);
tm=-1;
}
private void next(int i)
{
setAlarm(tm+1+"", i, true, true);
tm=-1;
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
