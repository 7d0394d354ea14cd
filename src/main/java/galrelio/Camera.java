package galrelio;

import org.newdawn.slick.geom.Vector2f;

import grt45eb4.Entity;

/**
 * The camera: the view's top-left in level coordinates, following an entity within the world's
 * size.
 */
public class Camera {

	public float cameraX;
	public float cameraY;
	private World world;
	private Entity follow;
	private int viewWidth;
	private int viewHeight;
	private int borderX;
	private int borderY;

	/**
	 * The view follows at once, so that the blocks streamed around it are there wherever the
	 * followed entity is put; maxSpeed is not used.
	 */
	public Camera(World world, Entity follow, int viewWidth, int viewHeight, int borderX, int borderY,
			Vector2f maxSpeed) {
		this.world = world;
		this.follow = follow;
		this.viewWidth = viewWidth;
		this.viewHeight = viewHeight;
		this.borderX = borderX;
		this.borderY = borderY;
		update();
	}

	/**
	 * Null holds the camera still.
	 */
	public void setFollow(Entity e) {
		follow = e;
	}

	/**
	 * Whether the entity lies in the view widened by the borders.
	 */
	public boolean contains(Entity e) {
		return e.x >= cameraX - borderX && e.x <= cameraX + viewWidth + borderX && e.y >= cameraY - borderY
				&& e.y <= cameraY + viewHeight + borderY;
	}

	public void update() {
		if (follow == null) {
			return;
		}
		cameraX = Math.max(0, Math.min(world.width - viewWidth, follow.x - viewWidth / 2f));
		cameraY = Math.max(0, Math.min(world.height - viewHeight, follow.y - viewHeight / 2f));
	}
}
