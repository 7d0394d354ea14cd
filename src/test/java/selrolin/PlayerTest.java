/*
 * Exercises the player on a live level 1, set up fresh by start() before each test. Each test
 * moves the player with held or pressed keys, or by setting its fields, then steps frames and
 * checks position, speed, hit points, the control flag and the entities that appear. Player state
 * is static and shared, so each test sets the values it checks, such as hp, before acting.
 */
package selrolin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static selrolin.Play.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.newdawn.slick.Input;

import galrelio.Engine;

/**
 * The player walks, jumps, acts with F, falls out, takes damage and can lose.
 */
class PlayerTest {

	Player pl;

	@BeforeEach
	void start() throws Exception {
		boot();
		level(1, 5);
		pl = player();
	}

	@Test
	void walksJumpsAndStandsStill() throws Exception {
		float x = pl.x;
		keys.down.add(Input.KEY_RIGHT);
		// Thirty frames of held Right must carry the player more than 40 pixels, and the ten
		// frames after release let it come to a stop.
		frames(30);
		keys.down.clear();
		assertTrue(pl.x > x + 40);
		frames(10);
		assertEquals(0, pl.speed.x);
		x = pl.x;
		frames(20);
		assertEquals(x, pl.x, 0.01, "a map block pushes nobody");
		float y = pl.y;
		keys.down.add(Input.KEY_UP);
		frames(10);
		keys.down.clear();
		assertTrue(pl.y < y - 30);
		// Eighty frames give the jump time to land back within one pixel of the starting height.
		frames(80);
		assertEquals(y, pl.y, 1);
		assertEquals(0, pl.speed.y);
		assertTrue(pl.onGround);
	}

	@Test
	void fallingOutCostsHalfTheMaximumAndRespawns() throws Exception {
		// From hp 5 the fall costs 2, leaving 3, and the respawn puts x at 96. Control returns
		// only after the 110-frame fade.
		Player.hp = 5;
		pl.y = Engine.world.height + 10;
		frames(1);
		assertEquals(3, Player.hp);
		assertEquals(96, pl.x, 0.01);
		assertEquals(0, Player.can);
		assertNotNull(find("fade"));
		frames(110);
		assertEquals(1, Player.can);
	}

	@Test
	void damageAndGameOverRetryOrReturnToTheTitle() throws Exception {
		Player.hp = 5;
		pl.damage(2);
		assertEquals(3, Player.hp);
		assertNotNull(only(DamageText.class));
		pl.damage(2);
		assertEquals(3, Player.hp, "no second hit right after the first");
		// Twelve frames let the guard against a second hit run out, so the 9-point hit lands and
		// leads to the game-over screen.
		frames(12);
		pl.damage(9);
		frames(120);
		assertEquals(1, Player.goverscrn);
		press(Input.KEY_F);
		assertEquals(0, Player.goverscrn);
		// Retrying with F restores a quarter of maxhp, rounded down by integer division.
		assertEquals(Player.maxhp / 4, Player.hp);
		frames(10);
		assertEquals(1, Player.can);

		pl.damage(9);
		frames(120);
		press(Input.KEY_ESCAPE);
		frames(15);
		assertNotNull(only(TitleMenu.class));
	}

	@Test
	void fReadsABoardAndOpensTheDoorWithTheCard() throws Exception {
		level(0, 5);
		pl = player();
		standAt(7);
		press(Input.KEY_F);
		frames(2);
		assertNotNull(find("txtbox"));
		press(Input.KEY_F);
		assertNull(find("txtbox"));

		// Standing on tile 64 is enough to take the card, with no key press.
		standAt(64);
		assertEquals(1, Player.haskey);
		standAt(70);
		press(Input.KEY_F);
		assertEquals(find("door2").x + 47, pl.x, 0.01);
		assertEquals(0, Player.haskey);
		frames(110);
		assertEquals(1, Player.can);
	}

	/**
	 * Centres the player on a 32-pixel tile, so tile 7 gives x = 7 * 32 + 16 = 240. The 40 frames
	 * let it settle there.
	 */
	private void standAt(int tile) throws Exception {
		pl.x = tile * 32 + 16;
		frames(40);
	}
}
