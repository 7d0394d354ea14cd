/*
 * Implements the player as a platformer entity whose game state (health, points, ability slots,
 * flags) lives in static fields that other classes read and write, such as FinishTile clearing
 * Player.can. Each update handles input, falling out of the map and the choice of animation, but
 * only while can is 1. Timed effects and menus are driven by named alarms, which alarmTriggered
 * dispatches by name. The static helpers look up the entity named "player" in Engine.world, so
 * they need one to exist.
 */
package selrolin;

import solmedor.Enemy;

import grt45eb4.Entity;
import grt45eb4.PlatformerEntity;

import jalviria.Story;

import java.util.List;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.Sound;
import org.newdawn.slick.geom.Vector2f;

import galrelio.ResourceManager;
import galrelio.Engine;

public class Player extends PlatformerEntity 
{
	
public static Sound jumpSnd;
public static Sound ouchSnd;
public static Sound coinSnd;
public static Sound hpSnd;
public static Sound saveSnd;
public static Sound fireSnd;
public static Sound boltSnd;
public static Sound floatSnd;
/**
 * Master gate: when it is 0, update skips physics and input, and damage, hitene and
 * collisionResponse do nothing. The alarms "can", "door", "ajump" and "afload2" set it back to 1.
 */
public static int can = 1;
/**
 * Cooldown flag: damage clears it and the "dmg" alarm restores it 10 later.
 */
private static int candmg = 1;
public static int hp = 5;
public static int maxhp = 5;
public static int ap = 10;
public static int maxap = 10;
public static int a = -1;
public static int s = -1;
public static int d = -1;
public static int canshock = 1;
public static int canburn = 1;
public static int canhand = 1;
public static int canbomb = 1;
public static int canmiss = 1;
/**
 * Index 8 is passed to set_speed by the "ajump" alarm, and set_speed only acts on 0 or 1.
 */
public static int[] p = new int[21];
public static int mem = 30;
public static int maxmem = 30;
public static int atk = 1;
public static int def = 0;
/**
 * Any nonzero value blocks damage. The "shield" alarm resets it to 0.
 */
public static int inv = 0;
public static int lvl = 1;
public static int ex = 0;
public static int stomp = 0;
public static int charge = 0;
public static int score = 0;
/**
 * While it is 1, the "par" animation is shown. It is cleared by releasing a key whose slot holds
 * 15, or by collisionResponse.
 */
public static int par = 0;
public static int haskey = 0;
/**
 * 1 and 0 are the only values set, and update moves scalex toward 1 or -1 to match.
 */
public static int face = 1;
public static int[] i1s = new int[20];
public static int[] i2s = new int[20];
private int fkeyimg = 0;
/**
 * Makes sure that "gover" is scheduled only once, whether the death comes from falling or from
 * damage.
 */
public static int drawgover = 0;
public static byte goverscrn = 0;

	public Player(float x, float y) throws SlickException 
	{
		super(x, y, "block");
		
		jumpSnd = new Sound("data/jump.wav");
		ouchSnd = new Sound("data/ouch.wav");
		coinSnd = new Sound("data/coin.wav");
		hpSnd = new Sound("data/health.wav");
		saveSnd = new Sound("data/save.wav");
		fireSnd = new Sound("data/fire.wav");
		boltSnd = new Sound("data/bolt.wav");
		floatSnd = new Sound("data/float.wav");
		
		this.addType("Player");
		
		name = "player";
		
		addAnimation(ResourceManager.getSpriteSheet("walk"),
				"walk", true, 0, 0, 1).setSpeed(1.0f);
		
		addAnimation(ResourceManager.getSpriteSheet("stand"),
				"stand", true, 0, 0, 1).setSpeed(0.2f);
		
		addAnimation(ResourceManager.getSpriteSheet("jump"),
				"jump", true, 0, 0);
		
		addAnimation(ResourceManager.getSpriteSheet("par"),
				"par", true, 0, 0, 1).setSpeed(0.5f);
		
		
		addAnimation(ResourceManager.getSpriteSheet("up"),
				"up", true, 0, 0, 1).setSpeed(0.2f);
		
		currentAnim = "walk";
		
		centered = true;
		
		setCentered(true);
		
		setHitBox(-15f,-15f,30,30);
		
		// Same limits as set_speed(0), which restores them.
		maxSpeed = new Vector2f(2, 6);
		
		// Runs FunctionTable.add_fun for 1 through 20 each time a player is constructed.
		for(int i=0; i<=19; i++)
		{
			FunctionTable.add_fun(i+1);
		}
		
		// periodically checks whether the "F" hint should be shown
		setAlarm("fkeyimg", 10, false, true);
	}

