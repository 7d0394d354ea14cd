/*
 * A projectile that tweens 200 pixels left or right from where it spawns, damages a Player it
 * overlaps and then removes itself. The constructor builds a PositionTweener, and update steps it
 * by a fixed amount and moves the entity to its position, destroying the entity once the tween
 * finishes or on a player hit. The chained constructors set the damage and spin flag after the
 * base constructor has run. Removal from the world sets off the blast effect for projectiles made
 * with the "bullet" image.
 */
package solmedor;

import selrolin.Player;
import selrolin.GameWorld;
import selrolin.Blast;

import calrozo.PositionTweener;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

import galrelio.ResourceManager;

public class EnemyProjectile extends Entity
{
    private PositionTweener motion;
    private int dmg = 1;
    private int explode = 0;
    private Image img;
    private byte rotate = 0;
    
    public EnemyProjectile(float x, float y, boolean right, String obr)
    {
        super(x, y);
        // Copied so setRotation changes this projectile's image and not the one returned by
        // ResourceManager.
        img = ResourceManager.getImage(obr).copy();
        if (right && obr == "bullet")
        {
            img.setRotation(180);
            setCentered(true);
        }
        setGraphic(img);
        setHitBox(0,0, width,height);
        name = "bullet";
        setCentered(true);
        if (right)
        {
            // The duration 20 + dmg * 10 is evaluated while dmg still holds its initial 1, so it
            // is 30 even when a damage value is passed, such as TurretEnemy's 5.
            motion = new PositionTweener (x, y, x + 200, y, 20 + dmg * 10, -1);
            motion.setActive( true);
            motion.start();  
        }
        else
        {
            motion = new PositionTweener (x, y, x - 200, y, 20 + dmg * 10, -1);
            motion.setActive( true);
            motion.start();  
        }
        
        if (obr == "bullet")
        {
            explode = 1;
        }
    }
    public EnemyProjectile(float x, float y, boolean right, String obr, int damage)
    {
        this(x, y, right, obr);
        this.dmg = damage;
    }
    public EnemyProjectile(float x, float y, boolean right, String obr, int damage, int rotate)
    {
        this(x, y, right, obr, damage);
        this.rotate = (byte) rotate;
    }
    
    public void update(GameContainer container, int delta) throws SlickException
    {
        super.update(container, delta);
        
        if (motion.isActive () && (!motion.isFinished())) 
        {
            // Advances by a fixed 5 rather than delta, so travel speed follows the update rate.
            motion.update(5);
            setPosition(motion.getPosition());
        }
        if (motion.isActive() && motion.isFinished())
        {
            destroy();
        }
        
        Entity pl = collide("Player", x, y);
        
        // Casting null is allowed in Java, so this can run before the null check.
        Player plr = (Player) pl;
        
        if (pl != null)
        {
            plr.damage(dmg);
            destroy();
        }
		
		// rotace objektu
		if (rotate == 1)
		{
			// Spins 5 degrees per update, only when constructed with rotate 1.
			setAngle(angle + 5);
		}
    }
    
    @Override public void removedFromWorld ()
    {
        img = null;
        // Explosion: a sound plus six Blast, one at the centre, four 10 pixels around it, and the
        // centre again.
        if (explode == 1)
        {
            GameWorld.boomsnd.play();
            
            world.add(new Blast(x,y,15));
            world.add(new Blast(x-10, y, 15));
            world.add(new Blast(x, y-10, 15));
            world.add(new Blast(x, y+10, 15));
            world.add(new Blast(x+10, y, 15));
            world.add(new Blast(x, y, 15));
            }
    }
}
