/*
 * Shows a full-screen menu entity whose page and sel fields drive both input and drawing. update
 * reads keys each frame and moves sel with wraparound over the current page's entry count. render
 * draws the page from the shared Player, FunctionTable and Items state. While the menu is shown,
 * render sets Player.can and GameWorld.drawhud to 0, and removedFromWorld sets them back to 1. The
 * level-select form instead arms the player's "men2" alarm. The icon-only form destroys itself on
 * its first update and skips render and removedFromWorld.
 */
package selrolin;

import grt45eb4.Entity;

import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;

import galrelio.Engine;

/**
 * In-game menu: the player's state, Functions, Items and Save. Esc goes back a page, and from the
 * first page closes it. The "d" form only sets the HUD icons of the A, S and D keys.
 */
public class InGameMenu extends Entity {

	private static final String[] ENTRIES = {"Functions", "Items", "Save", "Close"};
	/**
	 * 0 the first page, 1 Functions, 2 Items.
	 */
	private int page = 0;
	private int sel = 0;
	private boolean fromLevelSelect = false;
	private boolean iconsOnly = false;
	private String said = "";

	public InGameMenu(float x, float y) {
		super(x, y);
		name = "omenu";
		// Drops key presses recorded before the menu opened, so none of them is read as a menu
		// command.
		BitStoryGame.container.getInput().clearKeyPressedRecord();
	}

	/**
	 * Opened from the level select, to which it goes back.
	 */
	public InGameMenu(float x, float y, int i) throws SlickException {
		this(x, y);
		fromLevelSelect = true;
	}

	public InGameMenu(float x, float y, String s) throws SlickException {
		super(x, y);
		name = "omenu";
		iconsOnly = true;
		setIcons();
	}

	private static Image icon(int id) throws SlickException {
		// Unbound keys hold -1 in Player, so they get the fixed image, while bound ids take column
		// 6 of the function table as the image path.
		return new Image(id > 0 ? FunctionTable.get_fun(id, 6) : "data/f/f8.png");
	}

	private static void setIcons() throws SlickException {
		GameWorld.akfunc = icon(Player.a);
		GameWorld.skfunc = icon(Player.s);
		GameWorld.dkfunc = icon(Player.d);
	}

	/**
	 * The owned function ids.
	 */
	private static int[] owned() {
		// Copies the nonzero ids in order, then trims, so {0,3,0,7} gives {3,7}. The list is
		// rebuilt on each call, so sel always indexes the current one.
		int n = 0;
		int[] ids = new int[FunctionTable.func.length];
		for (int id : FunctionTable.func)
			if (id != 0)
				ids[n++] = id;
		return java.util.Arrays.copyOf(ids, n);
	}

	private int entries() {
		return page == 0 ? ENTRIES.length : page == 1 ? owned().length : Items.items.length;
	}

	@Override
	public void update(GameContainer container, int delta) throws SlickException {
		if (iconsOnly) {
			destroy();
			return;
		}
		Input in = container.getInput();
		int n = entries();
		if (in.isKeyPressed(Input.KEY_UP) && n > 0)
			sel = sel >= 1 ? sel - 1 : n - 1;
		if (in.isKeyPressed(Input.KEY_DOWN) && n > 0)
			sel = sel < n - 1 ? sel + 1 : 0;
		if (in.isKeyPressed(Input.KEY_ESCAPE)) {
			if (page == 0)
				destroy();
			// Runs on page 0 too, after destroy(), so a sub-page always returns to its first
			// entry.
			page = 0;
			sel = 0;
			return;
		}
		boolean confirm = in.isKeyPressed(Input.KEY_F) || in.isKeyPressed(Input.KEY_ENTER);
		if (page == 0 && confirm) {
			if (sel < 2) {
				// Entry 0 opens page 1 and entry 1 opens page 2. sel resets because each page has
				// a different number of entries.
				page = sel + 1;
				sel = 0;
			} else if (sel == 2) {
				SaveData.save();
				said = "Game saved.";
			} else
				destroy();
		} else if (page == 1 && sel < n) {
			int id = owned()[sel];
			// Column 5 picks the kind: "1" toggles with F or Enter, while "0" is bound to A, S or
			// D, which are read without any confirm.
			if (confirm && FunctionTable.get_fun(id, 5).equals("1"))
				FunctionTable.equip(id);
			if (FunctionTable.get_fun(id, 5).equals("0")) {
				int[] keys = {Input.KEY_A, Input.KEY_S, Input.KEY_D};
				for (int k = 0; k < 3; k++)
					if (in.isKeyPressed(keys[k])) {
						FunctionTable.equip_act(id, k);
						// Refreshes the HUD icons right after a binding changes.
						setIcons();
					}
			}
		} else if (page == 2 && confirm && Items.items[sel] != 0)
			Items.use_item(sel, Items.items[sel]);
	}