	@Override
	public void update(GameContainer container, int delta)
			throws SlickException 
	{
		if(can == 1)
		{
			super.update(container, delta);
		
			if(speed.y < 0.0f)
			{
				// The onGround check picks the frame a jump starts, and the playing() check keeps
				// the sound from restarting while it still plays.
				if(!jumpSnd.playing() && onGround == true)
				{
					jumpSnd.play();
					currentAnim = "jump"; 
					
				}
			}
		
			if(container.getInput().isKeyPressed(Input.KEY_LEFT) == true)
			{
				this.face = 0;
			}
		
			if(container.getInput().isKeyPressed(Input.KEY_RIGHT) == true)
			{
				this.face = 1;
			}
		
			if(container.getInput().isKeyPressed(Input.KEY_A) == true)
			{
				// The number held in a, s or d is handed to Abilities.choose, and 15 in any slot
				// also triggers the release handling below.
				Abilities.choose(a);
			}
		
			if(container.getInput().isKeyPressed(Input.KEY_S) == true)
			{
				Abilities.choose(s);
			}
		
			if(container.getInput().isKeyPressed(Input.KEY_D) == true)
			{
				Abilities.choose(d);
			}
			
			if(container.getInput().isKeyPressed(Input.KEY_F) == true)
			{
				fkey();
			}
			
			// releasing the key bound to skill 15 ends the glide
			if(container.getInput().isKeyDown(Input.KEY_A) == false)
			{
				if(par == 1 && Player.a == 15)
				{
					par = 0;
					gravity = 0.2f;
					speed.y = 1.0f;
					currentAnim = "jump"; 
				}
			}
			if(container.getInput().isKeyDown(Input.KEY_S) == false)
			{
				if(par == 1 && Player.s == 15)
				{
					par = 0;
					gravity = 0.2f;
					speed.y = 1.0f;
					currentAnim = "jump";
				}
			}
			
			if(container.getInput().isKeyDown(Input.KEY_D) == false)
			{
				if(par == 1 && Player.d == 15)
				{
					par = 0;
					gravity = 0.2f;
					speed.y = 1.0f;
					currentAnim = "jump";
				}
			}
			
			// The InGameMenu opens only while the player is fully at rest.
			if(container.getInput().isKeyPressed(Input.KEY_ESCAPE) && speed.x == 0 && speed.y == 0)
			{
				world.add(new InGameMenu(x, y), 1);
			}
			
			// falling out of the map costs half of the max health
			if(y > world.height)
			{
				// With integer division, maxhp 5 gives 5/2 = 2, so hp 5 drops to 3. Math.round
				// leaves the int unchanged.
				hp -= Math.round(maxhp/2);
				if(hp>0)
				{
					world.add(new FadeEffect(x, y), 1);
					can = 0;
					active = false;
					// The "door" alarm later restores can and active and deletes the fade entity.
					setAlarm("door", 100, true, true);
				}
				if(hp<=0)
				{
					can = 0;
					if(drawgover == 0)
					{
						setAlarm("gover", 10, true, true);
						drawgover = 1;
					}
				}
				if(hp>0)
				{
					if(world.find("chpoint") == null)
					{
						// Without a checkpoint, the respawn point comes from the map's x and y
						// properties in 32-pixel tiles. The default "3" gives 96.
						x = Integer.parseInt(GameWorld.tmap.getMapProperty("x","3")) * 32;
						y = Integer.parseInt(GameWorld.tmap.getMapProperty("y","3")) * 32;
					}else{
						x = world.find("chpoint").startx;
						y = world.find("chpoint").starty;
					}
				}
				
			}
		}
		
		// Steps of 0.2 turn the sprite gradually, taking about ten updates to go from 1 to -1.
		// This runs even while can is 0.
		if( face==1 & scalex<1 )
		{
			scalex += 0.2;
		}
		
		if( face==0 & scalex>-1 )
		{
			scalex -= 0.2;
		}
		
		if(can == 1)
		{
			// Standing or airborne picks "jump" or "stand", or "par" while par is 1. Only
			// horizontal motion on level ground gives "walk".
			if(speed.x == 0 || speed.y != 0)
			{
				if(par==0)
				{
					if(speed.y != 0)
					{
						currentAnim = "jump";
					}else{
						currentAnim = "stand";
					}
				}
				if(par==1)
				{
					currentAnim = "par";
				}
				
			}else{
				currentAnim = "walk";
			}
		}	
	}
	
