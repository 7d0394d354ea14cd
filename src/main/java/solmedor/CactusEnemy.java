package solmedor;

import selrolin.Player;
import selrolin.GameWorld;
import selrolin.FadingText;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;

import galrelio.ResourceManager;

/**
 * Enemy with 2 hp that walks, turns toward a nearby player, hops when close and hurts the player
 * on contact.
 */
public class CactusEnemy extends Enemy 
{
    // Proměnné:
    public int hp = 2; // HP (enemy)
    protected boolean faceRight = true;
    
    // kontrukor:
    public CactusEnemy(float x, float y)
    {
        // Spawned 80 pixels above the given y; the hitbox set below is 95 pixels tall.
        super(x, y - 80); // nastavení z nadřazené třídy (Enemy)
        addAnimation(ResourceManager.getSpriteSheet("enemy3d"), "walk", true, 0, 0, 1).setSpeed(1f); // vložení animace
        addAnimation(ResourceManager.getSpriteSheet("enemy3d"), "stop", true, 0, 0); // vložení animace
        currentAnim = "walk"; // nastavení začáteční animace
        addType("enemy"); // nastavení typu
        setHitBox(0, 0, 48, 95); // hitbox s posunem
        setCentered(true); // nastavení na střed
        
        // nastavení alarmů
        setAlarm("face", 200, false, true);
        setAlarm("jump", 200, false, true);
    }

    // detekce kolizí
    public void collisionResponse(Entity other)
    {
        // Only a collision that has already zeroed the horizontal speed turns the enemy, sending
        // it the other way at speed 1. While can is 0 it stays stopped.
        if (can == 1) // pokud je can = 1 (hrozba zranění)
        {
            if (faceRight && speed.x == 0) // změní směr pohybu nepřítele
            {
                speed.x = -1;
                faceRight = false;
            }
            else if (!faceRight && speed.x == 0)
            {
                speed.x = 1;
                faceRight = true;
            }
        }
    }
    
    // nastavení a práce s alarmy:
    public void alarmTriggered(String name)
    {
        if (name.equalsIgnoreCase("hit")) // něco naráží do nepřítele
        {
            can = 0; // nastavení can na 0 (nemůže zranit)
            // Each hit costs the sum of the player's three static attack values, read at the
            // moment the alarm fires.
            hp -= Player.atk + Player.stomp + Player.charge; // snížení hp při úderu hráče (správa útoků v Player)
            speed.x = 0; // nastavení rychlostí na 0
            speed.y = 0;
            
            // die() destroys the enemy, but the rest of this branch still runs and schedules the
            // can alarm.
            if (hp <= 0) // pokud je hp nepřítele <= 0, zničíme nepřítele
            {
                die();
            }
            
            currentAnim = "stop"; // nastavím novou animaci
            setAlarm("can", 20, true, true); // nastavím nový alarm
        }
        if (name.equalsIgnoreCase("can")) // alarm, vrácení schopnosti útočit
        {
            can = 1; // can znovu na 1, nepřítel může zranit
            currentAnim = "walk"; // nastavení animace
        }
        if (name.equalsIgnoreCase("face")) // natočení nepřítele ke směru hráče
        {
            Entity player = world.find("Player");
            // Beyond 300 pixels the enemy keeps its current direction.
            if (getDistance(player) < 300) // pokud je nepřítel od hráče vzdálen do 300px
            {
                if (player.x < x) // a pokud se hráč nachází nalevo od nepřítele
                {
                    faceRight = false; // nepřítel se obrátí doleva
                    speed.x = -1;
                }
                else // a v opačném případě
                {
                    faceRight = true;
                    speed.x = 1;
                }
            }
        }
        if (name.equalsIgnoreCase("jump")) // poskok
        {
            // pokud je can nastavené na 1 (může zranit) a nepřítel je vzdálen do 300px
            if (can == 1 && getDistance(world.find("Player")) < 300)
            {
                // A negative y speed moves up. The land alarm 100 ticks later sets a downward
                // speed of 2.
                speed.y = -7; // nastavím rychlost na y
                setAlarm("land", 100, true, true); // a nastavím alarm na doskakování
            }
        }
        if (name.equalsIgnoreCase("land")) // alarm na dopadnutí
        {
            speed.y = 2; // nastavení rychlosti
        }
    }
    
