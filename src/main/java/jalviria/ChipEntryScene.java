/*
 * Plays a scripted dialogue in which the "fakequeen" entity is replaced by a "chip" Npc, then
 * starts a ChipBoss fight. update runs the block that matches the current step. Each block either
 * moves on at once through next(), or keeps running on every update until a condition is met.
 * next() arms an alarm named after the following step and parks step at -1. alarmTriggered turns
 * that name back into the step, so the script advances one alarm at a time. HUD drawing and player
 * control are held at 0 on every update and set back to 1 when the scene is removed.
 */
package jalviria;

import selrolin.Npc;
import selrolin.Player;
import selrolin.GameWorld;

import solmedor.ChipBoss;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;

import galrelio.Engine;

// CHIP ENTRY SCENE
public class ChipEntryScene extends Entity {
    /**
     * Current script position. A value of -1 means the scene is waiting for an alarm, so no block
     * in update matches until alarmTriggered sets the next number.
     */
    private int step=0;
    /**
     * Ground height captured at the start of each hop. A value of 0 or below means it is not yet
     * captured. Landing resets it to -1 so the following hop captures it again.
     */
    float startY=0;
    
    // Konstruktor ~'
    public ChipEntryScene(float x, float y) {
        super(x, y);
        addType("scene");
        name="scene";
    }
    
    // Update ~'
    @Override
    public void update(GameContainer gc, int delta) throws SlickException {
    	// Reasserted on every update, active or not; removedFromWorld restores both flags to 1.
    	GameWorld.drawhud=0;
    	Player.can=0;
    	
        if (active) {
        	
        	// Wstęp do sceny - opadnięcie mojego na ziemie ~'
        	if (step==0) {
                Player player=(Player)world.find("Player");
                player.currentAnim="stand";
                // Repeats on each update while motiony reports true. The first false result moves
                // on to step 1 after the default delay of 50.
                if ((player.motiony(player, 5.0f))) player.motiony(player, 5.0f);
                else next();
            }
            // Rozpoczęcie dialogu ~'''
            if (step==1) {
	            settalk("fakequeen");
                // Camera following is cleared for the dialogue and handed back to the player in
                // step 25.
                world.camera.setFollow(null);
	            // Requires an entity named "finish" to exist in the world at this point.
	            world.find("finish").destroy();
	            next();
            }
            
	        if (step==2) {
	            txt("You again! How did you made it here?!");
	            next();
	        }
	        if (step==3) {
	            txt("You are so annoying, you little pest!");
	            // next(0) passes a zero delay, the shortest wait in this script.
	            next(0);
	        }
	        if (step==4) {
	            // The white overlay covers the swap of fakequeen for the chip Npc. Step 5 clears
	            // it after a delay of 40.
	            GameWorld.drawwhite=1;
	            world.find("fakequeen").destroy();
	            world.add(new Npc(12960, 575, "chip", "chip"));
	            next(40);
	        }
	        if (step==5) {
	        	GameWorld.drawwhite=0;
	        	settalk("chip");
	        	txt("HAHA! Impressive, huh?");
	        	next(100);
			}
			if (step==6) {
				txt("I'm Chip, Lord Counter's best minion!");
				next();
			}
			if (step==7) {
				txt("Don't think that I'm so weak like these other two wimps! No way!");
				next();
			}
			if (step==8) {
				txt("The word on the street is, that you have something that you shouldn't have!");
				next();
			}
            if (step==9) {
                // The jump pose is held for a delay of 25; step 10 then returns the player to
                // stand.
                world.find("Player").currentAnim="jump";
                next(25);
            }
            if (step==10) {
                world.find("Player").currentAnim="stand";
                txt("What? You want to know where the real Queen is?");
                next();
            }
            if (step==11) {
                txt("Well, don't worry about her. She is prisoned, but I feel that she won't last long!");
                next();
            }
            if (step==12) {
            	// Hop example: with the player at y=500, startY becomes 500. y drops by 3 per
            	// update and reaches 473 after 9 updates, which is below 475. Step 13 then adds 3
            	// per update until y is back at 500.
            	if (startY<=0)
	            	startY=world.find("Player").y;
                world.find("Player").y-=3;
                if (world.find("Player").y<startY-25) next(1);
            }
            if (step==13) {
            	world.find("Player").y+=3;
            	if (world.find("Player").y>=startY) {
            		// Reset to -1 so the next hop block captures a fresh startY.
            		startY=-1;
            		next(1);
            	}
            }
            if (step==14) {
                txt("You think I will release her? Good joke!");
                next();
            }
            if (step==15) {
            	txt("But hey! I'm not here to talk! Just give me that brain and I'm out of here!"); 
            	next();
            }
            if (step==16) {
				// Same hop as steps 12 and 13, repeated twice more across steps 16 to 21.
				if (startY<=0)
					startY=world.find("Player").y;
				world.find("Player").y-=3;
				if (world.find("Player").y<startY-25) next(1);
			}
			if (step==17) {
				world.find("Player").y+=3;
				if (world.find("Player").y>=startY) {
					startY=-1;
					next(1);
				}
			}
			if (step==18) {
				if (startY<=0)
					startY=world.find("Player").y;
				world.find("Player").y-=3;
				if (world.find("Player").y<startY-25) next(1);
			}
			if (step==19) {
				world.find("Player").y+=3;
				if (world.find("Player").y>=startY) {
					startY=-1;
					next(1);
				}
			}
			if (step==20) {
				if (startY<=0)
					startY=world.find("Player").y;
				world.find("Player").y-=3;
				if (world.find("Player").y<startY-25) next(1);
			}
			if (step==21) {
				world.find("Player").y+=3;
				if (world.find("Player").y>=startY) {
					startY=-1;
					next(1);
				}
			}
            if (step==22) {
                txt("Why so angry? I wanted to do it peacefully, but I see you want it to be different...");
                next();
            }
			if (step==23) {
                txt("Well, here I go!");
                next();
            }
            if (step==24) {
            	// Pause step with no action; it only leads to step 25 after a delay of 1.
            	next(1);
            }
            // Koniec dialogu ~'''
            if (step==25) {
            	world.camera.setFollow(world.find("Player"));
                // No numbered alarm is armed, so with step at -1 update does nothing more and only
                // the "end" alarm remains.
                setAlarm("end",10,true,true);
                step=-1;
            }
        } 
    }
    
