/*
 * Rising text drawn in the current draw color. It works like DamageText but has a shorter "del"
 * alarm of 50 and no color change.
 */
package selrolin;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;

/**
 * Tekst pokazywany na ekranie
 */
public class FadingText extends Entity{
    private String txt;

    public FadingText(float x1, float y1, String s){
        super(x1, y1);
        txt = s;
        setAlarm("del",50,true,true);
        super.depth = 999;
    }

    @Override
    public void render(GameContainer gc, Graphics g)
    throws SlickException {
        g.setFont(BitStoryGame.font);
        g.drawString(txt, x, y);
        // Moves the text up one pixel per draw, so 50 draws lift it about 50 pixels before
        // removal.
        y--;
    }

    @Override
    public void alarmTriggered(String nazwa) {
        if (nazwa.equalsIgnoreCase("del")){
            destroy();
        }
    }




}
