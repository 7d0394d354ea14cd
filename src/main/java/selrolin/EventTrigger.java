/*
 * An invisible trigger that fires a story event once. It fires when the player, within 32 pixels
 * horizontally, is past its height in the chosen direction, and then removes itself.
 */
package selrolin;

import grt45eb4.Entity;

import jalviria.Story;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;

/**
 * Wyzwalacz zdarzenia
 */
public class EventTrigger extends Entity {

    private int upDirection;
    private int eventId;

    public EventTrigger(float x, float y,String nr,int dir){
        super(x, y);
        addType("event");
        upDirection = dir;
        // The id is parsed from text, so a non-numeric value makes Integer.parseInt throw and
        // construction fails.
        eventId = Integer.parseInt(nr);
    }

    @Override
    public void update(GameContainer gc, int delta)
    throws SlickException {
        if (this.world.find("Player").x > x - 32 &&
            this.world.find("Player").x < x + 32){
            // Direction 1 fires when the player is above the trigger (smaller y), direction 0 when
            // below; any other value never fires.
            if (upDirection == 1 && this.world.find("Player").y < y){
                Story.add(eventId);
                destroy();
            }
            if (upDirection == 0 && this.world.find("Player").y > y){
                Story.add(eventId);
                destroy();
            }
        }
    }
}
