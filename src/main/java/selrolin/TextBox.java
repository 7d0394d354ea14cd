package selrolin;

import grt45eb4.Entity;

import java.util.ArrayList;
import java.util.List;

import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;

import galrelio.Engine;

/**
 * Text box over the level. It stands over the speaker at GameWorld.txtx (centred when -1), y from the
 * screen's middle, and stays until F or Enter. While it shows, the scenes wait and the player
 * stands.
 */
public class TextBox extends Entity {

	private static final int WIDTH = 400;
	private String txt;
	private List<String> lines;

	public TextBox(float x, float y, String s) {
		super(x, y);
		txt = s;
		// A new box replaces the one showing.
		Entity old = Engine.world.find("txtbox");
		if (old != null)
			old.destroy();
		name = "txtbox";
		BitStoryGame.container.getInput().clearKeyPressedRecord();
		hold(false);
	}

	/**
	 * Makes the "scene" entities (in)active and holds the player and the HUD.
	 */
	private void hold(boolean scenes) {
		for (Entity scene : Engine.world.findEntityWithType("scene"))
			scene.active = scenes;
		Player.can = 0;
		GameWorld.drawhud = 0;
	}

	@Override
	public void update(GameContainer container, int delta) throws SlickException {
		hold(false);
		if (container.getInput().isKeyPressed(Input.KEY_F) || container.getInput().isKeyPressed(Input.KEY_ENTER))
			destroy();
	}

	@Override
	public void render(GameContainer container, Graphics g) throws SlickException {
		g.setFont(BitStoryGame.font);
		if (lines == null) {
			// Wraps the text by words to the box's width.
			lines = new ArrayList<String>();
			String line = "";
			for (String word : txt.split(" ")) {
				if (!line.isEmpty() && BitStoryGame.font.getWidth(line + " " + word) > WIDTH - 20) {
					lines.add(line);
					line = word;
				} else
					line = line.isEmpty() ? word : line + " " + word;
			}
			lines.add(line);
		}
		int h = lines.size() * BitStoryGame.font.getLineHeight() + 20;
		float bx = GameWorld.txtx == -1 ? 320 - WIDTH / 2 : Math.max(0, Math.min(640 - WIDTH, GameWorld.txtx - WIDTH / 2));
		float by = 240 + y;
		g.setColor(Color.black);
		g.fillRect(bx, by, WIDTH, h);
		g.setColor(Color.white);
		g.drawRect(bx, by, WIDTH, h);
		for (int i = 0; i < lines.size(); i++)
			g.drawString(lines.get(i), bx + 10, by + 10 + i * BitStoryGame.font.getLineHeight());
	}

	@Override
	public void removedFromWorld() {
		hold(true);
		// Control returns only if no "scene" entity is left.
		if (world.find("scene") == null) {
			Player.can = 1;
			GameWorld.drawhud = 1;
		}
	}
}
