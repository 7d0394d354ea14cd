/*
 * Level-select screen built as an entity. Construction tears down the previous level: it stops
 * music, destroys each entity not typed "Player", clears map, background and key state, and works
 * out the highest unlocked world from GameWorld.maxplansza at five levels per world. render keeps
 * the player hidden and disabled each frame, animates a gradient background and draws the world
 * and level rows. update reads keys to move the cursor, switch worlds through adj, hand over to
 * the menu or shop through player alarms, or start a level by setting GameWorld.plansza and chlvl;
 * each of these exits destroys the screen.
 */
package selrolin;

import grt45eb4.Entity;

import java.util.List;

import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.Sound;
import org.newdawn.slick.fills.GradientFill;
import org.newdawn.slick.geom.Rectangle;

import galrelio.Engine;

/**
 * Ekran wyboru poziomu
 */
public class LevelSelect extends Entity{
    //index zaznaczenia
    int selection = 0;
    /**
     * Highest selectable row in the shown world, from 0 to 4, set by adj.
     */
    int maxSelection = 0;
    /**
     * World currently shown (0 to 3) and the highest unlocked one; left and right wrap between 0
     * and maxWorldIndex.
     */
    int worldIndex = 0;
    int maxWorldIndex= 0;
    /**
     * Toggled between 0 and 15 by the "anim" alarm to push the world arrows outward.
     */
    int animOffset = 0;
    private Sound cursor;
    private Sound page;
    private GradientFill gradient;
    private Rectangle rect;
    private Color gradientStartColor;
    private Color gradientEndColor;
    private Color dgreen,brown;
    /**
     * Vertical start of the gradient and its direction: 0 decreases it, 1 increases it.
     */
    private int gradientY;
    private int gradientDir;

    public LevelSelect(float x1, float y1){
        super(x1, y1);
        GameWorld.chmus("no.ogg");
        GameWorld.music.stop();
        GameWorld.umap = 0;
        BitStoryGame.container.getInput().clearKeyPressedRecord();
        try{
            cursor = new Sound("data/cursor.wav");
            page = new Sound("data/page.wav");
        }catch(SlickException sle){

        }
        // Levels are grouped five per world: maxplansza up to 4 gives world 0, 5 to 9 world 1, 10
        // to 14 world 2 and 15 to 19 world 3, and the screen opens on the highest unlocked world.
        // A value above 19 matches no branch and leaves both indexes at 0.
        if(GameWorld.maxplansza <= 4){
            worldIndex =0;
            maxWorldIndex=0;
        }
        if(GameWorld.maxplansza > 4 && GameWorld.maxplansza <=9){
            worldIndex =1;
            maxWorldIndex=1;
        }
        if(GameWorld.maxplansza > 9 && GameWorld.maxplansza <=14){
            worldIndex =2;
            maxWorldIndex=2;
        }
        if(GameWorld.maxplansza > 14 && GameWorld.maxplansza <=19){
            worldIndex =3;
            maxWorldIndex=3;
        }
        // adj runs before the gradient exists, so here it sets only maxSelection; the colors come
        // from the block further down.
        adj();
        setAlarm("anim",20,false,true);
        GameWorld.tmap = null;
        GameWorld.bg = null;
        //destroy
        List<Entity>entit = Engine.world.getEntities();
        // Each entity whose types lack "Player" is destroyed, so only the player entity is kept.
        for (int i = 0;i < entit.size();i++){
            if (!entit.get(i).getType().contains("Player")){
                entit.get(i).destroy();
            }
        }
        //wyczysc flagi
        Engine.world.width = 0;      
        System.gc();System.gc();System.gc();
        Player.haskey = 0;
        if (Engine.world.find("fade") != null){
        Engine.world.find("fade").destroy();
        }
        
        // The gradient runs from (0, gradientY) to (0, 75). World 0 starts from blue here, while
        // adj uses cyan for it once worlds are switched.
        gradientY = -75;
        gradientDir = 0;
        dgreen = new Color(0,.5f,0,1);
        brown = new Color(.5f,.5f,0,1);
        if(worldIndex == 0){
            gradientStartColor = Color.blue;
            gradientEndColor = dgreen;
        }
        if(worldIndex == 1){
            gradientStartColor = Color.orange;
            gradientEndColor = brown;
        }
        if(worldIndex == 2){
            gradientStartColor = Color.gray;
            gradientEndColor = Color.lightGray;
        }
        if(worldIndex == 3){
            gradientStartColor = Color.darkGray;
            gradientEndColor = Color.black;
        }
        rect = new Rectangle(0,0,640,480);
        gradient = new GradientFill(0,gradientY,gradientStartColor,0,75,gradientEndColor,true);

    }

