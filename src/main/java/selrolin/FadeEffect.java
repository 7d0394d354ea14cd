/*
 * Draws a full-screen black overlay that fades in by 0.1 alpha per render until it is opaque. Once
 * a "del" alarm fires, it fades out by 0.03 per render and destroys itself at zero.
 */
package selrolin;

import grt45eb4.Entity;

import java.util.List;

import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;

public class FadeEffect extends Entity {

	float alpha = 0;
	int phase = 0;
	
	public FadeEffect(float x, float y) {
		super(x, y);
		super.name = "fade";
		super.addType("fade");
	}

	@Override
	public void render(GameContainer container, Graphics g)
			throws SlickException {
		if(phase == 0 && alpha < 1F)
			alpha += 0.1F;
		
		if(phase == 1 && alpha > 0F)
			alpha -= 0.03F;
		
		// Destruction happens before drawing, so the last frame is still drawn at alpha zero or
		// below.
		if(phase == 1 && alpha <= 0F)
			destroy();
		g.setColor(new Color(0F, 0F, 0F, alpha));
		g.fillRect(0, 0, 640, 480);
		g.setColor(Color.white);
	}
	
	@Override
	public void alarmTriggered(String alarm) {
		if(alarm.equalsIgnoreCase("del")){
			phase = 1;
		}
	}
	
	@Override
	public void removedFromWorld() {
		// Removing one fade also destroys every entity typed "fade", so stacked overlays go
		// together.
		List<Entity> fS = world.findEntityWithType("fade");
		for(int i = 0; i < fS.size(); i++){
			fS.get(i).destroy();
		}
	}
}
