/*
 * A collectible coin that checks for pickup each time it is drawn.
 */
package selrolin;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

import galrelio.ResourceManager;

/**
 * Moneta do zebrania :)
 */
public class Coin extends Entity{



    public Coin(float x1, float y1){
        super(x1,y1);
        Image img = ResourceManager.getImage("coin");
        this.setGraphic(img);
        setHitBox(0,0, 32, 32);
        addType("coin");
    }

    @Override
    public void render(GameContainer gc, Graphics g)
    throws SlickException {
    super.render(gc, g);
        // Probes for a player one pixel above the coin's position. Pickup needs Player.can at 1
        // and a score below 999, so at 999 the coin stays and the score stops rising.
        Entity player = collide("Player", x, y - 1);
        if(player !=null){
            if ((Player.can == 1) && (Player.score < 999)){
                Player.score++;
                Player.coinSnd.play();
                destroy();
            }
        }
    }


}