	@Override
	public void alarmTriggered(String anam) 
	{
		// Each name is tested by its own if and compared without regard to case.
		if(anam.equalsIgnoreCase("can"))
		{
			can = 1;
		}
		
		if(anam.equalsIgnoreCase("door"))
		{
			can = 1;
			active = true;
			
			Entity fad;
			fad = world.find("fade");
			if(fad != null){fad.setAlarm("del", 1, true, true);}
		}
		
		if(anam.equalsIgnoreCase("dmg"))
		{
			candmg = 1;
		}
		
		if(anam.equalsIgnoreCase("happy hp"))
		{
			if(hp<maxhp && can ==1){hp++;}
		}
		
		if(anam.equalsIgnoreCase("happy ap"))
		{
			if(ap<maxap && can ==1){ap++;}
		}
		
		if(anam.equalsIgnoreCase("ajump"))
		{
			set_speed(p[8]);
			gravity = 0.2f;
			can = 1;
		}
		
		if(anam.equalsIgnoreCase("stomp"))
		{
			stomp = 0;
		}
		
		if(anam.equalsIgnoreCase("burn"))
		{
			canburn = 1;
		}
		
		if(anam.equalsIgnoreCase("charge"))
		{
			charge = 0;
		}
		
		if(anam.equalsIgnoreCase("shield"))
		{
			inv = 0;
		}
		
		if(anam.equalsIgnoreCase("shock"))
		{
			GameWorld.drawwhite = 0;
			canshock = 1;
			
			// The enemy list is fetched again on every pass of the loop and for each get.
			for(int i=0; i<Engine.world.findEntityWithType("enemy").size(); i++)
			{
				Enemy enemy = (Enemy) Engine.world.findEntityWithType("enemy").get(i);
				enemy.can = 1;
			}
		}
		
		if(anam.equalsIgnoreCase("coin"))
		{
			List<Entity> coins;
			coins = Engine.world.findEntityWithType("coin");
			for(int i=0;i<coins.size();i++)
			{
				// Only coins within 150 of the first "Player"-type entity are collected, and score
				// stops at 999.
				if(coins.get(i).getDistance(world.findEntityWithType("Player").get(0))<150 && score<999)
				{
					score++;
					coinSnd.play();
					coins.get(i).destroy();
				}
			}
		}
		
		if(anam.equalsIgnoreCase("canhand"))
		{
			canhand = 1;
		}
		
		if(anam.equalsIgnoreCase("canbomb"))
		{
			canbomb = 1;
		}
		
		if(anam.equalsIgnoreCase("canmiss"))
		{
			canmiss = 1;
		}
		
		if(anam.equalsIgnoreCase("fire"))
		{
			for(int i=0;i<Engine.world.findEntityWithType("enemy").size();i++)
			{
				// Enemies within 300 take 5+atk, so 6 at the starting atk of 1. "burn" restores
				// canburn 40 later.
				if(Engine.world.findEntityWithType("enemy").get(i).getDistance(this)<300)
				{
					Enemy enemy = (Enemy) Engine.world.findEntityWithType("enemy").get(i);
					enemy.damage(5+Player.atk);
					Engine.world.add(new Blast(enemy.x,enemy.y));
				}
			}
			setAlarm("burn", 40, true, true);
		}
		
		if(anam.equalsIgnoreCase("fkeyimg"))
		{
			// The hint is only recomputed while can is 1. Otherwise it is hidden.
			if(can==1){fkeyimgf();}else{fkeyimg=0;}
		}
		
		//menu
		if(anam.equalsIgnoreCase("men"))
		{
			try 
			{
				// If the menu throws SlickException, it is silently not opened.
				world.add(new InGameMenu(x, y, 1), 1);
			} catch (SlickException e) {}
		}
		
		if(anam.equalsIgnoreCase("men2"))
		{
			world.add(new LevelSelect(x, y), 1);
		}
		
		if(anam.equalsIgnoreCase("mmen"))
		{
			world.add(new TitleMenu(0,0), 1);
		}
		
		if(anam.equalsIgnoreCase("shop"))
		{
			world.add(new Shop(0,0), 1);
		}
		
		if(anam.equalsIgnoreCase("drawhud"))
		{
			if(world.find("scene") == null)
			{
				GameWorld.drawhud = 1;
			}
		}
		
		// Game over runs in three steps. gover leaves a SpinningImage body, frees the camera and parks the
		// player far off-screen. gover2 shows the screen 100 later. gover3 resets and opens the
		// main menu.
		if(anam.equalsIgnoreCase("gover"))
		{
			can = 0;
			if(y > world.height)
			{
				// Keeps the body image inside the map when death came from falling.
				y = world.height-33;
			}
			GameWorld.umap = 0;
			world.add(new SpinningImage(x, y, animations.get("jump").getImage(0).copy()));
			world.camera.setFollow(null);
			x = -9999f;
			setAlarm("gover2", 100, true, true);
		}
		
		if(anam.equalsIgnoreCase("gover3"))
		{
			goverscrn = 0;
			drawgover = 0;
			setAlarm("mmen", 1, true, true);
			world.camera.setFollow(this);
			GameWorld.umap = 1;
		}
		
		if(anam.equalsIgnoreCase("gover2"))
		{
			// Clears earlier key presses so they do not count as new presses once the game-over
			// screen appears.
			BitStoryGame.container.getInput().clearKeyPressedRecord();
			GameWorld.chmus("no.ogg");
			goverscrn = 1;
		}
		
		if(anam.equalsIgnoreCase("afload"))
		{
			// Queues the map's "startev" property, defaulting to -1, through Story.add.
			Story.add(Integer.parseInt(GameWorld.tmap.getMapProperty("startev","-1")));
		}
		
		if(anam.equalsIgnoreCase("afload2"))
		{
			if(world.find("scene") == null)
			{
				can = 1;
			}
		}
		
		if(anam.equalsIgnoreCase("ehitstop"))
		{
			speed.x = 0;
		}
	}
	
