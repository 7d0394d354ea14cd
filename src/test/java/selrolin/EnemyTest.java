/*
 * Checks enemy behaviour on level 0, which is booted and loaded fresh for each test. near puts the
 * player 200 pixels above and dx to the side of the only enemy of a class, then runs two frames.
 * Tests cover walking, hopping and shooting, stomp against side contact, the experience count that
 * opens the level-up menu, and a boss stomp that spares the player.
 */
package selrolin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static selrolin.Play.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import galrelio.Engine;
import solmedor.Enemy;
import solmedor.EnemyProjectile;
import solmedor.WalkerEnemy;
import solmedor.JumpingEnemy;
import solmedor.ShooterEnemy;
import solmedor.ChipBoss;

/**
 * Enemies walk, hop and shoot; stomping hurts them, touching hurts the player; kills give
 * experience and open the level-up menu.
 */
class EnemyTest {

	Player pl;

	@BeforeEach
	void start() throws Exception {
		boot();
		level(0, 5);
		pl = player();
	}

	/**
	 * Puts the player next to the enemy so that it runs, and returns the enemy.
	 */
	<T extends Enemy> T near(Class<T> c, float dx) throws Exception {
		T e = only(c);
		pl.x = e.x + dx;
		pl.y = e.y - 200;
		frames(2);
		return e;
	}

	@Test
	void walkerFallsWalksAndIsStompedOrHurts() throws Exception {
		// Placed 200 to the right, the walker must have landed and walk at speed 1 in either
		// direction after 60 frames.
		WalkerEnemy w = near(WalkerEnemy.class, 200);
		frames(60);
		assertTrue(w.active);
		assertEquals(1, Math.abs(w.speed.x), 0.01, "it landed and walks");
		int hp = w.hp;
		// can 1 lets the walker react, and speed.x 0 keeps it under the player. The player starts
		// 17 above it falling, so within 3 frames the landing counts as a stomp costing
		// Player.atk, and the player bounces.
		w.can = 1;
		w.speed.x = 0;
		pl.x = w.x + 16;
		pl.y = w.y - 17;
		pl.speed.y = 1;
		frames(3);
		assertEquals(hp - Player.atk, w.hp);
		assertTrue(pl.speed.y < 0, "the player bounces");

		// After 60 more frames, can is forced back to 1. The player at x-10, y+15 overlaps the
		// walker's side, so the contact lowers the player's hp below 5.
		frames(60);
		Player.hp = 5;
		w.can = 1;
		pl.y = w.y + 15;
		pl.x = w.x - 10;
		frames(1);
		assertTrue(Player.hp < 5);
	}

	@Test
	void jumperHopsAndShooterShoots() throws Exception {
		JumpingEnemy j = near(JumpingEnemy.class, 60);
		frames(60);
		float y = j.y;
		readUntil(() -> j.y < y - 20, 120);

		near(ShooterEnemy.class, 60);
		readUntil(() -> only(EnemyProjectile.class) != null, 120);
	}

	@Test
	void killsGiveExperienceAndTheTwentyFifthOpensTheLevelUpMenu() throws Exception {
		// Level 1 with 23 ex: the first kill makes 24 with no menu. The second kill reaches the
		// threshold, resets ex to 0 and opens LevelUpMenu.
		Player.lvl = 1;
		Player.ex = 23;
		Enemy w = near(WalkerEnemy.class, 60);
		w.damage(100);
		assertTrue(!w.isInWorld());
		assertEquals(24, Player.ex);
		assertNull(only(LevelUpMenu.class));
		((Enemy) Engine.world.findEntityWithType("enemy").get(0)).damage(100);
		assertEquals(0, Player.ex);
		assertNotNull(only(LevelUpMenu.class));
		assertNotNull(only(SpinningImage.class), "the remains spin");
	}

	@Test
	void aStompOnChipHurtsChipAlone() throws Exception {
		level(14, 15);
		pl = player();
		// On level 14 the boss is added by hand at (12800,600), and 40 frames pass before the
		// stomp.
		ChipBoss c = new ChipBoss(12800, 600);
		Engine.world.add(c);
		pl.x = c.x - 150;
		pl.y = c.y - 100;
		frames(40);
		Player.hp = Player.maxhp;
		// With full hp and def 0, any hit on the player would lower hp. Equality therefore shows
		// the stomp did the player no harm.
		Player.def = 0;
		int hp = c.hp;
		c.speed.x = 0;
		pl.x = c.x;
		pl.y = c.y - 30;
		pl.speed.y = 1;
		frames(3);
		assertTrue(c.hp < hp, "stomped");
		assertEquals(Player.maxhp, Player.hp);
	}
}
