/*
 * Drives each active function through the game loop using Play's helpers. It loads level 1, waits,
 * binds the function id to A, sets AP, jumps when the function needs the air, then presses A.
 * check runs each function twice. First it has one AP less than the cost and expects the AP
 * untouched and no effect. Then it has 10 AP and expects exactly the cost spent and the condition
 * met.
 */
package selrolin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static selrolin.Play.*;

import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;
import org.newdawn.slick.Input;

/**
 * Each function on A does its part and spends its AP, and does nothing without it.
 */
class AbilitiesTest {

	private void use(int id, int ap, boolean inAir) throws Exception {
		level(1, 5);
		frames(60);
		Player.a = id;
		Player.ap = ap;
		if (inAir) {
			// Three frames after the jump, the player is off the ground when A is pressed.
			player().jump();
			frames(3);
		}
		press(Input.KEY_A);
	}

	private void check(int id, int cost, boolean inAir, BooleanSupplier done) throws Exception {
		// A free function has no refusal case and is checked only at 10 AP, all of which must
		// remain.
		if (cost > 0) {
			use(id, cost - 1, inAir);
			assertEquals(cost - 1, Player.ap, "refused " + id);
			assertFalse(done.getAsBoolean(), "refused " + id);
		}
		use(id, 10, inAir);
		assertEquals(10 - cost, Player.ap, "cost of " + id);
		assertTrue(done.getAsBoolean(), "effect of " + id);
	}

	@Test
	void eachFunctionWorksForItsCost() throws Exception {
		boot();
		check(10, 0, false, () -> player().maxSpeed.y == 20 && player().speed.y < 0);
		// Bombs cost 2: pressed with 1 AP it stays at 1 with no Bomb, and pressed with 10 AP it
		// leaves 8 and one Bomb.
		check(11, 2, false, () -> only(Bomb.class) != null);
		check(12, 4, false, () -> only(Missile.class) != null);
		check(13, 1, true, () -> Player.stomp == 1);
		check(14, 1, false, () -> only(Blast.class) != null && player().maxSpeed.y == 20);
		check(15, 1, true, () -> Player.par == 1);
		check(16, 1, false, () -> only(Hand.class) != null && player().maxSpeed.x == 0);
		check(17, 5, false, () -> Player.charge == 1);
		check(18, 5, false, () -> Player.inv == 1);
		check(19, 3, false, () -> only(Blackout.class) != null && GameWorld.drawwhite == 1);
		check(20, 5, false, () -> Player.canburn == 0);
	}
}
