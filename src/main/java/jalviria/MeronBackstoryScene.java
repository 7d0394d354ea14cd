package jalviria;

import selrolin.Player;
import selrolin.GameWorld;
import selrolin.FadeEffect;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;

/**
 * Dialogue scene chained by alarms. Each step calls next() or next(n), which parks step at -1 until
 * the alarm named after the following step fires.
 */
public class MeronBackstoryScene extends Entity
{
private int step=0;
float startY=0;
public MeronBackstoryScene( float x, float y )
{
super( x, y );
addType( "scene" );
name="scene";
}
public void update( GameContainer container, int delta )
throws SlickException
{
// Set on every update so the HUD and Player.can stay off until removedFromWorld sets them back to
// 1.
GameWorld.drawhud=0;
Player.can=0;
if (active)
{
if (step==0)
{
Player pl=(Player)world.find("Player");
pl.currentAnim="stand";
// The scene waits here while motiony returns true and continues on the first false.
if (pl.motiony(pl,5)==true)
pl.motiony(pl,5);
else
next();
}
if (step==1)
{
settalk("prof");
next();
}
if (step==2)
{
txt("Huh? Who are you, young man?");
next();
}
if (step==3)
{
// The jump animation plays for an alarm of 20, then the next step switches back to stand.
world.find("Player").currentAnim="jump";
next(20);
}
if (step==4)
{
world.find("Player").currentAnim="stand";
txt("Volt? My name is Meron. I didn't heard about you. Where are you from?");
next();
}
if (step==5)
{
world.find("Player").currentAnim="jump";
next(20);
}
if (step==6)
{
world.find("Player").currentAnim="stand";
txt("Whoa! You came from System #1 ?! That's a long way!");
next();
}
if (step==7)
{
txt("So, why are you here? I bet it's something important.");
next();
}
if (step==8)
{
world.find("Player").currentAnim="jump";
next(20);
}
if (step==9)
{
world.find("Player").currentAnim="stand";
txt("WHAT?! You want to defeat Counter? That's unthinkable!");
next();
}
if (step==10)
{
txt("But why? He created us! If you do it...well, I even don't know what will happen!");
next();
}
if (step==11)
{
txt("You CAN'T do it, do you hear me?!");
next();
}
if (step==12)
{
world.find("Player").currentAnim="jump";
next(20);
}
if (step==13)
{
world.find("Player").currentAnim="stand";
txt("Wait! What?");
next(50);
}
if (step==14)
{
txt("You say he wants to terminate everybody and everything because of your brain?");
next();
}
if (step==15)
{
txt("Then you must give it back to him, you thief!");
next();
}
if (step==16)
{
// startY is only recorded while it is 0 or less, so the first update of this step captures the
// player's y and later updates keep it.
if (startY<=0)
startY=world.find("Player").y;
world.find("Player").y=world.find("Player").y-3;
// The player rises 3 per update. From startY it passes startY-25 after 9 updates, 27 up.
if (world.find("Player").y<startY-25)
next(1);
}
if (step==17)
{
world.find("Player").y=world.find("Player").y+3;
// The player falls 3 per update until y is back at or below startY.
if (world.find("Player").y>=startY)
next(60);
}
if (step==18)
{
world.find("Player").currentAnim="jump";
next(20);
}
if (step==19)
{
world.find("Player").currentAnim="stand";
txt("You didn't steal it? You just woke up and then Counter's minions chased you?");
next(70);
}
if (step==20)
{
txt("Why does he want it so badly? And why did you get that brain? So many questions!");
next(100);
}
if (step==21)
{
txt("Look, young man. I don't think that Counter could do something like that.");
next();
}
if (step==22)
{
txt("You know, when he was created there was barely anything in his System.");
next();
}
if (step==23)
{
txt("But then the ground started to shake and everybody thought it is the end. Little Counter was alone, helpless.");
next();
}
if (step==24)
{
txt("Everybody cared only of themselves. Only one person took him and saved from certain termination.");
next();
}
if (step==25)
{
txt("Nobody knows who was that person. Counter called him his Master.");
next();
}
if (step==26)
{
txt("After that, Counter's Master showed him how to live. He also created other Systems.");
next();
}
if (step==27)
{
txt("But, after some time Counter's Master was wery weak and couldn't run much more. He said that Counter must continue what he did.");
next();
}
if (step==28)
{
txt("When he terminated, Counter was furious, but he didn't do anything wrong.");
next(50);
}
if (step==29)
{
txt("...this was Counter's shortened story. It is passed down to every generation.");
next();
}
if (step==30)
{
txt("So as you heard he never hurt anybody.");
next(65);
}
if (step==31)
{
txt("I won't stop you, Volt. It's your choice what you will do.");
next();
}
if (step==32)
{
txt("I just hope you will choose the right way.");
next(60);
}
if (step==33)
{
txt("Well, farewell, young man.");
next();
}
if (step==34)
{
world.add(new FadeEffect(0,0),1);
next();
}
if (step==35)
{
world.find("prof").destroy();
next();
}
if (step==36)
{
world.find("fade").setAlarm("del",1, true, true);
next(15);
}
if (step==37)
{
// Steps end at 37. After this, only the "end" alarm is pending.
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
}
}
