package solmedor;

import selrolin.Player;
import selrolin.FadingText;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;

import galrelio.ResourceManager;

/**
 * Stationary turret with 7 hp that faces a nearby player and fires bullets on a repeating alarm.
 */
public class TurretEnemy extends Enemy 
{
    // Proměnné:
    public int hp = 7;
    protected boolean faceRight = true;
    
    // kontrukor:
    public TurretEnemy(float x, float y)
    {
        // Spawned 3 pixels below the given y.
        super(x, y + 3);
        addAnimation(ResourceManager.getSpriteSheet("enemy2e"), "walk", true,0, 0);
        addAnimation(ResourceManager.getSpriteSheet("enemy2e"), "stop", true, 0,0);
        currentAnim = "walk";
        addType("enemy");
        
        // Zero gravity and zero max speed, plus zeroing speed every frame in render, keep the
        // turret fixed in place.
        gravity = 0;
        maxSpeed.x = 0;
        maxSpeed.y = 0;
        setHitBox(0,0, 32, 32);
        
        setAlarm("shoot", 100, false,true);
        setAlarm("face", 20, false, true);
    }

    // nastavení a práce s alarmy:
    public void alarmTriggered(String name)
    {
        if (name.equalsIgnoreCase("hit")) // něco naráží do nepřítele
        {
            can = 0; // nastavení can na 0 (nemůže zranit)
            hp -= Player.atk + Player.stomp + Player.charge; // snížení hp při úderu hráče (správa útoků v Player)
            speed.x = 0; // nastavení rychlostí na 0
            speed.y = 0;
            
            // Destroys and awards experience without calling die(). The branch continues and still
            // schedules the can alarm.
            if (hp <= 0) // pokud je hp nepřítele <= 0, zničíme nepřítele
            {
                destroy();
                Player.expp();
            }
            
            currentAnim = "stop"; // nastavím novou animaci
            setAlarm("can", 20, true, true); // nastavím nový alarm
        }
        if (name.equalsIgnoreCase("can")) // alarm, vrácení schopnosti útočit
        {
            can = 1; // can znovu na 1, nepřítel může zranit
            currentAnim = "walk"; // nastavení animace
        }
        // A hit pauses shooting until the can alarm restores can 20 ticks later. Bullets follow
        // faceRight and deal 5 damage.
        if (name.equalsIgnoreCase("shoot") && can == 1)
        {
            world.add(new EnemyProjectile(x, y, faceRight, "bullet", 5));
        }
        if (name.equalsIgnoreCase("face")) // natočení nepřítele ke směru hráče
        {
            Entity player = world.find("Player");
            // Beyond 300 pixels the facing is left unchanged.
            if (getDistance(player) < 300) // pokud je nepřítel od hráče vzdálen do 300px
            {
                if (player.x < x) // a pokud se hráč nachází nalevo od nepřítele
                {
                    faceRight = false; // nepřítel se obrátí doleva
                }
                else // a v opačném případě
                {
                    faceRight = true;
                }
            }
        }
    }
    
    // vykreslení a logika v každém snímku
    public void render(GameContainer gc, Graphics g) throws SlickException
    {
        super.render(gc, g);        
        speed.x = 0;
        speed.y = 0;
    }
    
    /**
     * Empty override, so the turret never reverses at ledges.
     */
    public void checkGround(boolean revertHorizontal, boolean revertVertical) {};
    
    public void damage(int amount)
    {
        can = 0;
        hp -= amount;
        speed.x = 0;
        speed.y = 0;
        setAlarm("can", 20, true, true);
        
        FadingText t = new FadingText(x, y, Integer.toString(amount));
        world.add(t);
        
        if (hp <= 0)
        {
            die();
        }
    }
    
    /**
     * Schedules no can alarm; nocan is not read.
     */
    public void damage(int amount, int nocan)
    {
        can = 0;
        hp -= amount;
        speed.x = 0;
        speed.y = 0;
        
        FadingText t = new FadingText(x, y, Integer.toString(amount));
        world.add(t);
        
        if (hp <= 0)
        {
            die();
        }
    }
}
