/*
 * A full-screen shop entity. Each render draws a moving gradient, the coin count, four items with
 * prices and an Exit entry, and keeps the player frozen and the HUD hidden. update moves the
 * selection with the up and down keys and buys with F or Enter. Choosing Exit destroys the entity,
 * and removedFromWorld then sets the "men2" alarm on the player.
 */
package selrolin;

import grt45eb4.Entity;

import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.Sound;
import org.newdawn.slick.fills.GradientFill;
import org.newdawn.slick.geom.Rectangle;

import galrelio.Engine;

public class Shop extends Entity {

	int sel = 0;
	/**
	 * Selection indexes 0 to 3 map to these ids, and index 4 is Exit.
	 */
	int[] itemIds = {1,2,3,4};
	private Sound cursor;
	
	// gradient
	private GradientFill gradient;    
	private Rectangle rect;
	private Color mycol;
	private int ganim;
	private int gdir;
	
	public Shop(float x, float y) 
	{
		super(x,y);
		
		// Clears earlier key presses so that a press made before the shop opened is not read by
		// its first update.
		BitStoryGame.container.getInput().clearKeyPressedRecord();
		try {
			cursor = new Sound("data/cursor.wav");
		} catch (SlickException e2) {}
		System.gc();
		System.gc();
		System.gc();
		ganim=-400;
		gdir=0;
		this.mycol = new Color(0f,0f,0.5f,1f);
		rect = new Rectangle (0,0,640,480);
		gradient = new GradientFill (ganim,0,Color.cyan,75,0,mycol,true);
	}
	
	public void render(GameContainer container, Graphics g) throws SlickException
	{
		Player.can=0;
		GameWorld.drawhud=0;
		g.setFont(BitStoryGame.font);
		// The gradient start sweeps between -400 and -300, moving one pixel per render and
		// reversing at each end.
		if (gdir==0 && ganim>-400){ganim--;}
		if (gdir==0 && ganim<=-400){gdir=1;}
		if (gdir==1 && ganim>=-400){ganim++;}
		if (gdir==1 && ganim>=-300){gdir=0;}
		gradient.setStart(ganim,0f);
		g.fill(rect,gradient);	
		
		g.setColor(Color.white);
		g.drawString("SHOP",270,100);
		g.drawString("Coins: "+Player.score,500,10);
		
		g.drawString("What do you want to buy?",200,150);
		g.drawString(""+Items.get_item(itemIds[0],1)+": "+Items.get_item(itemIds[0],2)+" coins", 200,220);
		g.drawString(""+Items.get_item(itemIds[1],1)+": "+Items.get_item(itemIds[1],2)+" coins", 200,250);
		g.drawString(""+Items.get_item(itemIds[2],1)+": "+Items.get_item(itemIds[2],2)+" coins", 200,280);
		g.drawString(""+Items.get_item(itemIds[3],1)+": "+Items.get_item(itemIds[3],2)+" coins", 200,310);
		g.drawString("Exit", 200, 350);
		
		if (sel<4)
		{
			if (sel>=0)
			{
				if (Integer.parseInt(Items.get_item(itemIds[sel], 4))>0)
				{
					g.drawString("Restores "+Items.get_item(itemIds[sel], 4)+" HP",250,380);
				}
				if (Integer.parseInt(Items.get_item(itemIds[sel], 5))>0)
				{
					g.drawString("Restores "+Items.get_item(itemIds[sel], 5)+" AP",250,380);
				}
			}
		}
		
		switch (sel)
		{
			case 0: g.drawString(">", 190,220);break;
			case 1: g.drawString(">", 190,250);break;
			case 2: g.drawString(">", 190,280);break;
			case 3: g.drawString(">", 190,310);break;
			case 4: g.drawString(">", 190,350);break;
		}
	}
	
	public void update(GameContainer container, int delta) throws SlickException
	{
		super.update(container, delta);
		
		// Escape clears every recorded press for this frame, so up, down or buy pressed together
		// with it are ignored. Escape does not close the shop.
		if(container.getInput().isKeyPressed(Input.KEY_ESCAPE)) {
			container.getInput().clearKeyPressedRecord();
		}
		
		if(container.getInput().isKeyPressed(Input.KEY_UP)) {
			// Up from 0 wraps to 4 (Exit), and down from 4 wraps to 0.
			if (sel<1) sel = 4;else sel--;
			cursor.play();
		}
		
		if(container.getInput().isKeyPressed(Input.KEY_DOWN)) {
			if (sel<4) sel++;else sel = 0;
			cursor.play();
		}
		
		if(container.getInput().isKeyPressed(Input.KEY_F) || container.getInput().isKeyPressed(Input.KEY_ENTER)) {
			if (sel<4)
			{
				if (Player.score>=Integer.parseInt(Items.get_item(itemIds[sel],2)))
				{
					// If the last slot is empty, add_item is sure to find a free slot.
					if (Items.items[9]==0)
					{
						Items.add_item(itemIds[sel]);
						// The price comes from field 2. For example, Small Battery costs 40, so a
						// player with 50 coins is left with 10.
						Player.score -= Integer.parseInt(Items.get_item(itemIds[sel],2));
						Player.coinSnd.play();
					}
					else
					{
						GameWorld.swrong.play();
					}	
				} else
				{
					GameWorld.swrong.play();
				}
					
			}else{
				destroy();
			}
		}
	}

	@Override
	public void removedFromWorld() {
		Engine.world.find("Player").setAlarm("men2", 1, true, true);
	}
}
