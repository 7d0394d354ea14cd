package calrozo;

public class FloatTweener extends Tweener {
	private float value = (float) 0.0;
	private float start = (float) 0.0;
	private float range = (float) 0.0;

	/**
	 * Constructor for Tweener.
	 *
	 * @param start  A float that represents the start value.
	 * @param finish A float that represents the finished value.
	 * @param duration  A float that represents the duration of time
	 *                  for the Tweener to complete.
	 * @param mode   The mode that represents how the Tweener should
	 *               behave.
	 * @param easingFunction An int that represents what easing equation to use.
	 * @param deltaTiming A boolean passed on to the parent tweener.
	 */
	public FloatTweener(float start, float finish, float duration, Tweener.TweenerMode mode, int easingFunction,
			boolean deltaTiming) {
		super(duration, mode, easingFunction, deltaTiming, true);

		this.value = start;
		this.start = start;
		// Range is finish minus start: start 10, finish 30 gives range 20.
		this.range = finish - this.value;
		this.target = duration;
		this.easingFunction = easingFunction;
		this.mode = mode;

		// The tween starts running as soon as it is built.
		start();
	}

	public void update(int dT) {
		super.update(dT);
		// Value equals start when t is 0 and finish when t is 1.
		value = start + range*t;
	}

	/**
	 * Returns the float representation of the Tweener.
	 *
	 * @return       A float that represents the value of the Tweener.
	 */
	public float getValue() {
		return value;
	}
}
