package grt45eb4;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.newdawn.slick.Animation;
import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.SpriteSheet;
import org.newdawn.slick.geom.Vector2f;

import galrelio.World;

/**
 * Base of every entity: position, speed, hit box, types, drawing and named alarms.
 */
public class Entity {

	public float x;
	public float y;
	/**
	 * Where the entity was made.
	 */
	public float startx;
	public float starty;
	public Vector2f speed = new Vector2f(0, 0);
	public int width;
	public int height;
	public int depth = 0;
	public float angle = 0;
	/**
	 * Horizontal scale of the drawing; -1 mirrors it.
	 */
	public float scalex = 1;
	public boolean centered = false;
	public boolean active = true;
	public boolean visible = true;
	public boolean collidable = true;
	public String name = "";
	public String currentAnim;
	public Image currentImage;
	public Map<String, Animation> animations = new HashMap<String, Animation>();
	/**
	 * The world the entity is in; it stays set after destroy().
	 */
	public World world;

	private Set<String> types = new HashSet<String>();
	private float hx, hy, hw, hh;
	private Color filter = new Color(1f, 1f, 1f, 1f);
	private Map<String, Alarm> alarms = new LinkedHashMap<String, Alarm>();
	private boolean inWorld = false;

	private static class Alarm {
		final String name;
		final int ticks;
		final boolean oneShot;
		int left;
		boolean on;

		Alarm(String name, int ticks, boolean oneShot, boolean startNow) {
			this.name = name;
			this.ticks = ticks;
			this.oneShot = oneShot;
			this.left = ticks;
			this.on = startNow;
		}
	}

	public Entity(float x, float y) {
		this.x = x;
		this.y = y;
		this.startx = x;
		this.starty = y;
	}

	/**
	 * Moves by speed while active.
	 */
	public void update(GameContainer container, int delta) throws SlickException {
		if (active) {
			x += speed.x;
			y += speed.y;
		}
	}

	/**
	 * Draws the current animation's frame, or else currentImage, at x, y (around it when
	 * centered), turned by angle and mirrored by scalex.
	 */
	public void render(GameContainer container, Graphics g) throws SlickException {
		Image img = currentImage;
		Animation anim = currentAnim == null ? null : animations.get(currentAnim);
		if (anim != null) {
			img = anim.getCurrentFrame();
		}
		if (img == null) {
			return;
		}
		g.pushTransform();
		g.translate(x, y);
		if (angle != 0) {
			g.rotate(0, 0, angle);
		}
		if (scalex != 1) {
			g.scale(scalex, 1);
		}
		if (anim != null) {
			anim.draw(centered ? -img.getWidth() / 2f : 0, centered ? -img.getHeight() / 2f : 0, filter);
		} else {
			img.draw(centered ? -img.getWidth() / 2f : 0, centered ? -img.getHeight() / 2f : 0, filter);
		}
		g.popTransform();
	}

	public void addType(String... type) {
		for (String t : type) {
			types.add(t);
		}
		if (world != null) {
			world.typesChanged();
		}
	}

	public Set<String> getType() {
		return types;
	}

	public void clearTypes() {
		types.clear();
		if (world != null) {
			world.typesChanged();
		}
	}

	/**
	 * The hit box, as offsets from x, y and a size.
	 */
	public void setHitBox(float xOffset, float yOffset, float w, float h) {
		hx = xOffset;
		hy = yOffset;
		hw = w;
		hh = h;
	}

	public void setGraphic(Image image) {
		currentImage = image;
		if (image != null) {
			width = image.getWidth();
			height = image.getHeight();
		}
	}

	public void setCentered(boolean on) {
		centered = on;
	}

	public void setAlpha(float alpha) {
		filter = new Color(1f, 1f, 1f, alpha);
	}

	public void setAngle(float angle) {
		this.angle = angle;
	}

	public void setPosition(Vector2f pos) {
		x = pos.x;
		y = pos.y;
	}

