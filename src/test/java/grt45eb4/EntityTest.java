/*
 * Exercises Entity, World, PhysicsEntity and Camera in a World built for each test. newWorld saves
 * Engine.world before each test and back puts it back afterwards, so whatever a test leaves in
 * Engine.world is undone. Probe writes every alarm, collision and removal into heard. The tests
 * then compare that log with the order the engine must produce.
 */
package grt45eb4;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.newdawn.slick.geom.Vector2f;

import galrelio.Camera;
import galrelio.Engine;
import galrelio.World;

/**
 * The rules the game rests on: alarms, destroy, find, collisions, motion and the camera, in a world
 * of their own.
 */
class EntityTest {

	/**
	 * The Engine.world found before each test, restored after it.
	 */
	World running;
	World world;
	/**
	 * Shared by all probes in call order. JUnit makes a new test instance per test method, so the
	 * log starts empty each time.
	 */
	List<String> heard = new ArrayList<String>();

	class Probe extends Entity {
		Probe(float x, float y, String type) {
			super(x, y);
			addType(type);
			setHitBox(0, 0, 32, 32);
		}

		@Override
		public void alarmTriggered(String name) {
			heard.add(name);
		}

		@Override
		public void collisionResponse(Entity other) {
			heard.add("hit " + other.name);
		}

		@Override
		public void removedFromWorld() {
			// Reads the probe's own inherited world field, so the log shows whether it still sees
			// its world at removal time.
			heard.add("removed " + (world != null));
		}
	}

	@BeforeEach
	void newWorld() {
		running = Engine.world;
		world = new World(7);
		world.width = 2000;
		world.height = 1000;
	}

	@AfterEach
	void back() {
		Engine.world = running;
	}

	/**
	 * One step is one world update of 16 with null container and graphics. All alarm tick counts
	 * below are counted in steps.
	 */
	void step(int n) throws Exception {
		for (int i = 0; i < n; i++)
			world.update(null, null, 16);
	}

	@Test
	void alarmsFireAfterTheirTicksRepeatAndAreReplacedByName() throws Exception {
		Probe p = new Probe(0, 0, "x");
		world.add(p);
		// Inactive, yet its alarms still fire as the asserts show.
		p.active = false;
		// A distinct String object, so assertSame below proves the alarm hands back the exact name
		// it was given.
		String once = new String("once");
		p.setAlarm(once, 3, true, true);
		p.setAlarm("again", 2, false, true);
		// Steps 1 and 2 fire only the repeating 2-tick alarm. Step 3 fires the one-shot. Steps 4
		// to 6 fire again at ticks 4 and 6, giving the four-entry log.
		step(2);
		assertEquals(List.of("again"), heard);
		step(1);
		assertSame(once, heard.get(1));
		step(3);
		assertEquals(List.of("again", "once", "again", "again"), heard);
		// Reusing the name with a 5-tick one-shot replaces the repeating alarm. Its tick-8 firing
		// never comes, so the log stays at 4 for four steps and grows to 5 on the fifth.
		p.setAlarm("again", 5, true, true);
		step(4);
		assertEquals(4, heard.size());
		step(1);
		assertEquals(5, heard.size());
		// An alarm set just before destroy never fires.
		p.setAlarm("late", 1, true, true);
		p.destroy();
		step(2);
		assertFalse(heard.contains("late"));
	}

	@Test
	void destroyTakesOutOnceAndFindSeesOnlyWhatIsThere() {
		Probe p = new Probe(0, 0, "enemy");
		p.name = "player";
		// Destroying an entity that was never added logs no removal.
		new Probe(0, 0, "x").destroy();
		assertTrue(heard.isEmpty(), "not in a world: nothing");
		world.add(p);
		// Looking up "Player" finds the entity named "player", so find ignores case.
		assertSame(p, world.find("Player"));
		List<Entity> enemies = world.findEntityWithType("enemy");
		// Clearing the returned list leaves the world untouched, so the list is not the world's
		// own.
		enemies.clear();
		assertEquals(1, world.findEntityWithType("enemy").size());
		p.destroy();
		// A second destroy does nothing more: only one removal is logged.
		p.destroy();
		assertEquals(List.of("removed true"), heard);
		assertNull(world.find("player"));
		assertTrue(world.getEntities().isEmpty());
	}

