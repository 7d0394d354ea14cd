/*
 * Drives the title menu, which title() sets up fresh before each test, by setting sel directly or
 * moving it with the arrow keys and confirming with F. In these tests entries 0 to 4 are new game,
 * load, credits, fullscreen and quit. Tests that touch the save or fscreen file move or delete
 * them in finally blocks.
 */
package selrolin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static selrolin.Play.*;

import java.io.File;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.newdawn.slick.Input;

import galrelio.Engine;
import grt45eb4.Entity;
import jalviria.OpeningScene;
import jalviria.GovaxTutorialScene;

/**
 * The title menu.
 */
class TitleMenuTest {

	TitleMenu menu;

	@BeforeEach
	void open() throws Exception {
		boot();
		title();
		menu = only(TitleMenu.class);
	}

	@Test
	void cursorWrapsAndNewGamePlaysTheOpeningSceneThenLevelZero() throws Exception {
		// Up from entry 0 wraps to 4, and Down from 4 wraps back to 0.
		press(Input.KEY_UP);
		assertEquals(4, menu.sel);
		press(Input.KEY_DOWN);
		assertEquals(0, menu.sel);
		press(Input.KEY_F);
		frames(3);
		assertEquals(99, GameWorld.plansza);
		assertNotNull(only(OpeningScene.class));
		assertNotNull(find("txtbox"));
		// Level zero and its tutorial scene come only after the opening scene's lines have all
		// been closed.
		readUntil(() -> GameWorld.plansza == 0 && only(GovaxTutorialScene.class) != null, 3000);
		assertEquals(0, GameWorld.maxplansza);
	}

	@Test
	void loadGameWithoutSaveDoesNothingAndWithOneOpensTheLevelSelect() throws Exception {
		File save = new File("save");
		File kept = new File("save.kept");
		save.renameTo(kept);
		try {
			menu.sel = 1;
			// With no save file, load leaves the menu in the world and writes no save.
			press(Input.KEY_F);
			frames(2);
			assertTrue(menu.isInWorld());
			assertFalse(save.exists());

			Player.lvl = 7;
			GameWorld.plansza = 3;
			GameWorld.maxplansza = 6;
			SaveData.save();
			title();
			only(TitleMenu.class).sel = 1;
			press(Input.KEY_F);
			frames(3);
			assertNotNull(only(LevelSelect.class));
			assertEquals(7, Player.lvl);
			assertEquals(6, GameWorld.maxplansza);
		} finally {
			save.delete();
			kept.renameTo(save);
		}
	}

	@Test
	void creditsGoBackOnEscape() throws Exception {
		menu.sel = 2;
		press(Input.KEY_F);
		press(Input.KEY_DOWN);
		assertEquals(2, menu.sel, "the credits page takes no cursor keys");
		press(Input.KEY_ESCAPE);
		frames(3);
		// After Escape, Down moves sel from 2 to 3, so the menu takes cursor keys again.
		press(Input.KEY_DOWN);
		assertEquals(3, menu.sel);
	}

	@Test
	void fullscreenWritesAndRemovesItsFileAndQuitCloses() throws Exception {
		File f = new File("fscreen");
		assertFalse(f.exists());
		menu.sel = 3;
		try {
			press(Input.KEY_F);
			assertTrue(f.exists());
			assertTrue(game.isFullscreen());
			press(Input.KEY_F);
			assertFalse(f.exists());
			assertFalse(game.isFullscreen());
		} finally {
			f.delete();
		}

		menu.sel = 4;
		press(Input.KEY_F);
		assertFalse(game.isRunning());
		// Quit clears running, and keepRunning sets it back so later tests can still step the
		// shared container.
		game.keepRunning();
	}
}