	public float getDistance(Entity other) {
		return new Vector2f(x, y).distance(new Vector2f(other.x, other.y));
	}

	/**
	 * Whether this hit box, moved to px, py, overlaps the other's.
	 */
	private boolean overlaps(Entity other, float px, float py) {
		return px + hx < other.x + other.hx + other.hw && px + hx + hw > other.x + other.hx
				&& py + hy < other.y + other.hy + other.hh && py + hy + hh > other.y + other.hy;
	}

	/**
	 * The first other collidable entity of the type that the hit box, moved to px, py, would
	 * overlap, without any response.
	 */
	protected Entity touching(String type, float px, float py) {
		if (world == null) {
			return null;
		}
		for (Entity e : world.typed(type)) {
			if (e != this && e.collidable && overlaps(e, px, py)) {
				return e;
			}
		}
		return null;
	}

	/**
	 * Like touching, and both entities get collisionResponse.
	 */
	public Entity collide(String type, float px, float py) {
		Entity other = touching(type, px, py);
		if (other != null) {
			collisionResponse(other);
			other.collisionResponse(this);
		}
		return other;
	}

	public Entity collideWith(Entity other, float px, float py) {
		if (other == this || !overlaps(other, px, py)) {
			return null;
		}
		collisionResponse(other);
		other.collisionResponse(this);
		return other;
	}

	/**
	 * Takes the entity out of its world once, then calls removedFromWorld.
	 */
	public void destroy() {
		if (world == null || !inWorld) {
			return;
		}
		inWorld = false;
		world.remove(this);
		removedFromWorld();
	}

	/**
	 * Called by the world when it takes the entity in.
	 */
	public void addedTo(World w) {
		world = w;
		inWorld = true;
	}

	public boolean isInWorld() {
		return inWorld;
	}

	/**
	 * alarmTriggered(name) runs after that many world updates, once or repeating. A name set
	 * again replaces its alarm.
	 */
	public void setAlarm(String name, int ticks, boolean oneShot, boolean startNow) {
		alarms.put(name, new Alarm(name, ticks, oneShot, startNow));
	}

	/**
	 * One world update of every alarm.
	 */
	public void tickAlarms() {
		for (Alarm a : new ArrayList<Alarm>(alarms.values())) {
			if (!inWorld) {
				return;
			}
			if (!a.on || alarms.get(a.name) != a || --a.left > 0) {
				continue;
			}
			if (a.oneShot) {
				alarms.remove(a.name);
			} else {
				a.left = a.ticks;
			}
			alarmTriggered(a.name);
		}
	}

	public Animation addAnimation(SpriteSheet sheet, String name, boolean loop, int row, int... frames) {
		Image[] images = new Image[frames.length];
		for (int i = 0; i < frames.length; i++) {
			images[i] = sheet.getSprite(frames[i], row);
		}
		return addAnimation(name, images, loop);
	}

	/**
	 * Frames are columns of the sheet's first row.
	 */
	public Animation addAnimation(SpriteSheet sheet, String name, boolean loop, int[] frames) {
		return addAnimation(sheet, name, loop, 0, frames);
	}

	public Animation addFlippedAnimation(SpriteSheet sheet, String name, boolean loop, boolean flipH, boolean flipV,
			int[] frames) {
		Image[] images = new Image[frames.length];
		for (int i = 0; i < frames.length; i++) {
			images[i] = sheet.getSprite(frames[i], 0).getFlippedCopy(flipH, flipV);
		}
		return addAnimation(name, images, loop);
	}

	private Animation addAnimation(String name, Image[] images, boolean loop) {
		Animation anim = new Animation(images, 100);
		anim.setLooping(loop);
		animations.put(name, anim);
		return anim;
	}

	public void collisionResponse(Entity other) {
	}

	public void alarmTriggered(String name) {
	}

	public void removedFromWorld() {
	}
}