    @Override
    public void render(GameContainer gc, Graphics g)
    throws SlickException {
        // Applied every frame: the player input flag and the HUD are off, and the player is moved
        // off screen to x -999.
        Player.can = 0;
        GameWorld.drawhud = 0;
        this.world.find("Player").x = -999;
        g.setFont(BitStoryGame.font);
        
        // gradientY decreases by one per frame down to -500, then increases up to -100, then turns
        // again. After the first pass it therefore oscillates between -500 and -100.
        if (gradientDir == 0 && gradientY > -500){
            gradientY--;
        }
        if (gradientDir == 0 && gradientY <= -500){
            gradientDir = 1;
        }
        if (gradientDir == 1 && gradientY >= -500){
            gradientY++;
        }
        if (gradientDir == 1 && gradientY >= -100){
            gradientDir = 0;
        }
        gradient.setStart(0, gradientY);
        g.fill(rect,gradient);

        g.setColor(Color.white);
        // The world arrows appear only once a second world is unlocked.
        if (maxWorldIndex > 0)
        g.drawString("<", 250 - animOffset, 120);
        g.drawString("System #"+(worldIndex+1), 270, 120);
        if (maxWorldIndex > 0)
        g.drawString(">", 370 + animOffset, 120);
        g.drawString("Select level:", 240, 190);
        // Rows 1 to 5 sit 30 pixels apart from y 220, each drawn only up to maxSelection; the
        // cursor below uses the same y values.
        g.drawString("1", 310, 220);
        if (maxSelection > 0) g.drawString("2", 310, 250);
        if (maxSelection > 1) g.drawString("3", 310, 280);
        if (maxSelection > 2) g.drawString("4", 310, 310);
        if (maxSelection > 3) g.drawString("5", 310, 340);
        g.drawString("Press S to enter shop",5, 380);
        g.drawString("Press ESC to open menu",400, 380);

        switch(selection){
            case 0:
                g.drawString(">",290,220);
            break;
            case 1:
                g.drawString(">",290,250);
            break;
            case 2:
                g.drawString(">",290,280);
            break;
            case 3:
                g.drawString(">",290,310);
            break;
            case 4:
                g.drawString(">",290,340);
            break;
        }
    }

