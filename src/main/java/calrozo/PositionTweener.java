package calrozo;

import org.newdawn.slick.geom.Vector2f;

/**
 * Tweens a position from (x1, y1) to (x2, y2); update(dT) advances by dT.
 */
public class PositionTweener extends Tweener {

	private float x1, y1, x2, y2;

	public PositionTweener(float x1, float y1, float x2, float y2, float duration, int easingFunction) {
		super(duration, TweenerMode.ONCE, easingFunction, true, false);
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
	}

	public Vector2f getPosition() {
		return new Vector2f(x1 + (x2 - x1) * t, y1 + (y2 - y1) * t);
	}
}
