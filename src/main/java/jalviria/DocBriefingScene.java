/*
 * Plays a briefing with the player hidden. It spawns count, chip, -0 and doc as Npcs and shows
 * their lines one step at a time. next() arms an alarm named with the next step number and parks
 * step at -1, and alarmTriggered parses the name back into step. Doc's climb in step 9 runs on
 * every update until it reaches its height. The "end" alarm destroys the four Npcs, sets both
 * level counters to 5, adds a LevelSelect and removes the scene.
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

// DocBriefing - cutseena
public class DocBriefingScene extends Entity {
    /**
     * Script position; -1 while an alarm is pending.
     */
    private int step=0;
    public DocBriefingScene(float x, float y) {
        super(x, y);
        addType("scene");
        name="scene";
        // HUD drawing is switched off at construction, before the first update runs.
        GameWorld.drawhud=0;
    }
    
    @Override
    public void update(GameContainer gc, int delta) throws SlickException {
        GameWorld.drawhud=0;
        Player.can=0;
        if (active) {
            // The player is hidden on every active update.
            world.find("Player").visible=false;
            if (step==0) {
                GameWorld.drawblack=0;
                txt("Where is he so long?");
            	// Npc x positions are multiples of 16: count at 1024, chip at 1344, and -0 at
            	// 1504, placed 33 lower than the others.
            	world.add(new Npc(64*16, 255, "counter", "count"));
            	world.add(new Npc(84*16, 255, "chip", "chip"));
            	world.add(new Npc(94*16, 255+33, "-0i", "-0"));
                world.find("-0").setAlarm("float", 1, true, true);
                next();
            }
            if (step==1) {
                // The hidden player is moved to x=1248 one step after the Npcs are added.
                world.find("Player").x=1248;
                next();
            }
            if (step==2) {
                settalk("chip");
                txt("I bet he got lost or something");
                next();
            }
            if (step==3) {
                settalk("count");
                txt("Don't make fun of that, Chip. This is not a funny moment.");
                next();
            }
            if (step==4) {
                settalk("chip");
                txt("OK....");
                next();
            }
            if (step==5) {
                settalk("chip");
                txt("But, why? Why is that brain so...important?");
                next();
            }
            if (step==6) {
                settalk("count");
                txt("I will tell you later.");
                next(150);
            }
            if (step==7) {
                // A speaker position of -1 is used for this line, which doc speaks before it is
                // added in step 8.
                GameWorld.txtx=-1;
                txt("My lord!");
                next();
            }
            if (step==8) {
                // doc starts at y=479, and step 9 raises it to 255.
                world.add(new Npc(74*16, 479, "doc", "doc"));
                next();
            }
            if (step==9) {
                world.find("doc").y-=8;
                // Climbs 8 per update. From 479, y reaches 255 after 28 updates, which is not
                // below 255, so the 29th update gives 247 and y is clamped back to 255.
                if (world.find("doc").y<255) {
                    world.find("doc").y=255;
                    next(1);
                }
            }
            if (step==10) {
                // Pause step with a delay of 1.
                next(1);
            }
            if (step==11) {
                settalk("doc");
                txt("My lord! I am so sorry! But that stupid little...being...");
                next();
            }
            if (step==12) {
                settalk("count");
                txt("What? Who? Do you have that brain?");
                next();
            }
            if (step==13) {
                settalk("doc");
                txt("No....");
                next();
            }
            if (step==14) {
                settalk("doc");
                txt("But I know who has it! Some...being in red! It looks so stupid that I don't think it was created by you!");
                next();
            }
            if (step==15) {
                settalk("count");
                txt("And why didn't you get that brain from him?");
                next();
            }
            if (step==16) {
                settalk("doc");
                txt("Because...that brain made him so strong!");
                next();
            }
            if (step==17) {
                settalk("chip");
                txt("I think that you are just weak, Doc."); 
                next();
            }
            if (step==18) {
                settalk("count");
                txt("Calm down, everybody. We will get it. -0, you must go to your System and look for the brain there!");
                next();
            }
            if (step==19) {
                settalk("-0");
                txt("I'm going!");
                next();
            }
            if (step==20) {
                world.find("-0").setAlarm("nofloat", 1, true, true);
        		// -0 leaves with a vertical speed of 5, and step 21 runs after a delay of 200.
        		world.find("-0").speed.y=5;
                next(200);
            }
            if (step==21) {
                // The end alarm fires 20 ticks after FadeEffect is added.
                world.add(new FadeEffect(0, 0), 1);
                setAlarm("end",20,true,true); 
                step=-1;
            }
              
        }
    }
    
    @Override
    public void alarmTriggered(String aname) {
        if (aname.equalsIgnoreCase("end")) {
        	// Requires all four Npcs added in steps 0 and 8 to still exist.
        	Engine.world.find("count").destroy();
        	Engine.world.find("doc").destroy();
        	Engine.world.find("chip").destroy();
        	Engine.world.find("-0").destroy();
        	
            GameWorld.txtx=-1;
            // The level counter and the current level are both set to 5 before LevelSelect is
            // shown.
            GameWorld.maxplansza=5;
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
        GameWorld.txtx=world.find(s).x+8-world.camera.cameraX;
    }
    
    /**
     * Empty, so drawhud and Player.can are not restored here.
     */
    @Override
    public void removedFromWorld() {
    }
}
