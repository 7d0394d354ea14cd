/*
 * Scripts a dialogue in which count is removed and the "-0" Npc then becomes a BossEnemy fight.
 * update advances through numbered steps. next() arms an alarm named with the following step and
 * sets step to -1, and alarmTriggered writes the parsed name back into step. Blocks that span
 * several updates, such as the player's hops, leave step unchanged until their condition is met.
 * The "end" alarm swaps "-0" for a BossEnemy at its position and removes the scene, whose
 * removedFromWorld restores HUD drawing and player control.
 */
package jalviria;

import selrolin.Npc;
import selrolin.Player;
import selrolin.GameWorld;

import solmedor.Explosion;
import solmedor.BossEnemy;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;

import galrelio.Engine;

// sceneCounterBetrayal
// Cutscene: -0 destroys Counter and turns on Volt.
public class CounterBetrayalScene extends Entity {

	// Stałe oraz zmienne ~'
    private int step = 0; //step if step=-1 - the lack of the possibility of a move until the next alarm sends us to the next step. 
    /**
     * Ground y captured for each hop. A value of 0 or below means it is captured on the next hop
     * update; -1 after landing forces a recapture.
     */
    private float startY = 0.0f;
    
    // Konstruktory Ekranu ~'
    public CounterBetrayalScene(float x, float y) {
        super(x, y);
        addType("scene");
        name="scene";
    }
    
    // Update ~'
    @Override
    public void update(GameContainer gc, int delta) throws SlickException {
    	
    	// Forced to 0 on every update, whether active or not; removedFromWorld sets both flags
    	// back to 1.
    	GameWorld.drawhud=0;
    	Player.can=0;
    	
    	// Odpalenie sceny ~
        if (active) {
        	// Wstęp do sceny - opadnięcie mojego na ziemie ~'
            if (step==0) {
                Player player=(Player)world.find("Player");
                player.currentAnim="stand";
                // Repeats each update while motiony reports true. Once it returns false, step 1
                // follows after a delay of 50.
                if ((player.motiony(player, 5.0f))) player.motiony(player, 5.0f);
                else next();
            }
            // Odpalenie dialogu ~~~~~~
            // example
            // txt("A")
            // next(x) - step for the next step, to - time before sending
            if (step==1) {
                world.find("Player").currentAnim="stand";
                // Player.face is set to 1 here, switched to 0 at step 30, and set back to 1 at
                // step 31.
                Player.face=1;
                GameWorld.drawblack=0;  // On blend od rozpoczęcia sceny.
                settalk("count");
                next();
            }
            if (step==2) {
                txt("...Whoa...");
                next();
            }
            if (step==3) {
                txt("Why it...made you so...strong?");
                next();
            }
            if (step==4) {
                txt("But...I am master of...everything!");
                next();
            }
            if (step==5) {
                world.find("Player").currentAnim="jump";
            	next(50);//next step at a given time.
            }
            if (step==6) {
                world.find("Player").currentAnim="stand";
                next();
            }
            if (step==7) {
                txt("...Wh..What?");
                next();
            }
            if (step==8) {
                world.find("Player").currentAnim="jump";
            	next(50);//next step at a given time.	
            }
            if (step==9) {
                world.find("Player").currentAnim="stand";
                next();
            }
            if (step==10) {
                txt("But I can't operate now...I was defeated...by my own creation...");
                next(50);
            }
            if (step==11) {
                world.find("Player").currentAnim="jump";
                next(50);
            }
            if (step==12) {
                world.find("Player").currentAnim="stand";
                next();
            }
            if (step==13) {
                txt("You don't understand...");
                next(100);
            }
            if (step==14) {
                txt("Forgive me, my Master!");
                next(50);
            }
            if (step==15) {
                // -0 spawns at y=0 and falls at speed 6 for a delay of 80, until step 16 zeroes
                // its speed.
                world.add(new Npc(12640, 0, "-0i", "-0"));
                world.find("-0").speed.y=6f;
                next(80);
            }
            if (step==16) {
            	// Music stops here, and a new track starts in step 21.
            	GameWorld.music.stop();
                world.find("-0").speed.y=0f;
                world.find("-0").setAlarm("float", 1, true, true);
                txt("...What? What are you doing here?");
                next();
            }
            if (step==17) {
                settalk("-0");
                txt("I'm just looking. And I must say this looks bad.");
                next();
            }
            if (step==18) {
                settalk("count");
                txt("I failed, -0... I don't know what to do now...");
                next();
            }
            if (step==19) {
                settalk("-0");
                txt("But I know!");
                next();
            }
            if (step==20) {
            	GameWorld.boomsnd.play(); 
                // The black overlay hides count's removal along with the boom sound. Step 21
                // clears it after a delay of 40.
                GameWorld.drawblack=1;
                world.find("count").destroy();
                next(40);  
            }
            if (step==21) {
            	GameWorld.drawblack=0;
                // Step 21 stays current until the hop peaks; boom and chmus run on its first
                // update only, when startY is captured.
                if (startY<=0) {
                	boom(12736, 511);
                	GameWorld.chmus("dapantz_in-dark-rooms.ogg");
                	startY=world.find("Player").y;
                }
                world.find("Player").y-=3;
                // Hop: startY is captured on the first step 21 update. The player rises 3 per
                // update until it is more than 25 above startY, and then step 22 lowers it back.
                if (world.find("Player").y<startY-25) next(1);
            }
            if (step==22) {
            	world.find("Player").y+=3;
            	if (world.find("Player").y>=startY) {
            		// -1 makes step 26 capture a new startY for its own hop.
            		startY=-1;
            		next(1);
            	}
            }
            if (step==23) {
                settalk("-0");
                txt("What's life without a few surprises?\ufeff");
                next();
            }
            // Rasowy getowzy monolog ~
            if (step==24) {
                txt("At last! This is my moment! AHAHAHAHAHA!");
                next();
            }
            if (step==25) {
                txt("You there, Volt! You will be my best minion! What do you say?");
                next();
            }
            if (step==26) {
            	// Second hop, following the same pattern as steps 21 and 22.
            	if (startY<=0)
	            	startY=world.find("Player").y;
                world.find("Player").y-=3;
                if (world.find("Player").y<startY-25) next(1);
            }
            if (step==27) {
            	world.find("Player").y+=3;
            	if (world.find("Player").y>=startY) {
            		startY=-1;
            		next(1);
            	}
            }
            if (step==28) {
                txt("Shocked, huh?"); 
                next();
            }
            if (step==29) {
                txt("Now that this weirdo is gone we will rule the world!"); 
                next();
            }
            if (step==30) {
                // Player.face is 0 for a delay of 100 and returns to 1 in step 31.
                Player.face=0;
                next(100);
            }
            if (step==31) {
                Player.face=1;
                next();
            }
            if (step==32) {
                world.find("Player").currentAnim="jump";
                next(50);
            }
            if (step==33) {
                world.find("Player").currentAnim="stand";
                next();
            }
            if (step==34) {
                txt("AHAHAHA! What?! You care about Counter?");
                next();
            }
            if (step==35) {
                txt("I see. So you are as sensitive as the thing that created you.");
                next();
            }
            if (step==36) {
                txt("So...Better for me! I will rule ALONE!");
                next();
            }
            if (step==37) {
                txt("But now I must get rid of you!");
                next();
            }
            // Koniec dialogu ~~~~
            if (step==38) {
            	// With step at -1 and only the "end" alarm armed, the numbered script is over.
            	setAlarm("end",10,true,true); 
                step=-1;
            }
              
        }
    }
    
