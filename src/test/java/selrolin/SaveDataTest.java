package selrolin;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static selrolin.Play.*;

import java.io.File;

import org.junit.jupiter.api.Test;

/**
 * Job 12: the save file round-trips the player.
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
			FTR5436.lvl = 6;
			HTGe.maxplansza = 7;
			FTR5436.maxhp = 20;
			FTR5436.hp = 12;
			FTR5436.maxmem = 30;
			FTR5436.score = 321;
			FunctionTable.func[0] = 8;
			FunctionTable.func[1] = 11;
			FunctionTable.equip(8);
			FunctionTable.equip_act(11, 1);
			Items.items[0] = 3;
			Items.items[1] = 0;
			Items.items[2] = 5;
			FTR5436.i1s[4] = 1;
			SaveData.save();

			title();
			SaveData.load();
			frames(3);
			assertEquals(6, FTR5436.lvl);
			assertEquals(7, HTGe.maxplansza);
			assertEquals(20, FTR5436.maxhp);
			assertEquals(12, FTR5436.hp);
			assertEquals(321, FTR5436.score);
			assertEquals(1, FTR5436.p[8]);
			assertEquals(4, player().maxSpeed.x, 0.01);
			assertEquals(11, FTR5436.s);
			assertEquals(25, FTR5436.mem);
			assertArrayEquals(new int[] {3, 5, 0}, java.util.Arrays.copyOf(Items.items, 3));
			assertEquals(1, FTR5436.i1s[4]);
			assertEquals(KO45.class, only(KO45.class).getClass());
		} finally {
			save.delete();
			kept.renameTo(save);
		}
	}
}