	@Test
	void collideFindsAnotherCollidableOfTheTypeAndBothRespond() {
		Probe a = new Probe(0, 0, "x");
		a.name = "a";
		// a is not collidable but can still look for others. Only b's flag decides the lookup.
		a.collidable = false;
		Probe b = new Probe(40, 0, "Solid");
		b.name = "b";
		world.add(a);
		world.add(b);
		// At offset 0, a's 32-wide box spans 0 to 32 and misses b at 40. Shifted by 10 it reaches
		// 42 and overlaps. a responds first, logging "hit b", then b logs "hit a".
		assertNull(a.collide("Solid", 0, 0));
		assertSame(b, a.collide("Solid", 10, 0));
		assertEquals(List.of("hit b", "hit a"), heard);
		assertNull(a.collide("x", 10, 0), "never itself");
		b.collidable = false;
		assertNull(a.collide("Solid", 10, 0));
		// collideWith tests one given entity even when that entity is not collidable.
		assertSame(b, a.collideWith(b, 10, 0));
	}

	@Test
	void bodiesFallOntoSolidsStopExactlyAndStayWhenInactive() throws Exception {
		// The floor's top is at y 100, so the 32-high body must come to rest with its top at 100 -
		// 32 = 68.
		Entity floor = new Probe(0, 100, "Solid");
		floor.setHitBox(0, 0, 500, 32);
		world.add(floor);
		PhysicsEntity body = new PhysicsEntity(10, 0);
		body.setHitBox(0, 0, 32, 32);
		world.add(body);
		step(60);
		assertEquals(68, body.y, 0.3);
		assertEquals(0, body.speed.y);
		// With nothing in the way, motionx moves the full 5 and returns true.
		assertTrue(body.motionx(body, 5));
		assertEquals(15, body.x, 0.01);
		// The wall's left edge is at 60. A move of 20 from x 15 would overlap it, so the body
		// stops touching it at 60 - 32 = 28, speed.x is zeroed and motionx returns false.
		Entity wall = new Probe(60, 60, "Solid");
		world.add(wall);
		body.speed.x = 9;
		assertFalse(body.motionx(body, 20));
		assertEquals(28, body.x, 0.01);
		assertEquals(0, body.speed.x);
		// While inactive, the body ignores its upward speed and stays at 68.
		body.active = false;
		body.speed.y = -5;
		step(5);
		assertEquals(68, body.y, 0.3);
	}

	@Test
	void theCameraFollowsWithinTheWorldAndHoldsStill() throws Exception {
		Entity target = new Probe(1900, 900, "x");
		world.add(target);
		// A 640x480 camera following a target at (1900,900) in a 2000x1000 world settles at
		// 2000-640 = 1360 and 1000-480 = 520, held at the far world edges.
		Camera camera = new Camera(world, target, 640, 480, 100, 100, new Vector2f(999, 999));
		world.setCamera(camera);
		step(1);
		assertEquals(1360, camera.cameraX, 0.01);
		assertEquals(520, camera.cameraY, 0.01);
		assertTrue(camera.contains(target));
		// A probe at 1200 to 1232 lies left of 1360 and is out of view.
		assertFalse(camera.contains(new Probe(1200, 900, "x")));
		// With no target to follow, the camera stays put when the old target moves.
		camera.setFollow(null);
		target.x = 100;
		step(1);
		assertEquals(1360, camera.cameraX, 0.01);
		camera.setFollow(target);
		// With the world width at 0, camera x must come out as 0 even with the target at x 100.
		world.width = 0;
		step(1);
		assertEquals(0, camera.cameraX, 0.01);
	}
}
