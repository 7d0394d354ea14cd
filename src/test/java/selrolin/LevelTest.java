/*
 * Loads levels through Play and checks what the loader builds. Level 0 must have background and
 * music, the player at x 96, a visible HUD and at least one of each listed object class. Other
 * tests check blocks kept around the camera, conveyor pushes and the event trigger, and that each
 * of 20 levels ends at its end tile. Each test starts from boot and level(0, 5).
 */
package selrolin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static selrolin.Play.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import galrelio.Engine;
import grt45eb4.Entity;

/**
 * A level's map, music, spawn, streamed blocks, objects and HUD.
 */
class LevelTest {

	@BeforeEach
	void start() throws Exception {
		boot();
		level(0, 5);
	}

	@Test
	void levelZeroPlacesEveryObjectKindAndTheHud() {
		assertNotNull(GameWorld.bg);
		assertNotNull(GameWorld.music);
		assertEquals(96, player().x, 0.01);
		assertEquals(1, GameWorld.drawhud);
		assertEquals(1, Player.can);
		Set<String> kinds = new HashSet<String>();
		for (Entity e : Engine.world.getEntities())
			kinds.add(e.getClass().getSimpleName());
		for (String k : new String[] {"Coin", "HealthPanel", "SavePoint", "CardKey", "Door", "WalkerEnemy", "HandShooterEnemy",
				"StarShooterEnemy", "ShooterEnemy", "TurretEnemy", "JumpingEnemy", "HidingEnemy", "BatEnemy", "CactusEnemy", "IceFloor", "ElectroFloor", "FireTrap", "MovingPlatform",
				"Cloud", "FinishTile", "CrackBlock", "SinkingBlock", "DelBlock", "SwitchTile", "Spring", "MessageBoard",
				"Block", "SolidBlock", "ItemPickup", "FunctionPickup"})
			assertTrue(kinds.contains(k), k);
		// Besides one of each class, level 0 must hold exactly two entities of type door.
		assertEquals(2, Engine.world.findEntityWithType("door").size());
	}

	@Test
	void blocksStreamAroundTheCameraAndComeBackWhereTheyWere() throws Exception {
		Player pl = player();
		// With the player at x 5000, every entity of type blok must lie inside the camera view.
		pl.x = 5000;
		pl.y = 400;
		frames(3);
		for (Entity b : Engine.world.findEntityWithType("blok"))
			assertTrue(Engine.world.camera.contains(b));
		// Back at the spawn, the floor is present again after 30 frames: the player stands on it
		// and each block's y is a multiple of 32.
		pl.x = 96;
		pl.y = 400;
		frames(30);
		assertTrue(pl.onGround, "the floor is back under the spawn");
		assertEquals(465, pl.y, 1, "standing on the tile drawn at row 15");
		for (Entity b : Engine.world.findEntityWithType("blok"))
			assertEquals(0, (int) b.y % 32, "a block stands on its tile");
	}

	@Test
	void conveyorsPushTheirWay() throws Exception {
		Player pl = player();
		frames(40);
		// Column 28 pushes right and column 34 pushes left, 3 per frame. After 5 frames to settle,
		// the next 5 frames must move the player 15, within 3.
		pl.x = 28 * 32 + 16;
		frames(5);
		float x = pl.x;
		frames(5);
		assertEquals(x + 15, pl.x, 3, "right, 3 a frame");
		pl.x = 34 * 32 + 16;
		frames(5);
		x = pl.x;
		frames(5);
		assertEquals(x - 15, pl.x, 3);
	}

	@Test
	void theEventTriggerIsOnlyOnTheFurthestLevel() throws Exception {
		// The second argument of level decides the result: with 5 there is no event trigger, with
		// 0 there is exactly one.
		assertTrue(Engine.world.findEntityWithType("event").isEmpty());
		level(0, 0);
		assertEquals(1, Engine.world.findEntityWithType("event").size());
	}

	@Test
	void everyLevelLoadsAndEndsAtItsEndTile() throws Exception {
		// For each of levels 0 to 19, loaded with 30, the player starts 100 left of and 20 above
		// the finish and holds Right. LevelSelect must open within 300 frames, and plansza must
		// then be n+1.
		for (int n = 0; n < 20; n++) {
			level(n, 30);
			Entity end = find("finish");
			Player pl = player();
			pl.x = end.x - 100;
			pl.y = end.y - 20;
			keys.down.add(org.newdawn.slick.Input.KEY_RIGHT);
			readUntil(() -> only(LevelSelect.class) != null, 300);
			// Releasing the held key keeps it from carrying into the next level.
			keys.down.clear();
			assertEquals(n + 1, GameWorld.plansza, "level " + n);
		}
	}
}
