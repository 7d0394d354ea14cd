/*
 * Static effects of the numbered abilities, dispatched through choose. Each method looks up the
 * player entity in Engine.world and checks shared static counters on Player: ability points in ap,
 * plus a per-ability flag or whether the player is on the ground. Only when every check passes
 * does it spend points, change the player's movement values or spawn Blast, Bomb, Missile, Hand or
 * Blackout entities, and usually start a named alarm on the player. None of these methods restores
 * the values it changes.
 */
package selrolin;

import solmedor.Enemy;

import galrelio.Engine;

/**
 * Konkretne efekty dzialania umiejetnosci
 */
public class Abilities {

    /**
     * Spends no ap and checks only that the player is on the ground. It stops horizontal movement,
     * raises the vertical speed cap to 20 and turns gravity off before jump, then starts the
     * "ajump" alarm with 15.
     */
    public static void sjump(){
        Player pl = (Player) Engine.world.find("player");
        if (pl.onGround){
            pl.speed.x = 0;
            pl.maxSpeed.y = 20;
            pl.gravity = 0;
            pl.jump();
            pl.setAlarm("ajump", 15, true, true);
        }
    }

    /**
     * Costs 1 ap, but only when on the ground; if airborne, nothing is spent. Spawns three Blast
     * around the player, locks horizontal max speed at 0 and sets "ajump" for 30 ticks.
     */
    public static void mjump(){
        if (Player.ap >= 1){
            Player pl = (Player) Engine.world.find("player");
            if (pl.onGround){
                // The three blasts sit at the player's position, 5 to its left and 5 below it,
                // each built with 15.
                Engine.world.add(new Blast(pl.x, pl.y, 15));
                Engine.world.add(new Blast(pl.x-5, pl.y, 15));
                Engine.world.add(new Blast(pl.x, pl.y+5, 15));
                pl.speed.x = 0;
                Player.ap--;
                // Unlike sjump, this also caps horizontal speed at 0, so horizontal movement stays
                // stopped during the jump.
                pl.maxSpeed.x = 0;
                pl.maxSpeed.y = 20;
                pl.gravity = 0;
                pl.jump();
                pl.setAlarm("ajump", 30, true, true);
            }
        }
    }

    public static void stomp(){
        // Costs 1 ap, but only in the air, where stomp is armed; on the ground nothing is spent.
        if (Player.ap >= 1){
            Player pl = (Player) Engine.world.find("player");
            if (!pl.onGround){
                Player.ap--;
                // Arms stomp through the shared static flag rather than a field of this player
                // instance.
                Player.stomp = 1;
                pl.setAlarm("stomp",20, true, true);
            }
        }
    }

    /**
     * Needs 5 ap and charge still at 0, so a second activation is refused while the flag is set.
     * For example, ap 7 becomes 2, charge becomes 1, and a "charge" alarm of 300 starts.
     */
    public static void charge(){
        if (Player.ap >= 5){
            if (Player.charge == 0){
                Player.ap-=5;
                Player pl = (Player) Engine.world.find("player");
                Player.charge = 1;
                pl.setAlarm("charge", 300, true, true);
            }
        }
    }

    /**
     * Same gate as charge, with inv as the flag and an alarm of 180.
     */
    public static void shield(){
        if (Player.ap >= 5){
            if (Player.inv == 0){
                Player.ap-=5;
                Player pl = (Player) Engine.world.find("player");
                Player.inv = 1;
                pl.setAlarm("shield", 180, true, true);
            }
        }
    }

    /**
     * Costs 3 ap and needs canshock at 1; for example, ap 4 leaves 1. Besides the Blackout at the
     * player and the white-flash flag, every enemy closer than 300 gets damage(3, 1) and its can
     * field set to 0.
     */
    public static void shock(){
        if (Player.ap >= 3){
            if (Player.canshock == 1){
                Player.ap-=3;
                Player pl = (Player) Engine.world.find("player");
                Player.canshock = 0;
                Engine.world.add(new Blackout(pl.x, pl.y));
                GameWorld.drawwhite = 1;
                Player.boltSnd.play();
                // The enemy list is fetched anew for the size check, the distance test and the
                // cast on every pass.
                for (int i = 0;i < Engine.world.findEntityWithType("enemy").size();i++){
                    if (Engine.world.findEntityWithType("enemy").get(i).getDistance(pl) < 300f){
                        Enemy en = (Enemy) Engine.world.findEntityWithType("enemy").get(i);
                        en.damage(3, 1);
                        en.can = 0;
                    }
                }
                pl.setAlarm("shock", 100, true, true);
            }
        }
    }