    @Override
    public void update(GameContainer gc, int delta)
    throws SlickException {
        super.update(gc, delta);
        // Escape and S leave through alarms on the player ("men" or "shop", with 2) after making
        // the player visible again.
        if (gc.getInput().isKeyPressed(Input.KEY_ESCAPE)){
            this.world.find("Player").visible = true;
            world.find("Player").setAlarm("men", 2,true,true);
            destroy();
        }
        if (gc.getInput().isKeyPressed(Input.KEY_S)){
            this.world.find("Player").visible = true;
            world.find("Player").setAlarm("shop", 2,true,true);
            destroy();
        }
        // Up and down wrap: up from row 0 goes to maxSelection, and down from maxSelection goes to
        // 0.
        if (gc.getInput().isKeyPressed(Input.KEY_UP)){
            if(selection >= 1)
                selection--;
            else
                selection = maxSelection;
            cursor.play();
        }
        if (gc.getInput().isKeyPressed(Input.KEY_DOWN)){
            if(selection < maxSelection)
                selection++;
            else
                selection = 0;
            cursor.play();
        }

        // Switching worlds wraps between 0 and maxWorldIndex, recomputes the row count and colors
        // in adj, and puts the cursor back on row 0.
        if (gc.getInput().isKeyPressed(Input.KEY_LEFT)){
            if (worldIndex == 0)worldIndex = maxWorldIndex;
            else worldIndex--;
            adj();
            selection=0;
            page.play();
        }
        if (gc.getInput().isKeyPressed(Input.KEY_RIGHT)){
            if (worldIndex == maxWorldIndex)worldIndex = 0;
            else worldIndex++;
            adj();
            selection=0;
            page.play();
        }
        
        if (gc.getInput().isKeyPressed(Input.KEY_F)||
            gc.getInput().isKeyPressed(Input.KEY_ENTER)){
            this.world.find("Player").visible = true;
            int plansza = 0;
            // The level index is worldIndex * 5 + selection; for example, world 2 with selection 3
            // gives 13. A selection outside 0 to 4 keeps 0.
            switch(selection){
                case 0:
                    if(worldIndex == 0) plansza = 0;
                    if(worldIndex == 1) plansza = 5;
                    if(worldIndex == 2) plansza = 10;
                    if(worldIndex == 3)plansza = 15;
                break;
                case 1:
                    if(worldIndex == 0) plansza = 1;
                    if(worldIndex == 1) plansza = 6;
                    if(worldIndex == 2) plansza = 11;
                    if(worldIndex == 3) plansza = 16;
                break;
                case 2:
                    if(worldIndex == 0) plansza = 2;
                    if(worldIndex == 1) plansza = 7;
                    if(worldIndex == 2) plansza = 12;
                    if(worldIndex == 3) plansza = 17;
                break;
                case 3:
                    if(worldIndex == 0) plansza = 3;
                    if(worldIndex == 1) plansza = 8;
                    if(worldIndex == 2) plansza = 13;
                    if(worldIndex == 3) plansza = 18;
                break;
                case 4:
                    if(worldIndex == 0) plansza = 4;
                    if(worldIndex == 1) plansza = 9;
                    if(worldIndex == 2) plansza = 14;
                    if(worldIndex == 3) plansza = 19;
                break;
            }
            // The chosen level is passed on only through these two GameWorld fields; this entity
            // loads nothing itself.
            GameWorld.plansza = plansza;
            GameWorld.chlvl = 1;
            destroy();
        }

    }

    @Override
    public void removedFromWorld() {

    }

    @Override
    public void alarmTriggered(String nazwa) {
        if (nazwa.equalsIgnoreCase("anim")){
            if (animOffset == 0)animOffset = 15;
            else
            animOffset = 0;
        }
    }

    /**
     * Sets maxSelection for the shown world as maxplansza minus 5 for each earlier world, clamped
     * to 4 when a later world is unlocked. For example, maxplansza 7 gives maxWorldIndex 1: world
     * 0 gets 4 (five rows) and world 1 gets 2 (levels 5 to 7). World 3 has no clamp because no
     * later world exists.
     */
    private void adj(){
        if(worldIndex == 0){
            maxSelection = GameWorld.maxplansza;
            if(maxWorldIndex > 0)
            maxSelection = 4;
        }
        if(worldIndex == 1){
            maxSelection = GameWorld.maxplansza - 5;
            if(maxWorldIndex > 1)
            maxSelection = 4;
        }
        if(worldIndex == 2){
           maxSelection = (GameWorld.maxplansza - 10);
            if(maxWorldIndex > 2)
            maxSelection = 4;
        }
        if(worldIndex == 3){
            maxSelection = (GameWorld.maxplansza - 15);
        }

        // Colors are changed only once the constructor has built the gradient, with each world
        // setting its own start and end color.
        if (gradient != null){
            if(worldIndex == 0){
                gradientStartColor = Color.cyan;
                gradientEndColor = dgreen;
                gradient.setStartColor(gradientStartColor);
                gradient.setEndColor(gradientEndColor);
            }
            if(worldIndex == 1){
                gradientStartColor = Color.orange;
                gradientEndColor = brown;
                gradient.setStartColor(gradientStartColor);
                gradient.setEndColor(gradientEndColor);
            }
            if(worldIndex == 2){
                gradientStartColor = Color.gray;
                gradientEndColor = Color.lightGray;
                gradient.setStartColor(gradientStartColor);
                gradient.setEndColor(gradientEndColor);
            }
            if(worldIndex == 3){
                gradientStartColor = Color.darkGray;
                gradientEndColor = Color.black;
                gradient.setStartColor(gradientStartColor);
                gradient.setEndColor(gradientEndColor);
            }
        }
    }




}
