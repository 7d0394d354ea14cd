/*
 * Runs a cutscene as a chain of numbered steps: update runs the block matching step, each block
 * calls next() or next(n) to schedule an alarm named after the following step, and alarmTriggered
 * parses that name back into step. It walks the player in, spawns the doc NPC, shows dialogue, and
 * slides a bullet NPC left until it passes m1, which is then destroyed. The "end" alarm adds a
 * DocBoss where doc stood, changes the music and destroys the bullets and the scene. Every update
 * sets the HUD and Player.can to 0; removedFromWorld sets them back to 1.
 */
package jalviria;

import selrolin.Npc;
import selrolin.Player;
import selrolin.GameWorld;

import solmedor.DocBoss;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;

import galrelio.Engine;

/**
 * Scene steps run one per alarm. next() keeps step at -1 between them.
 */
public class DocEntryScene extends Entity
{
private int step=0;
public DocEntryScene( float x, float y )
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
// While pl.motiony(pl,5) returns true it is called again in the same update; the first false
// result schedules step 1.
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
Engine.world.add(new Npc(7520, 351,"doc","doc"));
settalk("m1");
txt("Volt?! What are you doing here?");
Engine.world.find("finish").destroy();
next();
}
if (step==2)
{
txt("Look how they destroyed this castle...");
next();
}
if (step==3)
{
txt("Volt...I think you must know something...");
next(50);
}
if (step==4)
{
txt("I am...master of this System...");
next();
}
if (step==5)
{
GameWorld.txtx=-1;
if (world.find("bullet")==null)
world.add(new Npc(7520, 416,"lbullet","bullet"));
// The bullet moves 4 left per update until its x is below m1's x; spawned at 7520, after n updates
// it sits at 7520-4n.
if (world.find("bullet")!=null)
{
if (world.find("bullet").x<world.find("m1").x)
{
GameWorld.drawwhite=1;
world.find("m1").destroy();
next();
}
else
world.find("bullet").x=world.find("bullet").x-4;
}
}
if (step==6)
{
GameWorld.drawwhite=0;
world.find("bullet").destroy();
txt("Whoops, I think I have missed... For the first time!");
next();
}
if (step==7)
{
world.find("doc").x=7296;
next(140);
}
if (step==8)
{
settalk("doc");
txt("Hey, my incredible laser gun shows me that you are that thing that has Counter's newest brain!");
next();
}
if (step==9)
{
world.find("Player").currentAnim="jump";
next(50);
}
if (step==10)
{
world.find("Player").currentAnim="stand";
next(100);
}
if (step==11)
{
txt("What do you say? I have terminated master of this system?");
next();
}
if (step==12)
{
txt("Yeah, cool. Who cares. Now, let me take that brain from you. It WILL hurt, I promise.");
next();
}
if (step==13)
{
setAlarm("end", 10, true, true);
// Setting step to -1 stops every block from running again while the "end" alarm is pending.
step=-1;
}
}
}
public void alarmTriggered(String aname)
{
if (aname.equalsIgnoreCase("end"))
{
GameWorld.txtx=-1;
GameWorld.chmus("stereochan_pre-noise-channel-era.ogg");
// DocBoss is placed at doc's position, so this must run before doc is destroyed on the next line.
Engine.world.add(new DocBoss(world.find("doc").x,world.find("doc").y));
Engine.world.find("doc").destroy();
for (int i=0;i<Engine.world.findEntityWithType("bullet").size();i++)
{
Engine.world.findEntityWithType("bullet").get(i).destroy();
}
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
// Places the dialogue at the speaker's screen x plus 8: a speaker at x 7296 with cameraX 7000
// gives txtx 304.
GameWorld.txtx=world.find(nametalk).x+8-world.camera.cameraX;
}
public void removedFromWorld()
{
// Only the HUD and Player.can are restored here; txtx was already reset by the "end" alarm.
GameWorld.drawhud=1;
Player.can=1;
}
}
