package solmedor;

import selrolin.Npc;
import selrolin.Player;
import selrolin.GameWorld;
import selrolin.FadingText;
import selrolin.FadeEffect;

import grt45eb4.Entity;

import jalviria.Story;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;

import galrelio.ResourceManager;
import galrelio.Engine;

/**
 * Flying boss with 35 hp, kept to x 7008..7968. It calls down strikes around the player and runs
 * an ending sequence when beaten.
 */
public class MinusZeroBoss extends Enemy 
{
    // Proměnné:
    public int hp = 35;
    protected boolean faceRight = true;
    
    // kontrukor:
    public MinusZeroBoss(float x, float y)
    {
        super(x, y); // nastavení z nadřazené třídy (Enemy)
        addAnimation(ResourceManager.getSpriteSheet("-0s"), "walk", true, 0, 0, 1).setSpeed(1f); // vložení animace
        addAnimation(ResourceManager.getSpriteSheet("-0s"), "stop", true, 0, 0); // vložení animace
        addAnimation(ResourceManager.getSpriteSheet("-0sh"), "shoot", true, 0,0,1).setSpeed(1f);
        currentAnim = "walk"; // nastavení začáteční animace
        addType("enemy"); // nastavení typu
        setHitBox(0, 0, 34, 49); // hitbox s posunem
        setCentered(true); // nastavení na střed
        
        // nastavení alarmů
        setAlarm("shoot", 100, false, true);
        // Every 2 ticks the boss heads toward the player, with no distance limit, unlike the other
        // enemies.
        setAlarm("face", 2, false, true);
        setAlarm("hole", 20, false, true);
        setAlarm("jump", 200, false, true);
        gravity=0;
    }
    // detekce kolizí
    public void collisionResponse(Entity other)
    {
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
    public void alarmTriggered(String aname)
    {
        if (aname.equalsIgnoreCase("hit")) // něco naráží do nepřítele
        {
            can = 0; // nastavení can na 0 (nemůže zranit)
            hp -= Player.atk + Player.stomp + Player.charge; // snížení hp při úderu hráče (správa útoků v Player)
            speed.x = 0; // nastavení rychlostí na 0
            speed.y = 0;
            
            // This path only destroys and awards experience. The ending runs from
            // removedFromWorld, which checks hp.
            if (hp <= 0) // pokud je hp nepřítele <= 0, zničíme nepřítele
            {
                destroy();
                Player.expp();
            }
            
            currentAnim = "stop"; // nastavím novou animaci
            setAlarm("can", 20, true, true); // nastavím nový alarm
        }
        if (aname.equalsIgnoreCase("can")) // alarm, vrácení schopnosti útočit
        {
            can = 1; // can znovu na 1, nepřítel může zranit
            currentAnim = "walk"; // nastavení animace
        }
        if (aname.equalsIgnoreCase("shoot") && can == 1)
        {
            currentAnim = "shoot";
            GameWorld.boomsnd.play();
            // Three projectiles spawn around the player's current position: 44 left and 54 up, 54
            // right, and 44 right and 64 up. The at alarm restores the walk animation 20 ticks
            // later.
            world.add(new Explosion(world.find("Player").x - 44, world.find("Player").y - 54));
            world.add(new Explosion(world.find("Player").x + 54, world.find("Player").y));
            world.add(new Explosion(world.find("Player").x + 44, world.find("Player").y -64));
            
            setAlarm("at", 20, true, true);
        }
        if (aname.equalsIgnoreCase("face")) // natočení nepřítele ke směru hráče
        {
            Entity player = world.find("Player");
            if (player.x < x) // a pokud se hráč nachází nalevo od nepřítele
            {
                speed.x = -1;
            }
            else // a v opačném případě
            {
                speed.x = 1;
            }
        }
        if (aname.equalsIgnoreCase("hole")) // detekce díry v zemi
        {
            checkhole();
        }
        if (aname.equalsIgnoreCase("jump") && can == 1)
        {
            // nextInt(2) returns 0 or 1. The boss rises at 4 or drops at 5; land then sets 2
            // downward after 25 ticks, and stop halts vertical motion 15 ticks after that.
            if (GameWorld.randgen.nextInt(2) == 0) // má 50% šanci vyletět nebo spadnout
            {
                speed.y = -4;
            }
            else
            {
                speed.y = 5;
            }
            setAlarm("land", 25, true, true);
        }
        if (aname.equalsIgnoreCase("land"))
        {
            speed.y = 2;
            setAlarm("stop", 15, true, true);
        }
        if (aname.equalsIgnoreCase("stop"))
        {
            speed.y = 0;
        }
        if (aname.equalsIgnoreCase("at"))
        {
            currentAnim = "walk";
        }
    }
    
    // vykreslení a logika v každém snímku
    public void render(GameContainer gc, Graphics g) throws SlickException
    {        
        super.render(gc, g); // vykreslení z nadřazené třídy
        
        if (can == 0) // can = 0
        {
            speed.x = 0; // takže stojím
        }
        if (can == 1) // nepřítel může zranit
        {

            // Near the top of the level, the land alarm after 2 ticks pulls the boss back down.
            if (y < 32) // pokud je nepřítel příliš nahoře
            {
                setAlarm ("land", 2, true, true); // aktivuju alarm pro přistání
            }
            if (x > 7968) // omezení pohybu vpravo
            {
                x = 7968;
            }
            if (x < 7008) // omezení pohybu vlevo
            {
                x = 7008; // takže se nepřítel zastaví
            }
            // Falling below 480 moves the boss back to y 224 instead of destroying it.
            if (y > 480) // pokud nepřítel spadne příliš nízko, vrátíme ho nahoru
            {
                y = 224;
            }
    
            checkGround(true, false); // zkontroluje podlahu
            
            if (speed.x > 0) // pokud je rychlost > 0, tak se nepřítel otočí
            {
                faceRight = true;
            }
            else
            {
                faceRight = false;
            }
            
            
            // Contact from above damages the boss via the hit alarm on the next tick and calls the
            // player's hitene. Side contact deals 3 to the player and stuns the boss for 40 ticks.
            Entity player = collide("Player", x, y - 1); // když je nad nepřítelem hráč, dostane nepřítel zásah
            if (player != null)
            {
                can = 0; // nemůže zranit
                setAlarm("hit",1 ,true, true);
                Player pl = (Player) player; // přetypování na hráče
                pl.hitene();
            }
            
            // kolize z boků
            player = collide("Player", x + 1, y);
            if (player != null)
            {
                Player pl = (Player) player;
                pl.damage(3); // příchozí zranění
                can = 0;
                setAlarm("can", 40, true, true);                
            }
            player = collide("Player", x - 1, y);
            if (player != null)
            {
                Player pl = (Player) player;
                pl.damage(3); // příchozí zranění
                can = 0;
                setAlarm("can", 40, true, true);                
            }
            
        }
    }
    
    public void checkGround(boolean revertHorizontal, boolean revertVertical)
    {
        boolean blocked;
        
        blocked = ((GameWorld) world).blocked(x + speed.x + (faceRight ? width : 0), y + height + 1); // co je pod nepřítelem
        if (!blocked) // pokud pod nepřítelem není země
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
    
    private void checkhole() // detekce díry pod nepřítelem
    {
        // The tile is only read while the position is inside the world. It checks the cell one
        // column ahead and one row down. Example: x 7100, y 300 facing right reads
        // blocki[222][10]. A value of 0 reverses the boss.
        if (y > 0 && y < world.height && x > 0 && x < world.width)
        {
            if (faceRight)
            {
                if (GameWorld.blocki[(int) ((x / 32) + 1)][(int) ((y / 32) + 1)] == 0)
                {
                    speed.x = -speed.x;
                }
            }
            else
            {
                if (GameWorld.blocki[(int) ((x / 32) - 1)][(int) ((y / 32) + 1)] == 0)
                {
                    speed.x = -speed.x;
                }
            }
        }
    }
    /**
     * At 0 hp or less this destroys the boss, and removedFromWorld runs end(), not die().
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
            destroy();
        }
    }
    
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
            destroy();
        }
    }
    
    public void die() // vše, co se stane po zničení nepřítele
    {
        can = 0;
        world.add(new FadeEffect(0, 0),1);
    }
    
    /**
     * Only a removal with hp at 0 or less triggers the ending.
     */
    public void removedFromWorld()
    {
        if (hp <= 0)
        {
            end();
        }
    }

    /**
     * Disables both the boss and the player, sets drawblack, and spawns Npc at (7328, 256). It
     * must be added before find("-0") starts its float alarm. The player is moved to (7232, 320).
     */
    private void end()
    {
        can = 0;
        Player.can = 0;
        
        GameWorld.drawblack = 1;
        
        Engine.world.add(new Npc(7328,256,"-0i", "-0"));
        world.find("-0").setAlarm("float", 1, true, true);
        Engine.world.find("Player").x = 7232;
        Engine.world.find("Player").y = 320;
        
        Story.add(8);
        destroy();
    }
}