    @Override
    public void alarmTriggered(String aname) {
        // Alarm names are either "end" or step numbers produced by next. Any other name would make
        // parseInt throw NumberFormatException.
        if (aname.equalsIgnoreCase("end")) {
            GameWorld.txtx=-1;
        	// After the music change, chip is replaced by a ChipBoss at chip's position, which is read
        	// before chip is destroyed.
        	GameWorld.chmus("stereochan_pre-noise-channel-era.ogg");
            Engine.world.add(new ChipBoss(world.find("chip").x, world.find("chip").y));
            Engine.world.find("chip").destroy();
            destroy();
        }
        else step=Integer.parseInt(aname);
    }
    
    private void txt(String text) {
        GameWorld.txt(text);
    }
    
    private void next() {
        // Pre-increments step so the alarm carries the following step number, then parks step at
        // -1. For example, from step 2 the alarm is named "3" and fires after a delay of 50.
        setAlarm((++step)+"", 50, true, true);
        step=-1;
    }
    
    private void next(int delay) {
        // Same as next(), but the caller chooses the delay.
        setAlarm((++step)+"", delay, true, true);
        step=-1;
    }
    
    //Set talk position
    void settalk(String s) {
        GameWorld.txtx=world.find(s).x+8-world.camera.cameraX; // Dialog placed over the speaking entity.
    }
    
    @Override
    public void removedFromWorld() {
    	// Undoes the flags that update forces to 0.
    	GameWorld.drawhud=1;
    	Player.can=1;
    	System.gc();
    }
}
