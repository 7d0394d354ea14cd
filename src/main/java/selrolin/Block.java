/*
 * A solid physics block that the player can push sideways and that drops when the grid cell below
 * it is empty. Three constructors chain into the first one, which registers the "blok" and "Solid"
 * types and sizes the hit box. The constructor taking a depth adds only "Solid".
 */
package selrolin;

import grt45eb4.Entity;
import grt45eb4.PhysicsEntity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

/**
 * Blok.
 */
public class Block extends PhysicsEntity{

    public Block(float x, float y,int szer,int wys)throws SlickException {
        super(x, y);
        addType("blok");
        addType("Solid");
        setHitBox(0, 0,szer, wys);
    }

    /**
     * The int argument is not used; this builds a block with no image.
     */
    public Block(float x, float y,int szer,int wys,int g)throws SlickException {
        this(x,y,szer,wys,(Image)null);
    }

    public Block(float x, float y,int szer,int wys,Image gr)throws SlickException {
        this(x,y,szer,wys);
        if (gr != null){
            super.currentImage = gr;
        }
    }
    
    public Block(float x, float y,int szer,int wys,int depth1,Image gr)throws SlickException {
        super(x, y);
        addType("Solid");
        setHitBox(0, 0,szer, wys);
        super.depth = depth1;
        super.currentImage = gr;

    }


    @Override
    public void collisionResponse(Entity other) {
        if (other.getType().contains("Player")){
            // A player pushes the block only when its y lies strictly between 1 and 31 below the
            // block's y, so contact from above does not move it. The block moves 1 away from the
            // player's side; a player to its left moves it +1.
            if (other.y > (y + 1f) && other.y < (y + 31f)){
                if (other.x < x)
                    motionx(this, 1f);
                if (other.x > x)
                    motionx(this,-1f);
            }
        }
    }

    @Override
    public void render(GameContainer gc, Graphics g)
    throws SlickException {
        super.render(gc, g);
        // Falling is checked while drawing. The cell under the block is column x/32, row y/32 + 1;
        // for x 64 and y 96 that reads blocki[2][4], and a 0 there moves the block down by 10.
        if (GameWorld.blocki[(int)(x/32)][(int)((y/32)+1)] == 0){
            this.motiony(this, 10f);
        }

    }



}
