/*
 * A patrolling shooter. It walks and reverses at ledges through checkGround and the "hole" tile
 * check, and on "shoot" it fires one projectile in the direction it faces. The "face" alarm turns
 * it toward the player only when the player is within 300 units. Contact works as for the boss: a
 * stomp from above goes through "hit" and grants experience on defeat, while side contact costs
 * the player 3 and freezes the shooter for 40 units. The damage overloads call die once hp reaches
 * zero.
 */
package solmedor;

import selrolin.Player;
import selrolin.GameWorld;
import selrolin.FadingText;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;

import galrelio.ResourceManager;

public class ShooterEnemy extends Enemy {

    protected boolean faceRight;
    
    /**
     * Lowered by stomps and by both damage overloads; at zero or below, a stomp destroys the
     * shooter and damage calls die.
     */
    public int hp=7;

    public ShooterEnemy(float x, float y) {
        // The spawn point is moved 80 above the given y, and the 48x87 hit box is centred.
        super(x, y-80);

        addAnimation(ResourceManager.getSpriteSheet("enemy2w"), "walk", true, new int[]{0, 0, 1}).setSpeed(1f);
        addAnimation(ResourceManager.getSpriteSheet("enemy2w"), "stop", true, new int[]{0, 0});
        currentAnim = "walk";
        addType("enemy");
        faceRight = true;

        setHitBox(0, 0, 48, 87);
        setCentered(true);
        setAlarm("shoot", 100, false, true);
        setAlarm("face", 200, false, true);
        setAlarm("hole", 20, false, true);
    }

    @Override
    public void collisionResponse(Entity other) {
        // Only a stalled shooter, with speed.x at 0, turns around on collision.
        if (can==1){
            if (faceRight&&speed.x==0){
                speed.x=-1;
                faceRight=false;
            }else if (!faceRight&&speed.x==0){
                speed.x=1;
                faceRight=true;
            }
        }
    }

    @Override
    public void alarmTriggered(String aname) {
        if (aname.equalsIgnoreCase("hit")) {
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
        if (aname.equalsIgnoreCase("can")) {
            can = 1;
            currentAnim = "walk";
        }
        if (aname.equalsIgnoreCase("shoot")) {
            if (can==1){
                // Only one shot, in the facing direction, so a shooter facing away from the player
                // cannot hit them.
                world.add(new EnemyProjectile(x , y , faceRight, "sball", 4));
            }
        }
        if (aname.equalsIgnoreCase("face")) {
            Entity player = world.find("Player");
            // Beyond 300 units the shooter keeps its current heading; within range it walks toward
            // the player at speed 1, turning right when the x values are equal.
            if (getDistance(player)<300){
                if(player.x<x){
                    faceRight = false;
                    speed.x=-1;
                }else{
                    faceRight = true;
                    speed.x=1;
                }

            }
        }
        if (aname.equalsIgnoreCase("hole")){
            checkhole();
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
            // Zero speed counts as facing left, so a stopped shooter probes and fires to the left.
            if (speed.x>0){
                faceRight=true;
            }else{
                faceRight=false;
            }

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
                victim.damage(3);
                can = 0;
                setAlarm("can", 40, true, true);
            }

            player = this.collide("Player", x - 1f, y );
            if (player != null) {
                Player victim = (Player) player;
                victim.damage(3);
                can = 0;
                setAlarm("can", 40, true, true);
            }
            
        }
    }

    @Override
    public void checkGround(boolean revertHorizontal, boolean revertVertical) {
        // Probes one pixel below the bottom edge ahead of the next step; when facing left, width
        // is not added, so the probe is at x plus speed.x.
        boolean blocked = ((GameWorld) world).blocked(x + speed.x + (faceRight ? width : 0), y + height + 1);
        
        // Inverting the speeds
        if (blocked==false) {
            if (revertHorizontal && speed.x != 0) {
                speed.x = -speed.x;
            }
            if (revertVertical && speed.y != 0) {
                speed.y = -speed.y;
            }
        }
    }
    
    // Turn around when the tile ahead and below is empty
    private void checkhole(){
        // For example, at x 320 and y 640 facing left the check reads blocki[9][21]: 320/32-1 is 9
        // and 640/32+1 is 21.
        if (y>0&&y<world.height&&x>0&&x<world.width){
            if (faceRight){
                if (GameWorld.blocki[(int)(x/32+1)][(int)(y/32+1)]==0){
                    speed.x=-speed.x;
                }
            }else{
                if (GameWorld.blocki[(int)(x/32-1)][(int)(y/32+1)]==0){
                    speed.x=-speed.x;
                }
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
     * Unlike damage(int), this overload schedules no "can" alarm, so the shooter stays frozen
     * until another alarm restores can.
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
