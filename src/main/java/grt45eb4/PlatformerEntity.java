/*
 * While the body is active, each update checks the ground, steers horizontal speed from the keys
 * bound in controls and may jump. PhysicsEntity.update then adds gravity, clamps the speed and
 * moves the body.
 */
package grt45eb4;

import java.util.HashMap;
import java.util.Map;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;

/**
 * A platformer body: walks on the "left" and "right" keys and jumps from the ground on "jump".
 */
public class PlatformerEntity extends PhysicsEntity {

	public boolean onGround = false;
	private Map<String, Integer> controls = new HashMap<String, Integer>();
	private static final float ACCELERATION = 0.4f;

	public PlatformerEntity(float x, float y, String type) {
		super(x, y);
		addType(type);
		defineControls();
	}

	public void defineControls() {
	}

	public void define(String control, int key) {
		controls.put(control, key);
	}

	private boolean down(Input input, String control) {
		return controls.containsKey(control) && input.isKeyDown(controls.get(control));
	}

	@Override
	public void update(GameContainer container, int delta) throws SlickException {
		if (active) {
			Input input = container.getInput();
			// Tests the hit box one pixel lower without triggering collision responses.
			onGround = touching("Solid", x, y + 1) != null;
			if (down(input, "right")) {
				speed.x = Math.min(maxSpeed.x, speed.x + ACCELERATION);
			} else if (down(input, "left")) {
				speed.x = Math.max(-maxSpeed.x, speed.x - ACCELERATION);
			} else if (Math.abs(speed.x) <= ACCELERATION) {
				speed.x = 0;
			} else {
				speed.x -= Math.signum(speed.x) * ACCELERATION;
			}
			if (onGround && down(input, "jump")) {
				jump();
			}
		}
		super.update(container, delta);
	}

	/**
	 * Jumps without asking about the ground.
	 */
	public void jump() {
		// With the defaults, speed.y becomes -10, gravity makes it -9.8, and the body rises 9.8 in
		// that same update.
		speed.y = -maxSpeed.y;
	}
}
