package selrolin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static selrolin.Play.*;

import org.junit.jupiter.api.Test;
import org.newdawn.slick.Input;

/**
 * Job 6: the level-up menu raises what was picked, the level, the power at 5, and refills.
 */
class LevelUpMenuTest {

	@Test
	void pickingApRaisesItAndRefills() throws Exception {
		boot();
		level(1, 5);
		FTR5436.lvl = 4;
		FTR5436.ex = 24;
		FTR5436.ap = 0;
		FTR5436.expp();
		assertNotNull(only(LevelUpMenu.class));
		frames(2);
		assertEquals(0, FTR5436.can);
		press(Input.KEY_DOWN);
		press(Input.KEY_F);
		assertNull(only(LevelUpMenu.class));
		assertEquals(5, FTR5436.lvl);
		assertEquals(15, FTR5436.maxap);
		assertEquals(7, FTR5436.ap);
		assertEquals(2, FTR5436.atk);
		assertEquals(1, FTR5436.can);
	}
}