	@Override
	public void render(GameContainer container, Graphics g) throws SlickException {
		if (iconsOnly)
			return;
		// Runs on every frame the menu draws, so the player stays frozen and the HUD hidden while
		// it is open.
		Player.can = 0;
		GameWorld.drawhud = 0;
		g.setFont(BitStoryGame.font);
		g.setColor(new Color(0f, 0f, 0.5f, 1f));
		g.fillRect(0, 0, 640, 480);
		g.setColor(Color.white);
		if (page == 0) {
			g.drawString("MENU", 295, 30);
			g.drawString("Level " + Player.lvl + "   Experience " + Player.ex, 60, 70);
			g.drawString("HP " + Player.hp + "/" + Player.maxhp + "   AP " + Player.ap + "/" + Player.maxap, 60, 95);
			g.drawString("Memory " + Player.mem + "/" + Player.maxmem + "   Power " + Player.atk + "   Coins "
					+ Player.score, 60, 120);
			for (int i = 0; i < ENTRIES.length; i++)
				g.drawString(ENTRIES[i], 280, 180 + 30 * i);
			g.drawString(">", 260, 180 + 30 * sel);
			g.drawString(said, 260, 320);
		}
		if (page == 1) {
			int[] ids = owned();
			g.drawString("FUNCTIONS   Memory " + Player.mem + "/" + Player.maxmem, 40, 15);
			for (int i = 0; i < ids.length; i++) {
				String state = "";
				// Ids past the end of Player.p are never read, so they show no "installed" state.
				if (ids[i] < Player.p.length && Player.p[ids[i]] == 1)
					state = "installed";
				// Each later check overrides the earlier one, so a key binding shows over
				// "installed", and D over S over A.
				if (Player.a == ids[i])
					state = "A";
				if (Player.s == ids[i])
					state = "S";
				if (Player.d == ids[i])
					state = "D";
				g.drawString(FunctionTable.get_fun(ids[i], 1), 60, 40 + 17 * i);
				g.drawString(state, 300, 40 + 17 * i);
			}
			if (sel < ids.length) {
				g.drawString(">", 45, 40 + 17 * sel);
				int id = ids[sel];
				g.drawString(FunctionTable.get_fun(id, 2), 40, 380);
				g.drawString("Memory " + FunctionTable.get_fun(id, 3) + "   AP " + FunctionTable.get_fun(id, 4)
						+ (FunctionTable.get_fun(id, 5).equals("1") ? "   F: install/uninstall" : "   A, S, D: assign"),
						40, 405);
			}
		}
		if (page == 2) {
			g.drawString("ITEMS", 290, 30);
			for (int i = 0; i < Items.items.length; i++)
				g.drawString(Items.items[i] == 0 ? "-" : Items.get_item(Items.items[i], 1), 280, 70 + 25 * i);
			g.drawString(">", 260, 70 + 25 * sel);
			g.drawString("HP " + Player.hp + "/" + Player.maxhp + "   AP " + Player.ap + "/" + Player.maxap, 60, 340);
		}
	}

	@Override
	public void removedFromWorld() {
		if (iconsOnly)
			return;
		if (fromLevelSelect) {
			Engine.world.find("Player").setAlarm("men2", 1, true, true);
		} else {
			Player.can = 1;
			GameWorld.drawhud = 1;
		}
	}
}
