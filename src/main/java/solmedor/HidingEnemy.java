/*
 * A stationary enemy that reveals itself near the player. The "show" alarm checks whether the
 * player is within 35 px horizontally and 65 px vertically; if so, it switches to "stand" and
 * schedules "hide", which brings back the hidden "stop" frame 40 units later. While can is 1, each
 * frame zeroes its speed and costs the player 4 on contact from the left, right, below or above.
 * When hp reaches zero, both damage overloads call die.
 */
package solmedor;

import selrolin.Player;
import selrolin.FadingText;

import grt45eb4.Entity;

import java.util.Random;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;

import galrelio.ResourceManager;

public class HidingEnemy extends Enemy {
    
    /**
     * Lowered by the damage overloads and by the "hit" branch.
     */
    public int hp=5;

    public HidingEnemy(float x, float y) {
        super(x, y );

        addAnimation(ResourceManager.getSpriteSheet("enemy3e"), "stand", true, new int[]{0, 0});
        // Picks one of three sprite-sheet cells for the hidden "stop" look at construction, each
        // with equal chance; "stand" always uses cell 0.
        switch( new Random().nextInt(3)){
            case 0:
                addAnimation(ResourceManager.getSpriteSheet("enemy3e"), "stop", false, new int[]{1, 0});
                break;
            case 1:
                addAnimation(ResourceManager.getSpriteSheet("enemy3e"), "stop", false, new int[]{2, 0});
                break;
            case 2:
                addAnimation(ResourceManager.getSpriteSheet("enemy3e"), "stop", false, new int[]{3, 0});
                break;
        }
        currentAnim = "stop";
        addType("enemy");
        speed.x=0;
        speed.y=0;
        setHitBox(0, 0, 32, 32);
        // With gravity and both max speeds at zero the enemy never leaves its spot, and render
        // also zeroes its speed each frame.
        gravity = 0;
        maxSpeed.x=0;
        maxSpeed.y=0;
        setAlarm("show", 2, false, true);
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
            currentAnim = "stand";
            setAlarm("can", 20, true, true);
        }
        if (name.equalsIgnoreCase("can")) {
            can = 1;
        }
        if (name.equalsIgnoreCase("hide")) {
            currentAnim = "stop";
        }
        if (name.equalsIgnoreCase("show")) {
            // For example, with the player at (100,200) the enemy shows itself only when its x is
            // strictly between 65 and 135 and its y strictly between 135 and 265.
            if (x>world.find("Player").x-35&&x<world.find("Player").x+35&&y>world.find("Player").y-65&&y<world.find("Player").y+65){
                currentAnim = "stand";
                setAlarm("hide", 40, true, true);
            }
        }
    }

    @Override
    public void render(GameContainer container, Graphics g) throws SlickException {
        super.render(container, g);
        
        if (can==1){

            // Out of the map
            if (y > world.height) {
                // Below the world height it is removed, and no damage check runs in that frame's
                // later steps only if destroy stops rendering.
                destroy();
            }


            speed.x = 0;
            speed.y = 0;

            Entity player = this.collide("Player", x, y );

            player = this.collide("Player", x + 1f, y );
            if (player != null) {
                Player victim = (Player) player;
                victim.damage(4);
                can = 0;
                setAlarm("can", 40, true, true);
            }

            player = this.collide("Player", x - 1f, y );
            if (player != null) {
                Player victim = (Player) player;
                victim.damage(4);
                can = 0;
                setAlarm("can", 40, true, true);
            }

            player = this.collide("Player", x , y+2f );
            if (player != null) {
                Player victim = (Player) player;
                victim.damage(4);
                can = 0;
                setAlarm("can", 40, true, true);
            }

            // Unlike the walking enemies, contact from above also hurts the player here instead of
            // counting as a stomp.
            player = this.collide("Player", x, y - 1f);
            if (player != null) {
                Player victim = (Player) player;
                victim.damage(4);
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
     * Sets no "can" alarm of its own, so the enemy stays frozen until another alarm sets can back
     * to 1.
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
