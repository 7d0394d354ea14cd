/*
 * Follows the scripted story across boss levels. Each test enters a level, puts the player on a
 * trigger tile and uses readUntil to close text boxes frame by frame until a scene or boss
 * appears. The boss is ended directly, through damage or by setting its state, and the test then
 * waits for the next scene, the hub (plansza 99), the level select or the title. The frame counts
 * given to readUntil are limits, and the test fails if a condition is not met within them.
 */
package selrolin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static selrolin.Play.*;

import org.junit.jupiter.api.Test;
import org.newdawn.slick.Input;

import jalviria.DocEntryScene;
import jalviria.DocBriefingScene;
import jalviria.IntroScene;
import jalviria.EndingScene;
import solmedor.BossEnemy;
import solmedor.DocBoss;
import solmedor.CounterBoss;

/**
 * A level's opening event, its trigger's scene, the boss it brings, and the scene the
 * boss's defeat starts, up to the end screen and the title menu.
 */
class StoryTest {

	@Test
	void theDocLevelRunsFromItsEventThroughTheBossAndTheHubToTheNextWorld() throws Exception {
		boot();
		level(4, 4);
		assertNotNull(find("m1"), "startev 3");
		// Tile 221 gives x = 221 * 32 + 8 = 7080, where the player sets off the level's scene.
		player().x = 221 * 32 + 8;
		readUntil(() -> only(DocEntryScene.class) != null, 200);
		readUntil(() -> only(DocBoss.class) != null, 4000);
		assertEquals(0, galrelio.Engine.world.findEntityWithType("bullet").size(), "one shot, and it is gone");
		assertNull(find("finish"));
		// The 100-point hit ends the boss, which the IntroScene two frames later confirms.
		only(DocBoss.class).damage(100);
		frames(2);
		assertNotNull(only(IntroScene.class));
		readUntil(() -> only(DocBriefingScene.class) != null, 6000);
		assertEquals(99, GameWorld.plansza, "the hub");
		readUntil(() -> only(LevelSelect.class) != null, 6000);
		assertEquals(5, GameWorld.maxplansza, "the next world opens");
	}

	@Test
	void theLastBossesLeadToTheEndScreenAndBackToTheTitle() throws Exception {
		boot();
		level(19, 19);
		assertNotNull(find("count"), "startev 14");
		player().x = 392 * 32 + 8;
		readUntil(() -> only(CounterBoss.class) != null, 4000);
		only(CounterBoss.class).damage(100);
		readUntil(() -> only(BossEnemy.class) != null, 8000);
		only(BossEnemy.class).damage(100);
		frames(2);
		assertNotNull(only(EndingScene.class));
		readUntil(() -> only(EndScreen.class) != null, 8000);
		frames(200);
		press(Input.KEY_F);
		frames(25);
		assertNotNull(only(TitleMenu.class));
	}

	/**
	 * Plays a level from its opening event through its trigger, kills the boss its scene brings,
	 * and follows the story to the level select.
	 */
	private <T extends solmedor.Enemy> void bossLevel(int n, int triggerTile, int y, Class<T> boss,
			java.util.function.Consumer<T> kill, int opens) throws Exception {
		// n is also passed as the furthest level, so the maxplansza later checked against opens
		// shows that the defeat raised it.
		level(n, n);
		// Waits out the opening scene until the player has control, before moving to the trigger.
		readUntil(() -> find("scene") == null && Player.can == 1, 6000);
		player().x = triggerTile * 32 + 8;
		player().y = y;
		readUntil(() -> only(boss) != null, 6000);
		kill.accept(only(boss));
		readUntil(() -> GameWorld.plansza == 99, 6000);
		readUntil(() -> only(LevelSelect.class) != null, 8000);
		assertEquals(opens, GameWorld.maxplansza);
	}

	@Test
	void theMiddleBossesLeadThroughTheHubToTheNextWorlds() throws Exception {
		boot();
		bossLevel(9, 224, 400, solmedor.MinusZeroBoss.class, b -> b.damage(200), 10);
		// A stomp: damage only darkens this one.
		bossLevel(14, 401, 620, solmedor.ChipBoss.class, b -> {
			// Leaves the boss one hit point and sets its hit alarm, which the later readUntil on
			// the hub waits to play out.
			b.hp = 1;
			b.setAlarm("hit", 1, true, true);
		}, 15);
		// Level 5 brings no boss here. The test checks only that its trigger scene plays through
		// and hands control back.
		level(5, 5);
		assertNotNull(find("prof"), "startev 9");
		player().x = 392 * 32 + 8;
		readUntil(() -> only(jalviria.MeronBackstoryScene.class) != null, 300);
		readUntil(() -> find("scene") == null, 6000);
		assertEquals(1, Player.can);
	}
}