	@Override
	public void render(GameContainer container, Graphics g)
			throws SlickException 
	{
		super.render(container, g);
		// Draws the letter 5 pixels left of and 36 pixels above the player's centre.
		if(fkeyimg == 1){g.drawString("F", x-5f, y-36f);}
	}
	
	@Override
	public void defineControls() 
	{
		// Only movement is defined here. A, S, D, F and Escape are read directly in update.
		define("jump", Input.KEY_UP);
		define("right", Input.KEY_RIGHT);
		define("left", Input.KEY_LEFT);
	}
	
	/**
	 * 1 arms "happy hp" and 2 arms "happy ap" with a time of 1000. Other values do nothing.
	 */
	public static void enable_happy(int i)
	{
		if(i == 1)
		{
			Engine.world.find("player").setAlarm("happy hp", 1000, false, true);
		}
		
		if(i == 2)
		{
			Engine.world.find("player").setAlarm("happy ap", 1000, false, true);
		}
	}
	
	/**
	 * Overwrites the alarm that enable_happy set under the same name, with time 0 and the third
	 * argument true instead of false.
	 */
	public static void disable_happy(int i)
	{
		if(i == 1)
		{
			Engine.world.find("player").setAlarm("happy hp", 0, true, true);
		}
		
		if(i == 2)
		{
			Engine.world.find("player").setAlarm("happy ap", 0, true, true);
		}
	}
	
