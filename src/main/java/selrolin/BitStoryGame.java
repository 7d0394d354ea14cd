/*
 * Starts a Slick2D state-based game with one state, GameWorld, and loads shared resources only
 * once. main opens a 640x480 window, fullscreen only when a file named fscreen exists in the
 * working directory, caps the frame rate at 60 and starts the loop. The loop then calls
 * initStatesList, which loads data/resources.xml and caches font1 before adding the state.
 */
package selrolin;

import java.io.File;
import java.io.IOException;

import org.newdawn.slick.AngelCodeFont;
import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.StateBasedGame;
import org.newdawn.slick.util.Log;

import galrelio.ResourceManager;

public class BitStoryGame extends StateBasedGame{

	public static AppGameContainer container;
	
	public final static int GAME_STATE = 0;
	
	public BitStoryGame() {
		super("Bit Story");
	}
		
	@Override
	public void initStatesList(GameContainer container) throws SlickException {
		initRessources();		
		GameWorld gameState = new GameWorld(GAME_STATE);
		addState(gameState);
	}

	public static AngelCodeFont font;
	
	/**
	 * The flag is set only after a successful load, so a repeat call returns at once and a failed
	 * load can be tried again.
	 */
	private static boolean ressourcesInited = false;
	
	public static void initRessources() throws SlickException {
		if(ressourcesInited) return;
		
		try {
			ResourceManager.loadResources("data/resources.xml");
		} catch (IOException e) {
			Log.error("failed to load ressource file 'data/resources.xml': "+e.getMessage());
			throw new SlickException("Resource loading failed!");
		}
		
		font = ResourceManager.getAngelCodeFont("font1");

		ressourcesInited = true;
		System.gc();
	}
	
	
		
	public static void main(String[] args) {
		try
		{
			container = new AppGameContainer(new BitStoryGame());
			File f = new File("fscreen");
			if (f.exists()) {container.setDisplayMode(640,480,true);} else {container.setDisplayMode(640,480,false);}
			
			container.setTargetFrameRate(60);
			container.setShowFPS(false);
			container.setVerbose(false);
	  
			container.start();
		}
		catch(SlickException e)
		{
		e.printStackTrace();
		}
	}

}
