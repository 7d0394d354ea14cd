/*
 * Floating red text that rises one pixel per draw and removes itself when its "del" alarm fires.
 */
package selrolin;

import grt45eb4.Entity;

import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;

/**
 * Obiekt do wyswietlania unoszacych sie napisow
 */
public class DamageText extends Entity{
    private String txt;

    public DamageText(float x1, float y1, String s){
        super(x1, y1);
        txt = s;
        // The "del" alarm with 70 ends the text's life, and depth 999 sets its draw order.
        setAlarm("del",70,true,true);
        super.depth = 999;
    }

    @Override
    public void render(GameContainer gc, Graphics g)
    throws SlickException {
        g.setColor(Color.red);
        g.setFont(BitStoryGame.font);
        g.drawString(txt, x, y);
        // Restores white so that later drawing with the same Graphics is not red.
        g.setColor(Color.white);
        y--;
    }

    @Override
    public void alarmTriggered(String nazwa) {
        if (nazwa.equalsIgnoreCase("del")){
            destroy();
        }
    }
}
