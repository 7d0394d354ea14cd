package galrelio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;

import grt45eb4.Entity;

/**
 * The world: a game state holding entities of the level, drawn through the camera, and entities
 * of the screen (layer 1), drawn over it. It makes itself Engine.world.
 */
public class World extends BasicGameState {

	private final int id;
	public int width;
	public int height;
	public Camera camera;
	private List<Entity> entities = new ArrayList<Entity>();
	private List<Entity> screen = new ArrayList<Entity>();
	private Map<String, List<Entity>> byType;

	public World(int id) {
		this.id = id;
		Engine.world = this;
	}

	@Override
	public int getID() {
		return id;
	}

	@Override
	public void init(GameContainer container, StateBasedGame game) throws SlickException {
		width = container.getWidth();
		height = container.getHeight();
	}

	public void add(Entity e) {
		add(e, 0);
	}

	/**
	 * Layer 0 is the level, layer 1 the screen over it.
	 */
	public void add(Entity e, int layer) {
		entities.add(e);
		if (layer == 1) {
			screen.add(e);
		}
		e.addedTo(this);
		byType = null;
	}

	/**
	 * Called by Entity.destroy.
	 */
	public void remove(Entity e) {
		entities.remove(e);
		screen.remove(e);
		byType = null;
	}

	public void typesChanged() {
		byType = null;
	}

	/**
	 * The entities of a type, for reading only.
	 */
	public List<Entity> typed(String type) {
		if (byType == null) {
			byType = new HashMap<String, List<Entity>>();
			for (Entity e : entities) {
				for (String t : e.getType()) {
					byType.computeIfAbsent(t, k -> new ArrayList<Entity>()).add(e);
				}
			}
		}
		List<Entity> l = byType.get(type);
		return l == null ? Collections.<Entity>emptyList() : l;
	}

	/**
	 * The first entity of that name, ignoring case.
	 */
	public Entity find(String name) {
		for (Entity e : entities) {
			if (name.equalsIgnoreCase(e.name)) {
				return e;
			}
		}
		return null;
	}

	public List<Entity> findEntityWithType(String type) {
		return new ArrayList<Entity>(typed(type));
	}

	public List<Entity> getEntities() {
		return new ArrayList<Entity>(entities);
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setCamera(Camera camera) {
		this.camera = camera;
	}

	/**
	 * Updates every entity, active or not, then ticks every entity's alarms and moves the camera.
	 */
	@Override
	public void update(GameContainer container, StateBasedGame game, int delta) throws SlickException {
		List<Entity> all = getEntities();
		for (Entity e : all) {
			if (e.isInWorld()) {
				e.update(container, delta);
			}
		}
		for (Entity e : all) {
			e.tickAlarms();
		}
		if (camera != null) {
			camera.update();
		}
	}

	/**
	 * Visible entities by depth, lowest first: the level's shifted by the camera, the screen's
	 * after them.
	 */
	@Override
	public void render(GameContainer container, StateBasedGame game, Graphics g) throws SlickException {
		List<Entity> all = getEntities();
		all.sort(Comparator.comparingInt(e -> e.depth));
		int cx = camera == null ? 0 : (int) camera.cameraX;
		int cy = camera == null ? 0 : (int) camera.cameraY;
		g.translate(-cx, -cy);
		for (Entity e : all) {
			if (!screen.contains(e) && e.visible && e.isInWorld()) {
				e.render(container, g);
			}
		}
		g.translate(cx, cy);
		for (Entity e : all) {
			if (screen.contains(e) && e.visible && e.isInWorld()) {
				e.render(container, g);
			}
		}
	}
}
