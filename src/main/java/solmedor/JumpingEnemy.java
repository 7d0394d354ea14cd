/*
 * An enemy that stays in place and hops. When can is 1, the "jump" alarm launches it upward at
 * speed 6 and schedules "land" 100 units later, which sets a steady downward speed of 2. Each
 * frame, render zeroes horizontal speed, removes the enemy once it falls below the map, and
 * handles contact. From above the player stomps it, and from the side or below the contact costs
 * the player 1 or 2. Stomps go through the "hit" alarm, which subtracts the player's combined
 * attack values and grants experience on defeat.
 */
package solmedor;

import selrolin.Player;
import selrolin.FadingText;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;

import galrelio.ResourceManager;

public class JumpingEnemy extends Enemy {

    protected boolean faceRight;
    
    public int hp=5;

    public JumpingEnemy(float x, float y) {
        // The spawn point is moved 60 above the given y, and the hit box is offset 15 px to the
        // right and is 75 tall.
        super(x, y - 60);

        addAnimation(ResourceManager.getSpriteSheet("enemy3"), "jump", true, new int[]{0, 1}).setSpeed(1f);
        addAnimation(ResourceManager.getSpriteSheet("enemy3"), "stop", true, new int[]{0, 0});
        currentAnim = "stop";
        addType("enemy");
        faceRight = true;
        speed.x=0;
        speed.y=0;
        setHitBox(15, 0, 32, 75);
        setAlarm("jump", 100, false, true);
    }

    @Override
    public void collisionResponse(Entity other) {
        if (can==1){
            currentAnim = "stop";
        }

    }

    @Override
    public void alarmTriggered(String name) {
        if (name.equalsIgnoreCase("hit")) {
            can = 0;
            hp = hp - (Player.atk+Player.stomp+Player.charge);
            speed.x = 0;
            speed.y = 0;
            if(hp<=0){
                destroy();
                Player.expp();
            }
            currentAnim = "stop";
            setAlarm("can", 20, true, true);
        }
        if (name.equalsIgnoreCase("can")) {
            can = 1;
            currentAnim = "stop";
        }
        if (name.equalsIgnoreCase("jump")) {
            if (can==1){
                currentAnim = "jump";

                // The jump speed applies only when can is 1; a frozen enemy skips this jump and
                // waits for the next trigger.
                speed.y = -6;

                setAlarm("land", 100, true, true);
            }
        }
        if (name.equalsIgnoreCase("land")) {

                // Landing sets a fixed descent and never clears it; the next jump overwrites
                // speed.y.
                speed.y = 2;

        }
    }

    @Override
    public void render(GameContainer container, Graphics g) throws SlickException {
        super.render(container, g);
        
        if (can==0){speed.x=0;}
        if (can==1){
            // Out of the map
            if (y > world.height) {
                destroy();
            }
            
            //move
            checkGround(true, false);
            // Horizontal speed is forced to zero every active frame, so this enemy moves only
            // vertically.
            speed.x = 0;

            // When the player is one unit above, it is a stomp: freeze, apply "hit" on the next
            // trigger, and call hitene on the player.
            Entity player = this.collide("Player", x, y - 1f);
            if (player != null) {
                can = 0;
                setAlarm("hit", 1, true, true);

                Player victim = (Player) player;
                victim.hitene();
            }

            player = this.collide("Player", x + 1f, y );
            if (player != null) {
                Player victim = (Player) player;
                victim.damage(1);
                can = 0;
                setAlarm("can", 40, true, true);
            }

            player = this.collide("Player", x - 1f, y );
            if (player != null) {
                Player victim = (Player) player;
                victim.damage(1);
                can = 0;
                setAlarm("can", 40, true, true);
            }
            // Contact from below costs 2, twice the side contact.
            player = this.collide("Player", x, y + 1f );
            if (player != null) {
                Player victim = (Player) player;
                victim.damage(2);
                can = 0;
                setAlarm("can", 40, true, true);
            }
            
        }
    }

    @Override
    public void damage(int amount) {
        can = 0;
        hp = hp - amount;
        speed.x = 0;
        speed.y = 0;
        setAlarm("can", 20, true, true);
        
        FadingText text = new FadingText (x,y, Integer.toString(amount));
        world.add(text);
        
        if (hp<=0){
            die();
        }
    }

    /**
     * Leaves out the "can" alarm that damage(int) schedules, so recovery depends on another alarm
     * setting can to 1.
     */
    @Override
    public void damage(int amount, int nocan) {
        can = 0;
        hp = hp - amount;
        speed.x = 0;
        speed.y = 0;
        
        FadingText text = new FadingText (x,y, Integer.toString(amount));
        world.add(text);
        
        if (hp<=0){
            die();           
        }
    }
}
