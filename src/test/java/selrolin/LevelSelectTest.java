/*
 * Reaches the level select as a player would. It boots, loads level 1, puts the player in column
 * 56 and waits up to 60 frames for LevelSelect to appear. From there the tests move the selection
 * with arrow keys, start a level, open and close the in-game menu, and buy from the shop.
 */
package selrolin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static selrolin.Play.*;

import org.junit.jupiter.api.Test;
import org.newdawn.slick.Input;

/**
 * The end tile unlocks the next level on the level select, which starts levels and
 * opens the shop and the menu; the shop sells while coins and a free slot last.
 */
class LevelSelectTest {

	LevelSelect select;

	private void finishLevelOne() throws Exception {
		boot();
		level(1, 1);
		Player pl = player();
		// Centre of tile column 56: 56*32+16 = 1808.
		pl.x = 56 * 32 + 16;
		readUntil(() -> only(LevelSelect.class) != null, 60);
		select = only(LevelSelect.class);
	}

	@Test
	void theEndTileUnlocksTheNextLevelAndTheSelectStartsIt() throws Exception {
		finishLevelOne();
		// Finishing level 1 raises maxplansza to 2, and maxSelection follows it.
		assertEquals(2, GameWorld.maxplansza);
		assertEquals(2, select.maxSelection);
		// Up leads to 2 and Down from 2 to 0, so the selection wraps at maxSelection.
		press(Input.KEY_UP);
		assertEquals(2, select.selection);
		press(Input.KEY_DOWN);
		assertEquals(0, select.selection);
		// Right must not change worlds while only one world is open.
		press(Input.KEY_RIGHT);
		assertEquals(0, select.worldIndex, "one world is open");
		press(Input.KEY_DOWN);
		// Down to 1 and Enter loads level 1: the select closes, a map is present and the player
		// can move.
		press(Input.KEY_ENTER);
		frames(10);
		assertNull(only(LevelSelect.class));
		assertEquals(1, GameWorld.plansza);
		assertNotNull(GameWorld.tmap);
		assertEquals(1, Player.can);

		finishLevelOne();
		// Escape on the select opens InGameMenu, and Escape there returns to the select.
		press(Input.KEY_ESCAPE);
		frames(3);
		assertNotNull(only(InGameMenu.class));
		press(Input.KEY_ESCAPE);
		frames(3);
		assertNotNull(only(LevelSelect.class));
	}

	@Test
	void theShopSellsWhileCoinsAndASlotLast() throws Exception {
		finishLevelOne();
		press(Input.KEY_S);
		frames(3);
		Shop shop = only(Shop.class);
		assertNotNull(shop);
		// With 100 coins, the first entry puts item 1 in slot 0 for 40, leaving 60.
		Player.score = 100;
		press(Input.KEY_F);
		assertEquals(1, Items.items[0]);
		assertEquals(60, Player.score);
		// Entry 3 costs 100, so 60 buys nothing. With every slot full, even the first entry cannot
		// be bought.
		shop.sel = 3;
		press(Input.KEY_F);
		assertEquals(60, Player.score, "Big Brain Refill costs 100");
		shop.sel = 0;
		for (int i = 0; i < Items.items.length; i++)
			Items.items[i] = 2;
		press(Input.KEY_F);
		assertEquals(60, Player.score, "no free slot");
		// Up then F picks the exit entry and returns to the select.
		press(Input.KEY_UP);
		press(Input.KEY_F);
		frames(3);
		assertNull(only(Shop.class));
		assertNotNull(only(LevelSelect.class));
	}
}