    /**
     * Costs 5 ap. Puts one Blast on each enemy closer than 300 and deals no damage directly.
     */
    public static void burn(){
        if (Player.ap >= 5){
            if (Player.canburn == 1){
                // Clears canburn as soon as the points are paid. The alarm started below is named
                // "fire", not after the flag.
                Player.ap-=5;
                Player.canburn = 0;
                Player.fireSnd.play();
                Player pl = (Player) Engine.world.find("player");
                for (int i = 0;i < Engine.world.findEntityWithType("enemy").size();i++){
                    if (Engine.world.findEntityWithType("enemy").get(i).getDistance(pl) < 300f){
                        Enemy en = (Enemy) Engine.world.findEntityWithType("enemy").get(i);
                        // Each Blast uses the two-argument constructor, unlike the sized ones in
                        // mjump.
                        Engine.world.add(new Blast(en.x, en.y));
                    }
                }
                pl.setAlarm("fire", 10, true, true);
            }
        }
    }

    /**
     * Costs 2 ap when canbomb is 1. It drops a Bomb 15 above the player's y, clears canbomb and
     * starts a "canbomb" alarm with 40.
     */
    public static void bomb(){
        if (Player.ap >= 2){
            if (Player.canbomb == 1){
                Player.ap-=2;
                Player pl = (Player) Engine.world.find("player");
                Bomb b = new Bomb(pl.x , pl.y - 15);
                Engine.world.add(b);
                Player.canbomb = 0;
                pl.setAlarm("canbomb", 40, true, true);
            }
        }
    }

    /**
     * Same pattern as bomb, with 4 ap, canmiss and a Missile 18 above the player.
     */
    public static void missile(){
        if (Player.ap >= 4){
            if (Player.canmiss == 1){
                Player.ap-=4;
                Player pl = (Player) Engine.world.find("player");
                Missile m = new Missile(pl.x , pl.y - 18);
                Engine.world.add(m);
                Player.canmiss = 0;
                pl.setAlarm("canmiss", 40, true, true);
            }
        }
    }

    /**
     * Costs 1 ap, only while airborne and with par at 0. It halves vertical speed (8 becomes 4),
     * sets horizontal speed to 2, drops gravity to 0.01 and switches to the "par" animation. No
     * alarm is set here.
     */
    public static void parach(){
        if (Player.ap >= 1){
            if(Player.par == 0){
                Player pl = (Player) Engine.world.find("player");
                if (!pl.onGround){
                    Player.ap--;
                    Player.par = 1;
                    pl.speed.y/=2;
                    pl.speed.x = 2;
                    pl.gravity = 0.01f;
                    Player.floatSnd.play();
                    pl.currentAnim = "par";
                }
            }
        }
    }

    /**
     * Refused while any entity found as "hand" exists, when canhand is 0, or when the player is
     * airborne. On success it spends 1 ap, spawns a Hand 18 above the player and caps both speeds
     * at 0, so the player stands still.
     */
    public static void hand(){
        if (Player.ap >= 1){
            if (Engine.world.find("hand") == null){
                if (Player.canhand == 1){
                    Player pl = (Player) Engine.world.find("player");
                    if (pl.onGround){
                        Player.ap--;
                        Hand h = new Hand(pl.x , pl.y - 18);
                        Engine.world.add(h);
                        pl.maxSpeed.x = 0;
                        pl.maxSpeed.y = 0;
                        Player.canhand = 0;
                        pl.setAlarm("canhand", 40, true, true);
                    }
                }
            }
        }
    }

    /**
     * Maps ability codes 10 to 20 onto the methods above; any other value does nothing. For
     * example, choose(19) runs shock.
     */
    public static void choose(int a){
        switch(a){
            case 10:
                sjump();
            break;
            case 11:
                bomb();
            break;
            case 12:
                missile();
            break;
            case 13:
                stomp();
            break;
            case 14:
                mjump();
            break;
            case 15:
                parach();
            break;
            case 16:
                hand();
            break;
            case 17:
                charge();
            break;
            case 18:
                shield();
            break;
            case 19:
                shock();
            break;
            case 20:
                burn();
            break;
        }
    }

}
