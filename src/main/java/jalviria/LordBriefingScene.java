/*
 * Plays a briefing among count, doc and chip, later joined by -0, with the player hidden, and ends
 * in a fade and the level select. Each step block either shows a line and calls next(), or moves
 * Npcs a few pixels per update until they reach a position. next() arms an alarm named with the
 * next step and parks step at -1, and alarmTriggered turns that name back into step. The "end"
 * alarm destroys the four Npcs, sets both level counters to 10, adds a LevelSelect and removes the
 * scene. settalk supplies the speaker x for each line.
 */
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

// sceneLordBriefing
public class LordBriefingScene extends Entity {
    /**
     * Current step; -1 while an alarm is pending.
     */
    private int step=0;
    public LordBriefingScene(float x, float y) {
        super(x, y);
        addType("scene");
        name="scene";
        // The HUD is already turned off at construction.
        GameWorld.drawhud=0;
    }
    
    @Override
    public void update(GameContainer gc, int delta) throws SlickException {
        GameWorld.drawhud=0;
        Player.can=0;
        if (active) {
            // The player stays hidden on every active update.
            world.find("Player").visible=false;
            if (step==0) {
            	GameWorld.drawblack=0;
                txt("But Lord!");
            	// count is placed at x=1024, doc at 1184 and chip at 1344, all at y=255.
            	world.add(new Npc(64*16, 255, "counter", "count"));
                world.add(new Npc(74*16, 255, "doc", "doc"));
            	world.add(new Npc(84*16, 255, "chip", "chip"));
                next();
            }
            if (step==1) {
                // The invisible player is placed at x=1248.
                world.find("Player").x=1248;
                next();
            }
            if (step==2) {
                settalk("chip");
                txt("Why don't you want to tell us?");
                next();
            }
            if (step==3) {
                settalk("doc");
                txt("Yeah, why? What is that brain for?"); 
                next();
            }
            if (step==4) {
                settalk("count");
                txt("...");
                next(100);
            }
            if (step==5) {
                txt("I think I can tell you now...");
                next();
            }
            if (step==6) {
                txt("You see, I created it because I had to continue something...");
                next(150);
            }
            if (step==7) {
                txt("...Something that somebody told me to do..");
                next(50);
            }
            
            if (step==8) {
                // -0 starts at y=544, below the others, and rises in step 9.
                world.add(new Npc(94*16, 544, "-0i", "-0"));
                next();
            }
            if (step==9) {
                world.find("-0").y-=5;
                // Rises 5 per update until below 288. From 544, 51 updates give 289, and the 52nd
                // gives 284, which is clamped to 288.
                if (world.find("-0").y<255+33) {
                    world.find("-0").y=255+33;
                    next(1);
                }
            }
            if (step==10) {
                // starty is recorded from the clamped y before the float alarm is armed on -0.
                world.find("-0").starty=world.find("-0").y;
                world.find("-0").setAlarm("float", 1, true, true);
                settalk("-0");
                txt("What were you talking about?");
                next(1);
            }
            if (step==11) {
                settalk("count");
                txt("Nothing!");
                next(40);
            }
            if (step==12) {
                settalk("doc");
                txt("But Lord!");
                next();
            }
            if (step==13) {
                settalk("count");
                txt("Did you get the brain?");
                next();
            }
            if (step==14) {
                settalk("-0");
                txt("So, the brain?");
                next();
            }
            if (step==15) {
                txt("I don't have it. But I found out something more valuable - the person that possesses it is really powerful.");
                next();
            }
            if (step==16) {
            	txt("We could use him to take over all the Systems again.");
                next();
            }
            if (step==17) {
            	settalk("count");
                txt("But...what for? I need that brain to..."); 
            	next(100);
            }
            if (step==18) {
                txt("...revive somebody...");
                next();
            }
            if (step==19) {
                settalk("-0");
                txt("Who cares about the past? Just think about it: you as a great ruler of ALL Systems!");
                next();
            }
            if (step==20) {
                txt("Master of creation and deletion!");
                next(200);
            }
            if (step==21) {
                settalk("count");
                txt("That's...but...");
                next();
            }
            if (step==22) {
                txt("Do you know where...that being...is?");
                next();
            }
            if (step==23) {
            	world.find("doc").y-=3;
            	world.find("chip").y-=3;
            	// doc and chip rise 3 per update together, and the step waits until both are more
            	// than 50 above their own starty.
            	if (world.find("doc").y<world.find("doc").starty-50 && world.find("chip").y<world.find("chip").starty-50)
            		next(1);
            }
            if (step==24) {
            	world.find("doc").y+=3;
                world.find("chip").y+=3;
            	// Lowers both until each y is at or past its starty, and only then moves on.
            	if (world.find("doc").y>=world.find("doc").starty && world.find("chip").y>=world.find("chip").starty) 
            		next(1);
            }
            if (step==25) {
                settalk("chip");
                txt("What?! What about your plans, Lord?"); 
                next();
            }
            if (step==26) {
                settalk("count");
                txt("I think he's right. Who cares about the past?"); 
                next();
            }
            if (step==27) {
                settalk("doc");
                txt("So, what are we doing now?"); 
                next();
            }
            if (step==28) {
                settalk("count");
                txt("We must find that being and the brain! -0, do you know where it is?"); 
                next();
            }
            if (step==29) {
                settalk("-0");
                txt("AHAHAHA...I don't think so!"); 
                next();
            }
            if (step==30) {
                settalk("count");
                txt("So, we will search everywhere! We must find it!"); 
                next();
            }
            if (step==31) {
                settalk("count");
                txt("Chip, now is your turn to find that being."); 
                next();
            }
            if (step==32) {
                settalk("chip");
                txt("OK, Lord! I will go to System #3 !"); 
                next();
            }
            if (step==33) {
                // chip moves sideways at speed 4 while count's next line is shown.
                world.find("chip").speed.x=4;
                settalk("count");
                txt("And you, -0! You will use your explosive skills to destroy every town and search for the brain!"); 
                next(40);
            }
            if (step==34) {
                world.find("-0").setAlarm("nofloat", 1, true, true);
        		// -0 drops away at speed 5 while count speaks.
        		world.find("-0").speed.y=5;
                settalk("count");
                txt("I feel like I found the reason to run, Doc...At last..."); 
                next();
            }
            // Koniec dialogu ~'''
            if (step==35) {
                // The end alarm fires 20 ticks after FadeEffect is added.
                world.add(new FadeEffect(0, 0), 1);
                setAlarm("end",20,true,true); 
                step=-1;
            }
              
        }
    }
    
