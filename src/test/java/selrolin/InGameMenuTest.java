/*
 * Runs one long menu session on level 1 with key presses and checks each submenu in turn. It seeds
 * function 8 and Bombs (11) as owned, one item of id 1, 30 memory, 1 hp and 10 AP. Escape must
 * open the menu and freeze the player (can 0). The session then walks Functions, Items and Save,
 * closes the menu and fires the bound Bomb with A.
 */
package selrolin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static selrolin.Play.*;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.newdawn.slick.Input;

/**
 * Esc opens the menu; Functions equips and assigns (the HUD follows), Items uses one,
 * Save writes the save file.
 */
class InGameMenuTest {

	@Test
	void menuEquipsAssignsUsesAndSaves() throws Exception {
		boot();
		level(1, 5);
		frames(40);
		FunctionTable.func[0] = 8;
		FunctionTable.func[1] = 11;
		Items.items[0] = 1;
		Player.mem = 30;
		Player.hp = 1;
		Player.ap = 10;
		press(Input.KEY_ESCAPE);
		assertNotNull(find("omenu"));
		frames(1);
		assertEquals(0, Player.can);

		// F then F opens Functions and equips function 8, giving p[8] and maxSpeed.x 4. Down then
		// A binds Bombs to A, the HUD icon changes, and memory drops from 30 to 25 across both.
		press(Input.KEY_F);
		press(Input.KEY_F);
		assertEquals(1, Player.p[8]);
		assertEquals(4, player().maxSpeed.x, 0.01);
		press(Input.KEY_DOWN);
		press(Input.KEY_A);
		assertEquals(11, Player.a);
		assertTrue(GameWorld.akfunc.getResourceReference().endsWith("f10.png"));
		assertEquals(25, Player.mem);
		press(Input.KEY_ESCAPE);

		// Down selects Items. F then F uses item 1 from slot 0, raising hp from 1 to 5 and
		// emptying the slot.
		press(Input.KEY_DOWN);
		press(Input.KEY_F);
		press(Input.KEY_F);
		assertEquals(5, Player.hp);
		assertEquals(0, Items.items[0]);
		press(Input.KEY_ESCAPE);

		// Any existing save file is moved aside and restored in finally, so the player's save
		// survives even if the assertion fails.
		File save = new File("save");
		File kept = new File("save.kept");
		save.renameTo(kept);
		try {
			press(Input.KEY_DOWN);
			press(Input.KEY_DOWN);
			press(Input.KEY_F);
			assertEquals(11, SaveData.get_setting("a"));
		} finally {
			save.delete();
			kept.renameTo(save);
		}

		// Closing the menu unfreezes the player and shows the HUD again. A now spends AP on a
		// Bomb.
		press(Input.KEY_ESCAPE);
		assertNull(find("omenu"));
		assertEquals(1, Player.can);
		assertEquals(1, GameWorld.drawhud);
		press(Input.KEY_A);
		assertNotNull(only(Bomb.class));
	}
}
