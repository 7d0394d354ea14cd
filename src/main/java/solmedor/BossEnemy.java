/*
 * A boss run by named alarms: alarmTriggered matches each alarm name to fire shots, drop
 * explosions around the player, turn toward the player, hop and land. Each frame, render keeps the
 * boss inside a fixed rectangle and checks whether it touches the player. The inherited can flag
 * gates movement, contact and attacks: stomps, contact and damage set it to 0, and a later "can"
 * alarm sets it back to 1. When hp drops to zero, destroy leads through removedFromWorld to end,
 * which halts the player, places an Npc and the player at fixed coordinates, and adds story step
 * 17.
 */
package solmedor;

import selrolin.Npc;
import selrolin.Player;
import selrolin.GameWorld;
import selrolin.FadingText;

import grt45eb4.Entity;

import jalviria.Story;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;

import galrelio.ResourceManager;
import galrelio.Engine;

/**
 * Arena boss with 90 hp. It walks, hops, fires both ways and drops Explosion objects around the
 * player. Its defeat runs end().
 */
public class BossEnemy extends Enemy {

    /**
     * Set by render from the sign of speed.x, then read for the shot directions, the ground probe
     * and the hole test.
     */
    protected boolean faceRight;
    
    /**
     * Lowered by stomps through the "hit" alarm and by both damage overloads, and any value at or
     * below zero ends the fight.
     */
    public int hp=90;

    public BossEnemy(float x, float y) {
        super(x, y);

        addAnimation(ResourceManager.getSpriteSheet("-0s"), "walk", true, new int[]{0, 0, 1}).setSpeed(1f);
        addAnimation(ResourceManager.getSpriteSheet("-0s"), "stop", true, new int[]{0, 0});
        addAnimation(ResourceManager.getSpriteSheet("-0sh"), "shoot", true, new int[]{0, 0, 1}).setSpeed(1f);
        currentAnim = "walk";
        addType("enemy");
        faceRight = true;

        setHitBox(0, 0, 34, 49);
        setCentered(true);
        // These alarm names are the keys alarmTriggered matches: the shot pair, the explosion
        // volley, turning toward the player, the hole check and the hop.
        setAlarm("shoot", 100, false, true);
        setAlarm("shoot2", 200, false, true);
        setAlarm("face", 2, false, true);
        setAlarm("hole", 20, false, true);
        setAlarm("jump", 200, false, true);
        // With gravity off, vertical motion comes only from the speed.y values set by the jump,
        // land and stop alarms.
        gravity=0;
    }

