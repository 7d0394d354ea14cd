/*
 * Saves a spread of player, world, function and item state, goes back to the title, loads it and
 * checks each value. Any existing save file is moved aside first and restored in the finally
 * block.
 */
package selrolin;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static selrolin.Play.*;

import java.io.File;

import org.junit.jupiter.api.Test;

/**
 * The save file round-trips the player.
 */
class SaveDataTest {

	@Test
	void saveAndLoadRoundTripThePlayer() throws Exception {
		boot();
		level(1, 5);
		File save = new File("save");
		File kept = new File("save.kept");
		save.renameTo(kept);
		try {
			Player.lvl = 6;
			GameWorld.maxplansza = 7;
			Player.maxhp = 20;
			Player.hp = 12;
			Player.maxmem = 30;
			Player.score = 321;
			FunctionTable.func[0] = 8;
			FunctionTable.func[1] = 11;
			FunctionTable.equip(8);
			FunctionTable.equip_act(11, 1);
			// The empty middle slot is not kept in place: 3, 0, 5 loads back as 3, 5, 0.
			Items.items[0] = 3;
			Items.items[1] = 0;
			Items.items[2] = 5;
			Player.i1s[4] = 1;
			SaveData.save();

			title();
			SaveData.load();
			frames(3);
			assertEquals(6, Player.lvl);
			assertEquals(7, GameWorld.maxplansza);
			assertEquals(20, Player.maxhp);
			assertEquals(12, Player.hp);
			assertEquals(321, Player.score);
			// Equipping function 8 is checked through its effects, p[8] = 1 and a maxSpeed.x of 4.
			// Loading also sets mem to 25 and opens the level select.
			assertEquals(1, Player.p[8]);
			assertEquals(4, player().maxSpeed.x, 0.01);
			assertEquals(11, Player.s);
			assertEquals(25, Player.mem);
			assertArrayEquals(new int[] {3, 5, 0}, java.util.Arrays.copyOf(Items.items, 3));
			assertEquals(1, Player.i1s[4]);
			assertEquals(LevelSelect.class, only(LevelSelect.class).getClass());
		} finally {
			save.delete();
			kept.renameTo(save);
		}
	}
}