    @Override
    public void alarmTriggered(String aname) {
        // Any alarm name other than "end" must be a step number from next; otherwise parseInt
        // throws.
        if (aname.equalsIgnoreCase("end")) {
        	GameWorld.txtx=-1;
            // BossEnemy is placed at -0's current x and y, which are read before -0 is destroyed
            // on the next line.
            Engine.world.add(new BossEnemy(world.find("-0").x, world.find("-0").y));
            Engine.world.find("-0").destroy();
            
            destroy();
        }
        else step=Integer.parseInt(aname);
    }
    
    private void txt(String text) {
        GameWorld.txt(text);
    }
    
    private void next() {
        // For example, at step 4 this arms alarm "5" with a delay of 50 and parks step at -1, so
        // no block runs until the alarm fires.
        setAlarm((++step)+"", 50, true, true);
        step=-1;
    }
    
    private void next(int delay) {
        // The delay is chosen per step, such as 50 for the jump poses and 100 before "Forgive me,
        // my Master!".
        setAlarm((++step)+"", delay, true, true);
        step=-1;
    }
    
    void settalk(String s) {
        // Converts the speaker's world x to a screen x: world x plus 8 minus cameraX. For example,
        // x=12640 with cameraX=12400 gives 248.
        GameWorld.txtx=world.find(s).x+8-world.camera.cameraX;
    }
    
    private void boom(int x, int y) {
    	// Three Explosion are placed around (x, y). For (12736, 511) they land at (12692, 457),
    	// (12790, 511) and (12780, 447).
    	world.add(new Explosion(x-44, y-54));
    	world.add(new Explosion(x+54, y));
    	world.add(new Explosion(x+44, y-64));
    }
    
    @Override
    public void removedFromWorld() {
        // Restores the flags that update holds at 0.
        GameWorld.drawhud=1;
        Player.can=1;
    }
}
