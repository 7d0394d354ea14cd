/*
 * Scripts the fakequeen encounter as alarm-chained numbered steps: it spawns the fakequeen NPC,
 * walks the player in, detaches the camera for the dialogue, then hides the player, sets its y to
 * 1536 and moves the queen while a FadeEffect covers the screen. Step 14 points the camera back at
 * the player, and the "end" alarm clears txtx and destroys the scene. removedFromWorld restores
 * the HUD, Player.can and the player's visibility.
 */
package jalviria;

import selrolin.Npc;
import selrolin.Player;
import selrolin.GameWorld;
import selrolin.FadeEffect;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;

/**
 * Scene steps are chained the same way: next() parks step at -1 until the alarm named after the next
 * step fires.
 */
public class FakeQueenScene extends Entity
{
private int step=0;
public FakeQueenScene( float x, float y )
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
world.add(new Npc(320, 864,"quisa","fakequeen"));
next(1);
}
if (step==1)
{
Player pl=(Player)world.find("Player");
pl.currentAnim="stand";
if (pl.motiony(pl,5)==true)
pl.motiony(pl,5);
else
next(1);
}
if (step==2)
{
settalk("fakequeen");
// The camera stops following during the dialogue; step 14 sets it back to follow the Player.
world.camera.setFollow(null);
next();
}
if (step==3)
{
txt("What do you think you are doing here?");
next();
}
if (step==4)
{
txt("This is the Crystal Palace. No strangers are allowed there!");
// A delay of 0 schedules step 5 with no pause after this line of dialogue.
next(0);
}
if (step==5)
{
world.find("Player").currentAnim="jump";
next(20);
}
if (step==6)
{
world.find("Player").currentAnim="stand";
txt("I don't want to hear anything from you! Get lost!");
next();
}
if (step==7)
{
GameWorld.boomsnd.play();
next();
}
if (step==8)
{
world.find("Player").height=16;
next(1);
}
if (step==9)
{
world.find("Player").visible=false;
next();
}
if (step==10)
{
txt("HMPH!");
world.find("Player").y=24*64;
next(10);
}
if (step==11)
{
world.add(new FadeEffect(0,0),1);
next();
}
if (step==12)
{
// Moves the queen to 12928, 640 (202*64, 10*64) while the fade covers the screen.
world.find("fakequeen").x=202*64;
world.find("fakequeen").y=10*64;
next();
}
if (step==13)
{
world.find("fade").setAlarm("del",1, true, true);
next(15);
}
if (step==14)
{
world.camera.setFollow(world.find("Player"));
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
GameWorld.drawhud=1;
Player.can=1;
System.gc();
// Undoes the hiding done at step 9, which left visible false until now.
world.find("Player").visible=true;
}
}