    @Override
    public void collisionResponse(Entity other) {
        // Only a stalled boss, with speed.x at 0, turns on collision; a moving boss keeps its
        // speed.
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
            // A stomp costs the sum of the player's three static attack values; for example 2+1+0
            // takes hp from 90 to 87.
            hp = hp - (Player.atk+Player.stomp+Player.charge);
            speed.x = 0;
            speed.y = 0;
            if(hp<=0){
                destroy();
                Player.expp();
            }
            currentAnim = "stop";
            // The boss stays frozen and in the "stop" animation until this alarm sets can back to
            // 1 and restores walking.
            setAlarm("can", 20, true, true);
        }
        if (aname.equalsIgnoreCase("can")) {
            can = 1;
            currentAnim = "walk";
        }
        if (aname.equalsIgnoreCase("shoot")&&can==1) {
            
                currentAnim = "shoot";

                // Both shots start at the same point and go in opposite directions, so one of them
                // heads toward the player whichever way the boss faces.
                world.add(new EnemyProjectile(x , y , faceRight, "dbullet", 6,1));
                world.add(new EnemyProjectile(x , y , !faceRight, "dbullet", 6,1));
                setAlarm("at", 20, true, true);
        }
        if (aname.equalsIgnoreCase("shoot2")&&can==1) {
            
                currentAnim = "shoot";

                GameWorld.boomsnd.play();
                // The player is looked up again for each coordinate, and the three blasts land at
                // fixed offsets from where the player stands now: (-44,-54), (+54,0) and
                // (+44,-64).
                world.add(new Explosion(world.find("Player").x-44 , world.find("Player").y-54));
                world.add(new Explosion(world.find("Player").x+54 , world.find("Player").y));
                world.add(new Explosion(world.find("Player").x+44 , world.find("Player").y-64));
                setAlarm("at", 20, true, true);
        }
        // Twenty units after either attack, "at" switches the animation back to walking.
        if (aname.equalsIgnoreCase("at")) {
            currentAnim = "walk";
        }
        if (aname.equalsIgnoreCase("face")) {
            Entity player = world.find("Player");
            // When the x values are equal the boss heads right.
            if(player.x<x){
                speed.x=-1;
            }else{
                speed.x=1;
            }
        }
        if (aname.equalsIgnoreCase("hole")){
            checkhole();
        }
        if (aname.equalsIgnoreCase("jump")) {
            if (can==1){

                // A hop happens on half of the triggers, but "land" is scheduled either way, so
                // the boss is pushed down 25 units later in both cases.
                if (GameWorld.randgen.nextInt(2)==0){
                speed.y = -4;
                }
                setAlarm("land", 25, true, true);
            }
        }
        // Landing moves the boss down at speed 2, and "stop" zeroes vertical speed 15 units later.
        if (aname.equalsIgnoreCase("land")) {
            speed.y = 2;
            setAlarm("stop", 15, true, true);
        }
        if (aname.equalsIgnoreCase("stop")) {
            speed.y = 0;
        }
    }

    @Override
    public void render(GameContainer container, Graphics g) throws SlickException {
        super.render(container, g);
        
        // Keeps a frozen boss still, even if an alarm set a horizontal speed in the meantime.
        if (can==0){speed.x=0;}
        if (can==1){
                    // Keep the boss inside its arena
                    if(y<480){
                        // A boss above y 480 has hopped too high, so it is set to 512 and a short
                        // "land" alarm sends it back down.
                        y=512;
                        setAlarm("land", 2, true, true);
                    }
                    // Horizontal position is limited to 12320..13280, and a boss below y 640 is
                    // lifted back to 544.
                    if (x>13280){
                        x=13280;
                    }if (x<12320){
                        x=12320;
                    }if (y>640){
                        y=544;
                    }
            //move
            checkGround(true, false);
            // checkGround may just have reversed speed.x; zero speed counts as facing left.
            if (speed.x>0){
                faceRight=true;
            }else{
                faceRight=false;
            }

            // When the player is one unit above the boss, it is a stomp: the boss freezes, the
            // "hit" alarm applies the damage on the next trigger, and the player gets hitene.
            Entity player = this.collide("Player", x, y - 1f);
            if (player != null) {
                can = 0;
                setAlarm("hit", 1, true, true);

                Player victim = (Player) player;
                victim.hitene();
            }

            // Touching the player one unit to either side costs the player 3 and freezes the boss
            // for 40 units.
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
        // Probes one pixel below the bottom edge at the leading edge after this frame's step; for
        // example x 12500 and speed 1 facing right probes at 12501 plus width.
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
        // The tile lookup runs only while the position is inside the world bounds; for example x
        // 12544, y 512 facing right reads blocki[393][17].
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
        
        // Defeat destroys the boss; removedFromWorld then runs end(), not die().
        if (hp<=0){
            destroy();
        }
    }

    /**
     * Same steps as damage(int) but with no "can" alarm of its own, so can stays 0 until another
     * alarm restores it.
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
            destroy();
        }
    }
    
            @Override
            public void die() {
                // Freezes the boss and sets the shared drawblack flag.
                can = 0;
                GameWorld.drawblack=1;
            }
    
            @Override
            public void removedFromWorld() {
            // Removal with hp still above zero does nothing extra.
            if (hp<=0){
            end();
            }
            }
            
            /**
             * Uses the static Engine.world instead of the entity's own world, and stops the player
             * through the static Player.can before moving them.
             */
            private void end(){
                                         can = 0;

                            Player.can = 0;

                            
                            GameWorld.drawblack=1;
                            Engine.world.add(new Npc (12736, 511,"-0i","-0"));
                            
                            Engine.world.find("Player").x = 12544;
                            Engine.world.find("Player").y = 544;
                            Story.add(17);
                            destroy();
            }
}
