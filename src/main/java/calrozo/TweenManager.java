package calrozo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TweenManager {
	private List<Tweener> tweens;

	/**
	 * A null array yields an empty manager.
	 */
	public TweenManager(Tweener... tweens) {
		this.tweens = new ArrayList<>();
		if (tweens != null) {
			this.tweens.addAll(Arrays.asList(tweens));

			for (Tweener t : this.tweens) {
				t.setParent(this);
			}
		}
	}

	public boolean add(Tweener tween) {
		return add(tween, true);
	}

	public boolean add(Tweener tween, boolean autoStart) {
		// A tween belongs to at most one manager, so one with a parent is refused.
		if (tween == null || tween.getParent() != null) {
			return false;
		}
		boolean result = this.tweens.add(tween);
		tween.setParent(this);
		tween.setActive(true);
		return result;
	}

	public boolean remove(Tweener tween) {
		// Only tweens owned by this manager can be removed.
		if (tween == null || tween.getParent() != this) {
			return false;
		}
		boolean result = this.tweens.remove(tween);
		tween.setActive(false);
		tween.setParent(null);
		return result;
	}

	/**
	 * Clear all tweens from this TweenManager.
	 */
	public void clearTweens() {
		// Tweens are detached before the list is replaced, so they can join another manager.
		for (Tweener t : this.tweens) {
			t.setActive(false);
			t.setParent(null);
		}

		this.tweens = new ArrayList<>();
	}

	/**
	 * Return a Tweener that was added to this TweenManager by name.
	 *
	 * @param name A name String.
	 * @return A Tweener or null if none was found.
	 */
	public Tweener getTween(String name) {
		// Null or empty names never match; the first match wins.
		if (name == null || name.isEmpty()) {
			return null;
		}
		for (Tweener t : this.tweens) {
			if (t.getName() != null && t.getName().equals(name)) {
				return t;
			}
		}
		return null;
	}

	/**
	 * Return a Tweener that was added to this TweenManager by index.
	 *
	 * @param index An int indicating the index of the Tweener to find.
	 * @return A Tweener or null if none was found.
	 */
	public Tweener getTween(int index) {
		if (index < 0 || index >= this.tweens.size()) {
			return null;
		}
		return this.tweens.get(index);
	}

	/**
	 * Update all active Tweeners and finish those that are done.
	 *
	 * @param delta An int indicating the time elapsed since last update.
	 */
	public void update(int delta) {
		if (this.tweens.isEmpty()) {
			return;
		}

		// finish is called on every update where isFinished is true, whether the tween is active
		// or not.
		for (Tweener t : this.tweens) {
			if (t.isActive()) {
				t.update(delta);
			}
			if (t.isFinished()) {
				t.finish();
			}
		}
	}

	/**
	 * Reset and activate all Tweeners.
	 */
	public void start() {
		for (Tweener t : this.tweens) {
			t.reset();
			t.setActive(true);
		}
	}

	/**
	 * Pause the TweenManager.
	 */
	public void pause() {
		for (Tweener t : this.tweens) {
			t.setActive(false);
		}
	}

	/**
	 * Same as start: every tween is reset and reactivated.
	 */
	public void reset() {
		start();
	}
}
