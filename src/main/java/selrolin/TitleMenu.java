/*
 * Runs the title screen. The constructor resets the shared player and world fields to new-game
 * values, starts the title music and schedules the "reset" and "can" alarms. render either
 * animates the gradient, logo, jumping sprite and sliding menu, or draws the credits page,
 * depending on credits. update only reads menu keys once the "can" alarm has set can to 1. That
 * alarm also clears queued key presses and removes "scene" entities. A confirmed choice starts a
 * new game through InGameMenu, loads the save, opens credits, toggles fullscreen or exits.
 */
package selrolin;

import grt45eb4.Entity;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.Sound;
import org.newdawn.slick.fills.GradientFill;
import org.newdawn.slick.geom.Rectangle;

import galrelio.ResourceManager;
import galrelio.Engine;

public class TitleMenu extends Entity {
	
public TitleMenu(float x, float y) {
		super(x, y);
		
		GameWorld.umap = 0;
		GameWorld.chmus("chipcharlie_interstellar-blues-vrc7.ogg");
		// Clearing the pressed-key records keeps a key pressed on the previous screen from
		// counting here.
		BitStoryGame.container.getInput().clearKeyPressedRecord();
		BitStoryGame.container.getInput().clearControlPressedRecord();
		
		if(GameWorld.bg!=null)
		{
			try {
				GameWorld.bg.destroy();
			} catch (SlickException e) {}
		}
		try {
			cursor = new Sound("data/cursor.wav");
		} catch (SlickException e) {}
		setAlarm("anim",20,false,true);
		
		Player.hp = 5;
		Player.maxhp = 5;
		
		Player.ap = 10;
		Player.maxap = 10;
		
		Player.a = -1;
		Player.s = -1;
		Player.d = -1;
		
		Player.lvl = 1;
		for(int i = 0; i < FunctionTable.func.length; i++)
			FunctionTable.func[i] = 0;
		
		for(int i = 0; i < Items.items.length; i++)
			Items.items[i] = 0;
		
		for(int i = 0; i < Player.p.length; i++)
			Player.p[i] = 0;
		
		Player.mem = 5;
		Player.maxmem = 5;
		
		Player.atk = 1;
		Player.ex = 0;
		Player.score = 0;
		Player.def = 0;
		
		Player.haskey = 0;
		// The player helper calls run one tick later, in alarmTriggered's "reset" branch.
		setAlarm("reset",1,true, true);
	
		
		GameWorld.plansza = 99;
		GameWorld.maxplansza = 99;
		System.gc();System.gc();System.gc();
		
		// The logo starts 120 pixels above the top edge and the gradient starts at -100.
		logoanim = -120;
		logodir = 0;
		
		ganim = -100;
		gdir = 0;
		
		ply = 100;
		plx = 260;
		
		mycol = new Color(0.0f,0.0f,0.5f,1);
		rect = new Rectangle(0.0f,0.0f,640.0f,480.0f);
		gradient = new GradientFill(0.0f,ganim,Color.white,0.0f,75.0f,mycol,true);
		
		plrimg = ResourceManager.getSpriteSheet("jump");
		titleimg =  ResourceManager.getImage("title");
		// Menu input stays off for 135 ticks, until this alarm sets can to 1.
		setAlarm("can",135,true,true);
	}
	/**
	 * Index of the highlighted row, 0 to 4, in drawing order: New game, Load game, Credits,
	 * Fullscreen, Quit.
	 */
	int sel=0;
	private Sound cursor;
	private int ganim;
	private int gdir;
	private int logoanim;
	private int logodir;
	private Color mycol;
	private GradientFill gradient;
	private Rectangle rect;
	private int ply;
	private int plx;
	private int can = 0;
	/**
	 * Menu x offset; at 700 it is past the 640-wide screen, and render slides it in to 200.
	 */
	private int sx = 700;
	private Image plrimg;
	private Image titleimg;
	private byte credits = 0;
	@Override
	public void render(GameContainer container, Graphics g) throws SlickException {
		// These are reapplied on every frame, so the player and HUD stay hidden while the title is
		// shown.
		Engine.world.width = 0;
		world.find("Player").visible = false;
		Player.can = 0;
		GameWorld.drawhud = 0;
		
		g.setFont(BitStoryGame.font);
		if(credits==0)
		{
			
		// background gradient swings between -100 and -500
		if(gdir == 0 && ganim > -500)
			ganim--;
		// ganim falls one step per frame from -100 to -500, then rises back to -100 and repeats.
		if(gdir == 0 && ganim <= -500)
			gdir = 1;
		if(gdir == 1 && ganim >= -500)
			ganim++;
		if(gdir == 1 && ganim >= -100)
			gdir = 0;
		
		gradient.setStart(ganim, ganim);
		g.fill(rect, gradient);
		
		// The logo drops 5 pixels per frame from -120 to 120 (48 frames), snaps up to 100, then
		// creeps down 1 per frame back to 120, giving a bounce.
		if(logoanim < 120 && logodir == 0)
			logoanim+=5;
		if(logoanim >= 120 && logodir == 0)
		{
			logoanim = 100;
			logodir = 1;
		}
		if(logoanim < 120 && logodir == 1)
			logoanim++;
			
		titleimg.draw(181,logoanim);
		
		if(logoanim >= 120 && logodir == 1)
		{
			// Only after the bounce does the sprite rise 4 and shift right 1 per frame; from y 100
			// it stops at 48 after 13 frames, with x at 273.
			if(ply > 50)
			{
				ply-=4;
				plx++;
			}
			plrimg.draw(plx,ply);
		}
		
		// Once the sprite has risen, the menu moves 10 pixels per frame, taking 50 frames to go
		// from 700 to 200.
		if(ply <= 50 && sx > 200)
			sx-=10;
		
		g.drawString("", sx+40, 190);
		
		g.drawString("New game", sx+70, 220);
		g.drawString("Load game", sx+67	, 250);
		g.drawString("Credits", sx+80 ,280);
		if(BitStoryGame.container.isFullscreen()==true)
			g.drawString("Fullscreen: yes", sx+60, 310);
		else
			g.drawString("Fullscreen: no", sx+60 ,310);
		g.drawString("Quit", sx+90, 340);

		// The marker sits at a fixed x of 250, on row y = 220 + 30 * sel, so it matches the menu
		// only once sx has reached 200.
		if(can==1)
		{
		switch(sel)
		{
		case 0:
			g.drawString(">", 250, 220);
			break;
		case 1:
			g.drawString(">", 250, 250);
			break;
		case 2:
			g.drawString(">", 250, 280);
			break;
		case 3:
			g.drawString(">", 250, 310);
			break;
		case 4:
			g.drawString(">", 250, 340);
			break;
		}
		}
		}
		
		if(credits==1)
		{
			g.setColor(Color.black);
			g.fillRect(0, 0, 640, 480);
			g.setColor(Color.lightGray);
			g.drawString("Game written by Placeholder Games", 160, 50);
			g.drawString("Music by:", 260, 100);
			
			g.setColor(Color.white);
			g.drawString("ChipAlpha", 270, 140);
			g.drawString("ChipBravo", 270, 170);
			g.drawString("chipcharlie", 270, 200);
			g.drawString("ChipDelta", 270, 230);
			g.drawString("ChipEcho", 270, 260);
			g.drawString("ChipFoxtrot", 270, 290);
			g.drawString("ChipGolf", 270, 320);
			
			g.setColor(Color.lightGray);
			
			g.drawString("Music downloaded from chipmusic.org", 160,370);
			g.setColor(Color.white);
		}
			
		
	}
	@Override
	public void removedFromWorld()
	{
		
	
			plrimg = null;;
		
		
	}
	@Override
	public void update(GameContainer container, int delta) throws SlickException{
		super.update(container,delta);
		
		if(can == 1&&credits==0)
		{
			if(container.getInput().isKeyPressed(Input.KEY_UP))
		{
			// Up from row 0 wraps to row 4, and down from row 4 wraps to row 0.
			if(sel >= 1)
				sel--;
			else
				sel = 4;
			cursor.play();
		}
		if(container.getInput().isKeyPressed(Input.KEY_DOWN))
		{
			if(sel < 4)
				sel++;
			else
				sel = 0;
			
			cursor.play();
		}
		if(container.getInput().isKeyPressed(Input.KEY_F) || container.getInput().isKeyPressed(Input.KEY_ENTER))
		{
			world.find("Player").visible = true;
			
			switch(sel)
			{
			case 0:
				
		// New game stops the title music, sets chlvl to 1, hides the player again and hands over
		// to an InGameMenu before removing this screen.
		GameWorld.chmus("no.ogg");
		GameWorld.music.stop();
		GameWorld.maxplansza = 99;
		GameWorld.plansza = 99;
		GameWorld.chlvl = 1;
		Engine.world.find("Player").visible=false;
		Engine.world.add(new InGameMenu(0,0,"d"));
		destroy();
			break;
			
			case 1:
				// The save is looked up as "save" relative to the working directory; if it is
				// missing, only the error sound plays.
				File f = new File("save");
				
				if(f.exists())
				{
					
					GameWorld.chmus("no.ogg");
					GameWorld.music.stop();
					SaveData.load();
					destroy();
				}
				else
					GameWorld.swrong.play();
				break;
			case 2:
				credits = 1;
				break;
			case 3:
				// the "fscreen" marker file remembers the fullscreen choice
				if(BitStoryGame.container.isFullscreen() == true)
				{
					// The fullscreen choice is stored as the presence or absence of the "fscreen"
					// file.
					File fu = new File("fscreen");
					fu.delete();
					BitStoryGame.container.setFullscreen(false);
				}
				else if(BitStoryGame.container.isFullscreen() == false)
				{
					File fu = new File("fscreen");
					try {
						fu.createNewFile();
					} catch (IOException e) {}
					BitStoryGame.container.setFullscreen(true);
				}
				break;
			case 4:
				BitStoryGame.container.exit();
				break;
			}
			
		}
		}
		
		// F, Enter and Escape all close the credits. Input then stays off until the "can" alarm
		// fires two ticks later and clears queued presses.
		if(can == 1&&credits==1)
		{
			if(container.getInput().isKeyPressed(Input.KEY_F))
			{
				credits=0;
				can=0;
				setAlarm("can",2,true,true);
			}
			if(container.getInput().isKeyPressed(Input.KEY_ENTER))
			{
				credits=0;
				can=0;
				setAlarm("can",2,true,true);
			}
			if(container.getInput().isKeyPressed(Input.KEY_ESCAPE))
			{
				credits=0;
				can=0;
				setAlarm("can",2,true,true);
			}
		}
		
	}
	
	 @Override
	 public void alarmTriggered(String nazwa)
	 {
		 if(nazwa.equalsIgnoreCase("reset"))
		 {
			 	Player.disable_happy(1);
				Player.disable_happy(2);
				Player.coinmag(0);
				Player.set_speed(0);	
		 }
		 if(nazwa.equalsIgnoreCase("can"))
		 {
			 // Pressed keys are cleared before can becomes 1, so presses made during the lockout
			 // are dropped.
			 BitStoryGame.container.getInput().clearKeyPressedRecord();
				can=1;
			 // Any entities of type "scene" are destroyed once input is enabled.
			 List<Entity> s = Engine.world.findEntityWithType("scene");
		if(s != null)
			for(int i = 0; i < s.size(); i++)
				s.get(i).destroy();
		 }
	 
	 
	 }
}
