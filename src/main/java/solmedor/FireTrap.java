/*
 * A stationary fire trap that erupts on a timer. The "jump" alarm, set with a delay of 200 plus a
 * random 0 to 99, switches to the "walk" flame animation, enlarges the hit box upward, launches a
 * Player standing on top and plays the fire sound when the player is within 300 pixels. The "land"
 * alarm then restores the idle animation and the smaller hit box. While the flame shows, render
 * damages a Player touching the top or either side, and the can flag with a 40-tick "can" alarm
 * acts as a cooldown.
 */
package solmedor;

import selrolin.Player;
import selrolin.GameWorld;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;

import galrelio.ResourceManager;

public class FireTrap extends Entity
{
    public int hp = 4;
    protected boolean faceRight = true;
    protected int can = 1;
    
    public FireTrap(float x, float y)
    {
        super(x, y + 18);
        clearTypes();
        addAnimation(ResourceManager.getSpriteSheet("fireshot"), "walk", true, 0, 1, 1).setSpeed(1f);
        addAnimation(ResourceManager.getSpriteSheet("fireshot"), "stop", true, 0, 0);
        currentAnim = "stop";
        setCentered(true);
        setHitBox(-18, 18, 32, 32);
        setAlarm("jump", 200+GameWorld.randgen.nextInt(100), false, true);
        name = "dmgfloor";
        addType("dmgfloor");
    }
    
    public void alarmTriggered(String name)
    {
        if (name.equalsIgnoreCase("can"))
        {
            can = 1;
        }
        if (name.equalsIgnoreCase("jump"))
        {
            // Checked one pixel above the trap before the hit box grows, so only a player already
            // standing on it is pushed 48 upward through motiony.
            Entity player = collide("Player", x, y - 1);
            if (player != null)
            {
                Player pl = (Player) player;
                pl.motiony(pl, -48);
            }
            currentAnim = "walk";
            // Erupting box is 64 high and starts 18 above the entity; the idle box is 32 high and
            // starts 18 or 20 below, so the flame reaches above the trap.
            setHitBox(-18, -18, 32, 64);
            
            // One-shot 100-tick timer that ends the eruption.
            setAlarm("land", 100, true, true);
            if (getDistance(world.find("Player")) < 300)
            {
                Player.fireSnd.play();
            }
        }
        if (name.equalsIgnoreCase("land"))
        {
            currentAnim = "stop";
            setHitBox(-18, 20, 32, 32);
        }
    }
    
    public void render(GameContainer gc, Graphics g) throws SlickException
    {
        super.render(gc, g);
        // Velocity is zeroed every frame so the trap never moves.
        speed.x = 0;
        speed.y = 0;
        
        
        // Damage applies only during the eruption, between the jump and land alarms, and not while
        // the cooldown runs.
        if (can == 1 && currentAnim == "walk")
        {
            // A player on top is also bounced with jump(); side hits deal the same 2 damage
            // without a bounce, and each hit starts the 40-tick cooldown.
            Entity player = collide("Player", x, y - 1);
            if (player != null)
            {
                can = 0;
                setAlarm("can", 40, true, true);
                Player pl = (Player) player;
                pl.damage(2);
                pl.jump();
            }
            
            player = collide("Player", x + 1, y);
            if (player != null)
            {
                Player pl = (Player) player;
                pl.damage(2); // příchozí zranění
                can = 0;
                setAlarm("can", 40, true, true);                
            }
            
            player = collide("Player", x - 1, y);
            if (player != null)
            {
                Player pl = (Player) player;
                pl.damage(2); // příchozí zranění
                can = 0;
                setAlarm("can", 40, true, true);                
            }
        }
    }
    
    /**
     * Empty, so damage dealt to the trap has no effect and hp is never reduced.
     */
    public void damage(int amount) {};
}