    @Override
    public void alarmTriggered(String aname) {
        // Names other than "end" are step numbers produced by next.
        if (aname.equalsIgnoreCase("end")) {
        	// Destroy the remaining characters
        	Engine.world.find("count").destroy();
        	Engine.world.find("doc").destroy();
        	Engine.world.find("chip").destroy();
        	Engine.world.find("-0").destroy();
        	
            GameWorld.txtx=-1;
            // Both level counters are set to 10 here, versus 5 in DocBriefingScene.
            GameWorld.maxplansza=10;
            GameWorld.plansza=GameWorld.maxplansza;
            Engine.world.add(new LevelSelect(0, 0), 1);
            destroy();
        }
        else step=Integer.parseInt(aname);
    }
    
    private void txt(String text) {
        GameWorld.txt(text);
    }
    
    private void next() {
        setAlarm((++step)+"", 50, true, true);
        step=-1;
    }
    
    private void next(int delay) {
        setAlarm((++step)+"", delay, true, true);
        step=-1;
    }
    
    private void settalk(String s) {
        // Screen x of the speaker is world x plus 8 minus cameraX; for chip at 1344 with cameraX
        // 1000, this gives 352.
        GameWorld.txtx=world.find(s).x+8-world.camera.cameraX;
    }
    
    /**
     * Empty, so drawhud and Player.can are not restored here.
     */
    @Override
    public void removedFromWorld() {
    }
}
