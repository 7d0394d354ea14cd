package grt45eb4;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.geom.Vector2f;

/**
 * An entity with gravity that moves by its speed and stops against "Solid" entities.
 */
public class PhysicsEntity extends Entity {

	public float gravity = 0.2f;
	public Vector2f maxSpeed = new Vector2f(10, 10);

	public PhysicsEntity(float x, float y) {
		super(x, y);
	}

	/**
	 * While active: adds gravity, bounds the speed by maxSpeed, then moves.
	 */
	@Override
	public void update(GameContainer container, int delta) throws SlickException {
		if (!active) {
			return;
		}
		speed.y += gravity;
		speed.x = Math.max(-maxSpeed.x, Math.min(maxSpeed.x, speed.x));
		speed.y = Math.max(-maxSpeed.y, Math.min(maxSpeed.y, speed.y));
		motionx(this, speed.x);
		motiony(this, speed.y);
	}

	/**
	 * Moves e by dx unless a "Solid" is in the way; then e stops against it, its speed.x becomes 0
	 * and false is returned.
	 */
	public boolean motionx(Entity e, float dx) {
		return motion(e, dx, true);
	}

	public boolean motiony(Entity e, float dy) {
		return motion(e, dy, false);
	}

	private boolean motion(Entity e, float d, boolean horizontal) {
		if (e.touching("Solid", e.x + (horizontal ? d : 0), e.y + (horizontal ? 0 : d)) == null) {
			if (horizontal) {
				e.x += d;
			} else {
				e.y += d;
			}
			return true;
		}
		// Steps of at most one pixel up to the obstacle.
		float left = Math.abs(d);
		float sign = Math.signum(d);
		while (left > 0) {
			float step = sign * Math.min(1, left);
			float nx = e.x + (horizontal ? step : 0);
			float ny = e.y + (horizontal ? 0 : step);
			if (e.collide("Solid", nx, ny) != null) {
				if (horizontal) {
					e.speed.x = 0;
				} else {
					e.speed.y = 0;
				}
				return false;
			}
			e.x = nx;
			e.y = ny;
			left -= Math.abs(step);
		}
		return true;
	}
}
