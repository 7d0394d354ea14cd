package selrolin;

import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.util.HashSet;
import java.util.Set;

import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;

import galrelio.Engine;
import grt45eb4.Entity;

/**
 * The game as a player runs it, on its own container with its own data, stepped frame by frame
 * with scripted keys.
 */
public class Play {

	/**
	 * Keys held down, and keys pressed once (read once, like a real press).
	 */
	static class Keys extends Input {
		final Set<Integer> down = new HashSet<Integer>();
		final Set<Integer> pressed = new HashSet<Integer>();

		Keys() {
			super(480);
		}

		@Override
		public boolean isKeyDown(int key) {
			return down.contains(key);
		}

		@Override
		public boolean isKeyPressed(int key) {
			return pressed.remove(key);
		}

		@Override
		public void clearKeyPressedRecord() {
			pressed.clear();
		}

		@Override
		public void poll(int width, int height) {
		}
	}

	static class Container extends AppGameContainer {
		Container() throws SlickException {
			super(new BitStoryGame(), 640, 480, false);
		}

		void boot() throws SlickException {
			setup();
			// Xvfb gives the window no focus, and without it nothing renders.
			setAlwaysRender(true);
			input = keys;
			running = true;
		}

		void frame() throws SlickException {
			updateAndRender(16);
		}

		boolean isRunning() {
			return running;
		}

		void keepRunning() {
			running = true;
		}
	}

	static final Keys keys = new Keys();
	static Container game;

	/**
	 * Boots the game once. LWJGL 2 ships natives for x86 only: elsewhere the calling test is
	 * skipped.
	 */
	static void boot() throws SlickException {
		String arch = System.getProperty("os.arch");
		assumeTrue(arch.contains("86") || arch.contains("amd64"), "no LWJGL 2 natives for " + arch);
		if (game == null) {
			game = new Container();
			BitStoryGame.container = game;
			game.boot();
		}
	}

	static void frames(int n) throws SlickException {
		for (int i = 0; i < n; i++)
			game.frame();
	}

	/**
	 * One frame with the key pressed and held.
	 */
	static void press(int key) throws SlickException {
		boolean held = keys.down.contains(key);
		keys.pressed.add(key);
		keys.down.add(key);
		frames(1);
		if (!held)
			keys.down.remove(key);
	}

	static Entity find(String name) {
		return Engine.world.find(name);
	}

	/**
	 * The one entity of a class in the world, or null.
	 */
	static <T> T only(Class<T> c) {
		for (Entity e : Engine.world.getEntities())
			if (c.isInstance(e))
				return c.cast(e);
		return null;
	}

	/**
	 * Steps, closing each text box with F, until the condition holds.
	 */
	static void readUntil(java.util.function.BooleanSupplier done, int most) throws SlickException {
		for (int i = 0; i < most && !done.getAsBoolean(); i++) {
			if (find("txtbox") != null)
				keys.pressed.add(Input.KEY_F);
			frames(1);
		}
		org.junit.jupiter.api.Assertions.assertTrue(done.getAsBoolean(), "not reached in " + most + " frames");
	}

	static Player player() {
		return (Player) find("player");
	}

	/**
	 * Back on the title menu with a fresh player, whatever the last test left running.
	 */
	static void title() throws SlickException {
		keys.down.clear();
		keys.pressed.clear();
		// Twice: a scene that ends may add a screen.
		for (int i = 0; i < 2; i++)
			for (Entity e : Engine.world.getEntities())
				if (!e.getType().contains("Player"))
					e.destroy();
		GameWorld.chlvl = 0;
		GameWorld.drawblack = 0;
		GameWorld.drawwhite = 0;
		GameWorld.txtx = -1;
		Player.goverscrn = 0;
		Player.drawgover = 0;
		Engine.world.add(new TitleMenu(0, 0), 1);
		frames(140);
	}

	/**
	 * Plays level n as if chosen on the level select, past its opening scene (unless story).
	 */
	static void level(int n, int furthest) throws SlickException {
		title();
		GameWorld.maxplansza = furthest;
		GameWorld.plansza = n;
		GameWorld.chlvl = 1;
		frames(10);
	}
}
