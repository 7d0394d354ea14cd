/*
 * Checks three tweening types through their public calls. PositionTweener moves between two points
 * over a duration with a curve argument, and FloatTweener eases a value either once or in a loop.
 * TweenManager holds tweens and can look them up, update, pause, restart and remove them. Each
 * test builds its own objects as locals.
 */
package calrozo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * PositionTweener moves a position, FloatTweener eases a value, TweenManager runs a set of tweens.
 */
class TweenTest {

	@Test
	void positionTweenRunsItsCurveAndRestarts() {
		// Runs from (0,100) to (200,0) over 30 ticks with curve -1. Three updates of 5 reach 15 of
		// 30, so it is at the midpoint: x 100, y 50.
		PositionTweener straight = new PositionTweener(0, 100, 200, 0, 30, -1);
		straight.start();
		for (int i = 0; i < 3; i++)
			straight.update(5);
		assertEquals(100, straight.getPosition().x, 0.01);
		assertEquals(50, straight.getPosition().y, 0.01);
		assertFalse(straight.isFinished());
		// Another 15 ticks complete the 30, so the tween finishes at x 200. start then puts it
		// back at the starting x of 0.
		straight.update(15);
		assertTrue(straight.isFinished());
		assertEquals(200, straight.getPosition().x, 0.01);
		straight.start();
		assertEquals(0, straight.getPosition().x, 0.01);

		// The rise (4) is past halfway at half time, the fall (3) short of it.
		PositionTweener rise = new PositionTweener(0, 0, 100, 0, 60, 4);
		PositionTweener fall = new PositionTweener(0, 0, 100, 0, 60, 3);
		// Neither tween was started with start(), yet update still moves it.
		rise.update(30);
		fall.update(30);
		assertEquals(75, rise.getPosition().x, 0.01);
		assertEquals(25, fall.getPosition().x, 0.01);
	}

	@Test
	void valueTweenEasesFromStartToFinish() {
		// Eases from 10 to 30 over 100 ticks and is 20 at tick 50. The next update of 80 passes
		// 100, and the value is held at 30 with the tween finished.
		FloatTweener v = new FloatTweener(10, 30, 100, Tweener.TweenerMode.ONCE, -1, true);
		v.update(50);
		assertEquals(20, v.getValue(), 0.01);
		v.update(80);
		assertEquals(30, v.getValue(), 0.01);
		assertTrue(v.isFinished());

		// Updates far longer than the 4-tick duration keep the loop running rather than finishing
		// it. The value is pinned at 2.5, a quarter of the 0 to 10 range.
		FloatTweener loop = new FloatTweener(0, 10, 4, Tweener.TweenerMode.LOOP, -1, false);
		for (int i = 0; i < 5; i++)
			loop.update(1000);
		assertEquals(2.5f, loop.getValue(), 0.01);
		assertFalse(loop.isFinished());
	}

	@Test
	void managerRunsTweensByNameAndIndex() {
		FloatTweener a = new FloatTweener(0, 1, 2, Tweener.TweenerMode.ONCE, -1, true);
		a.setName("a");
		FloatTweener b = new FloatTweener(0, 1, 10, Tweener.TweenerMode.ONCE, -1, true);
		// The manager starts with a, and b is added once. A second add of b returns false, so a
		// tween is held only once. Lookups by name and by index return the same objects, while
		// index 2 and an empty name give null.
		TweenManager set = new TweenManager(a);
		assertTrue(set.add(b));
		assertFalse(set.add(b), "a tween belongs to one manager");
		assertSame(a, set.getTween("a"));
		assertSame(b, set.getTween(1));
		assertNull(set.getTween(2));
		assertNull(set.getTween(""));

		// An update of 2 finishes a, whose duration is 2, and moves b two tenths of its 10 ticks,
		// to 0.2. While paused, a further update leaves b at 0.2. start makes a unfinished again.
		set.update(2);
		assertTrue(a.isFinished());
		assertEquals(0.2f, b.getValue(), 0.01);
		set.pause();
		set.update(2);
		assertEquals(0.2f, b.getValue(), 0.01);
		set.start();
		assertFalse(a.isFinished());

		// remove returns true for a held tween and false once it is gone.
		assertTrue(set.remove(a));
		assertNull(set.getTween("a"));
		assertFalse(set.remove(a));
	}
}
