package calrozo;

/**
 * A tweener: its eased progress t runs from 0 at the start to 1 at the end of the duration.
 */
public class Tweener {

	/**
	 * ONCE stops at the end, LOOP starts over.
	 */
	public enum TweenerMode {
		ONCE, LOOP
	}

	/**
	 * The eased progress.
	 */
	protected float t = 0;
	/**
	 * The duration.
	 */
	protected float target;
	/**
	 * -1 (or any other number) is straight, 3 eases in (slow start), 4 eases out (slow end).
	 */
	protected int easingFunction;
	protected TweenerMode mode;
	private boolean deltaTiming;
	private boolean active;
	private float elapsed = 0;
	private boolean finished = false;
	private TweenManager parent;
	private String name;

	/**
	 * With deltaTiming, update(dT) advances by dT; without, by one step a call.
	 */
	public Tweener(float duration, TweenerMode mode, int easingFunction, boolean deltaTiming, boolean active) {
		this.target = duration;
		this.mode = mode;
		this.easingFunction = easingFunction;
		this.deltaTiming = deltaTiming;
		this.active = active;
	}

	/**
	 * Restarts from the beginning.
	 */
	public void start() {
		reset();
		active = true;
	}

	public void reset() {
		elapsed = 0;
		t = 0;
		finished = false;
	}

	public void update(int dT) {
		if (finished) {
			return;
		}
		elapsed += deltaTiming ? dT : 1;
		if (elapsed >= target) {
			if (mode == TweenerMode.LOOP) {
				elapsed = target > 0 ? elapsed % target : 0;
			} else {
				elapsed = target;
				finished = true;
			}
		}
		float p = target > 0 ? elapsed / target : 1;
		switch (easingFunction) {
		case 3:
			t = p * p;
			break;
		case 4:
			t = 1 - (1 - p) * (1 - p);
			break;
		default:
			t = p;
		}
	}

	public boolean isFinished() {
		return finished;
	}

	/**
	 * Jumps to the end.
	 */
	public void finish() {
		elapsed = target;
		t = 1;
		finished = true;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isActive() {
		return active;
	}

	public void setParent(TweenManager parent) {
		this.parent = parent;
	}

	public TweenManager getParent() {
		return parent;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