	/**
	 * 1 arms the "coin" alarm with 50, and 0 overwrites it with time 0. Other values do nothing.
	 */
	public static void coinmag(int i)
	{
		if(i == 0)
		{
			Engine.world.find("player").setAlarm("coin", 0, true, true);
		}
		
		if(i == 1)
		{
			Engine.world.find("player").setAlarm("coin", 50, false, true);
		}
	}
	
	/**
	 * 0 restores the constructor's (2, 6), 1 raises it to (4, 8), and any other value leaves it
	 * unchanged.
	 */
	public static void set_speed(int i)
	{
		if(i == 0)
		{
			((Player) Engine.world.find("player")).maxSpeed = new Vector2f(2, 6);
		}
		
		if(i == 1)
		{
			((Player) Engine.world.find("player")).maxSpeed = new Vector2f(4, 8);
		}
	}
	
	/**
	 * Below level 10 a LevelUpMenu takes 25 points, and from 10 to 19 it takes 50. From level 20 on, ex
	 * keeps growing.
	 */
	public static void expp()
	{
		// Below level 10 the first check resets ex at 25, so the second never fires. At level 12,
		// ex going from 49 to 50 opens the menu. Level is not changed here.
		ex += 1;
		if(ex >= 25 && lvl < 10)
		{
			ex = 0;
			Engine.world.add(new LevelUpMenu(0,0), 1);
		}
		if(ex >= 50 && lvl < 20)
		{
			ex = 0;
			Engine.world.add(new LevelUpMenu(0,0), 1);
		}
	}
	
	private void fkey()
	{
		// Works only at rest, and a door and a board overlapping together are both triggered by
		// one press.
		if(speed.x == 0 && speed.y == 0)
		{
			Entity dor;
			dor = collide("door", x, y);
			if(dor != null){dor.setAlarm("open", 1, true, true);}
			
			Entity board;
			board = collide("msgboard", x, y);
			if(board != null){board.setAlarm("read", 1, true, true);}
		}
	}
	
	private void fkeyimgf()
	{
			Entity dor;
			dor = collide("door", x, y);
			if(dor != null){fkeyimg = 1;}else{fkeyimg = 0;}
			
			Entity board;
			board = collide("msgboard", x, y);
			// The board check can only turn the hint on, so a door found above keeps it shown.
			if(board != null){fkeyimg = 1;}else if(fkeyimg == 0){fkeyimg = 0;}
	}
	
	public void damage(int ile)
	{
			// Armour is subtracted first: ile 3 with def 1 takes 2 hp and shows "2". A hit that
			// armour fully absorbs is ignored.
			if(inv == 0 && can == 1 && candmg == 1 && ile-def>0)
			{
				DamageText popup = new DamageText(x, y, Integer.toString(ile-def));
				world.add(popup);
				hp -= ile-def;
				ouchSnd.play();
				candmg = 0;
				setAlarm("dmg", 10, true, true);
			}
			// This runs even when the hit was blocked, so hp already at 0 still schedules game
			// over.
			if(hp<=0)
			{
				can = 0;
				if(drawgover == 0)
				{
					setAlarm("gover", 10, true, true);
					drawgover = 1;
				}
			}
	}
	
	public void hitene()
	{
		if(can == 1)
		{
			// The popup shows atk+stomp+charge. No damage is dealt to the enemy here.
			FadingText popup = new FadingText(x, y, Integer.toString(atk+stomp+charge));
			world.add(popup);
			GameWorld.hitene.play();
			setAlarm("ehitstop", 80, true, true);
			
			if(face == 1)
			{
				jump();
				// The bounce pushes 5 toward the facing side, and "ehitstop" zeroes the horizontal
				// speed 80 later.
				speed.x = 5f;
			}else{
				jump();
				speed.x = -5f;
			}
		}
	}
	
	@Override
	public void collisionResponse(Entity other) 
	{
		if(can == 1)
		{
			// In Slick's downward-growing y, this means the other entity is below the player's
			// centre. Landing on it ends par and restores gravity.
			if(other.y > this.y)
			{
				par = 0;
				gravity = 0.2f;
				currentAnim = "jump"; 
			}
		}
	}

}