    // vykreslení a logika v každém snímku
    public void render(GameContainer gc, Graphics g) throws SlickException
    {
        super.render(gc, g); // vykreslení z nadřazené třídy
        
        // Per-frame logic lives in render. While stunned, horizontal speed is zeroed every frame
        // so nothing else can move it.
        if (can == 0) // can = 0
        {
            speed.x = 0; // takže stojím
        }
        if (can == 1) // nepřítel může zranit
        {
            if (y > world.height) // pokud nepřítel přepadne, tak ho zničíme
            {
                destroy();
            }
    
            checkGround(true, false); // zkontroluje podlahu
            
            // A speed of exactly 0 counts as facing left.
            if (speed.x > 0) // pokud je rychlost > 0, tak se nepřítel otočí
            {
                faceRight = true;
            }
            else
            {
                faceRight = false;
            }
            
            
            // Four one-pixel probes: above, right, left and below. Each is tested even after an
            // earlier one hits, so one frame can damage the player more than once. A hit from
            // above also bounces the player and stuns for 20 ticks; the other probes stun for 40.
            Entity player = collide("Player", x, y - 1); // když je nad nepřítelem hráč, nepřítel mu ublíží
            if (player != null)
            {
                can = 0; // nemůže zranit
                setAlarm("can", 20, true, true);
                Player pl = (Player) player; // přetypování na hráče
                pl.damage(2); // nastavení zranění
                pl.jump(); // vyskočení
            }
            
            // kolize z boků a zespodu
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
            player = collide("Player", x, y + 1);
            if (player != null)
            {
                Player pl = (Player) player;
                pl.damage(2); // příchozí zranění
                can = 0;
                setAlarm("can", 40, true, true);                
            }
        }
    }
    
    // otočení nepřítele na okraji podlahy
    public void checkGround(boolean revertHorizontal, boolean revertVertical)
    {
        boolean blocked; // zda je pod nepřítelem země
        
        // Tests the pixel just below the feet at the leading edge (the right edge when facing
        // right), moved ahead by the current speed. With no ground there the walk reverses.
        blocked = ((GameWorld) world).blocked(x + speed.x + (faceRight ? width : 0), y + height + 1); // co je pod nepřítelem
        if (!blocked) // pokud pod nepřítelem není země...
        {
            if (revertHorizontal && speed.x != 0) // zkontroluji stranu X
            {
                speed.x = -speed.x;
            }
            if (revertVertical && speed.y != 0) // zkontroluji stranu Y
            {
                speed.y = -speed.y;
            }
        }
    }
    /**
     * Stuns for 20 ticks and shows the amount as a floating number.
     */
    public void damage(int amount) // příjemení poškození o jakékoliv hodnotě (způsobené hráčem)
    {
        can = 0; // can = 0
        hp -= amount; // sníží hp
        speed.x = 0; // X = 0
        speed.y = 0; // Y = 0
        setAlarm("can", 20, true, true); // proběhne alarm can
        
        FadingText t = new FadingText(x, y, Integer.toString(amount)); // vytvoření nové info u čísla
        world.add(t); 
        
        if (hp <= 0)
        {
            die();
        }
    }
    
    /**
     * Same as damage(int) but schedules no can alarm; nocan is not read.
     */
    public void damage(int amount, int nocan) // příjímá poškození bez timeru
    {
        can = 0; // can = 0
        hp -= amount; // sníží hp
        speed.x = 0; // X = 0
        speed.y = 0; // Y = 0
        
        FadingText t = new FadingText(x, y, Integer.toString(amount)); // vytvoření nové info u čísla
        world.add(t); 
        
        if (hp <= 0)
        {
            die();
        }
    }
    
    public void die() // vše, co se stane po zničení nepřítele
    {
        Player.expp(); // zkušenosti hráče
        destroy(); // zničit sebe sama
    }
}
