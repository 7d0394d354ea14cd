/*
 * Checks that text boxes block play. While a line is shown the scene stays inactive and the player
 * has no control. Closing it with Enter or F removes the box and restores control and the HUD. A
 * second txt call replaces the shown box instead of adding another.
 */
package selrolin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static selrolin.Play.*;

import org.junit.jupiter.api.Test;
import org.newdawn.slick.Input;

import galrelio.Engine;
import grt45eb4.Entity;
import jalviria.OpeningScene;

/**
 * Every line shows in the text box until F or Enter; the scene and the player wait.
 */
class TextBoxTest {

	@Test
	void aSceneWaitsForItsLineToBeClosed() throws Exception {
		boot();
		title();
		only(TitleMenu.class).sel = 0;
		press(Input.KEY_F);
		frames(3);
		OpeningScene scene = only(OpeningScene.class);
		Entity box = find("txtbox");
		assertNotNull(box);
		assertFalse(scene.active);
		// Two hundred frames with no key show that the same box stays and nothing moves on.
		frames(200);
		assertEquals(box, find("txtbox"), "the scene waits");
		assertEquals(0, Player.can);
		press(Input.KEY_ENTER);
		assertNull(find("txtbox"));
		assertTrue(scene.active);
		// Once the box is closed the scene runs again, and its next line arrives as a new box
		// object.
		readUntil(() -> find("txtbox") != null, 120);
		assertNotSame(box, find("txtbox"));
	}

	@Test
	void aNewLineReplacesTheShownOneAndClosingGivesControlBack() throws Exception {
		boot();
		level(1, 5);
		GameWorld.txt("one");
		GameWorld.txt("two");
		frames(2);
		// Exactly one TextBox exists after two txt calls.
		assertEquals(1, Engine.world.getEntities().stream().filter(e -> e instanceof TextBox).count());
		assertEquals(0, Player.can);
		assertEquals(0, GameWorld.drawhud);
		press(Input.KEY_F);
		assertNull(find("txtbox"));
		assertEquals(1, Player.can);
		assertEquals(1, GameWorld.drawhud);
	}
}
