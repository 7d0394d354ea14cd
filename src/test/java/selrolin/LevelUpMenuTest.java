/*
 * Drives one level-up through the menu: Player.expp() with these stats opens the LevelUpMenu, the
 * player has no control while it shows, then Down and F pick the second entry and close it.
 */
package selrolin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static selrolin.Play.*;

import org.junit.jupiter.api.Test;
import org.newdawn.slick.Input;

/**
 * The level-up menu raises what was picked, the level, the power at 5, and refills.
 */
class LevelUpMenuTest {

	@Test
	void pickingApRaisesItAndRefills() throws Exception {
		boot();
		level(1, 5);
		Player.lvl = 4;
		Player.ex = 24;
		Player.ap = 0;
		Player.expp();
		assertNotNull(only(LevelUpMenu.class));
		frames(2);
		assertEquals(0, Player.can);
		press(Input.KEY_DOWN);
		press(Input.KEY_F);
		assertNull(only(LevelUpMenu.class));
		// After the pick the level goes from 4 to 5, maxap to 15, ap to 7 and atk to 2, and
		// control is back.
		assertEquals(5, Player.lvl);
		assertEquals(15, Player.maxap);
		assertEquals(7, Player.ap);
		assertEquals(2, Player.atk);
		assertEquals(1, Player.can);
	}
}
