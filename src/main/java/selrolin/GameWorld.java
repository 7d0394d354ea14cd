/*
 * Runs the playing world. init loads shared images, sounds and music and creates the player,
 * camera, title menu and an EnemyArea. update handles the game-over keys, then, while umap is 1,
 * streams SolidBlock entities around the camera and enables only the enemies that overlap the
 * EnemyArea. l_map builds a level by clearing entities, reading a Tiled map and spawning entities
 * from tile properties; other code requests it by setting plansza and chlvl, and it runs at the
 * end of the next update. render draws the background, the visible tile window and the entities,
 * then overlays, the HUD and the game-over screen. Many fields are static so other entities read
 * and set them directly.
 */
package selrolin;

import solmedor.ElectroFloor;
import solmedor.BatEnemy;
import solmedor.StarShooterEnemy;
import solmedor.HandShooterEnemy;
import solmedor.CactusEnemy;
import solmedor.TurretEnemy;
import solmedor.FireTrap;
import solmedor.WalkerEnemy;
import solmedor.JumpingEnemy;
import solmedor.HidingEnemy;
import solmedor.ShooterEnemy;

import grt45eb4.Entity;

import jalviria.Story;

import java.util.List;
import java.util.Random;

import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.Input;
import org.newdawn.slick.Music;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.Sound;
import org.newdawn.slick.geom.Vector2f;
import org.newdawn.slick.state.StateBasedGame;
import org.newdawn.slick.tiled.TiledMap;

import galrelio.Camera;
import galrelio.Engine;
import galrelio.World;

public class GameWorld extends World
{
    
/**
 * Shared with chmus, which replaces it whenever the level track changes.
 */
public static Music music;
static Player player;
public static TiledMap tmap;
public static int mapWidth;
public static int mapHeight;
/**
 * Tile grid built by l_map from map layer 2, indexed [tileX][tileY], where 1 marks a solid tile;
 * it is sized in pixels, so every tile index fits inside it.
 */
public static int blocki[][];
/**
 * Holds 1 for each tile that currently has a SolidBlock entity, so update adds at most one block
 * per tile and can add a block again after it was destroyed off camera.
 */
private byte bl[][];
public static Sound hitene;
public static Sound swrong;
public static Sound sspring;
public static Sound boomsnd;
public static Image bg;
private Image heart;
private Image brain;
public static Image akfunc;
public static Image skfunc;
public static Image dkfunc;
/**
 * While this is 1, update streams blocks and toggles enemies, coins and damage floors; l_map sets
 * it to 0 during a rebuild and back to 1 when done.
 */
public static int umap=1;
/**
 * Overlay flags read by render; each one draws only when set to 1.
 */
public static int drawhud=0;
public static int drawblack=0;
public static int drawwhite=0;
int tx;
int ty;
/**
 * Current level number; it also names the map file data/map/<n>.tmx.
 */
public static int plansza=0;
/**
 * Set to 1 to make the next update load level plansza and clear the flag.
 */
public static int chlvl=0;
/**
 * Furthest level reached; l_map and reloadlvl compare plansza against it.
 */
public static int maxplansza=0;
public static Random randgen = new Random();
public static float txtx=-1;
public static Entity enerec;

public class EnemyArea extends Entity
{
public EnemyArea(float x,float y)
{
super(x,y);
// The hitbox is the 640x480 view minus a margin. GameWorld.update uses it to decide which enemies are
// live.
this.setHitBox(33,33,580,400);
addType("myrect");
}
/**
 * Draws nothing; it is used only for its hitbox in collision checks.
 */
public void render(GameContainer container,Graphics g){}
}

public GameWorld(int stateID)
{
super(stateID);
}

public void init(GameContainer container,StateBasedGame game)throws SlickException
{

    super.init(container,game);
    

// No background until a map asks for one; render skips a null bg.
bg=null;
heart=new Image("data/heart.png");
brain=new Image("data/brain.png");
akfunc=new Image("data/f/f8.png");
skfunc=new Image("data/f/f8.png");
dkfunc=new Image("data/f/f8.png");
hitene=new Sound("data/hit.wav");
swrong=new Sound("data/wrong.wav");
sspring=new Sound("data/spring.wav");
boomsnd=new Sound("data/boom.wav");


{
// The second argument asks Slick to stream the file rather than load it all at once.
music = new Music("data/m/fluidvolt_interstellar-blues-vrc7.ogg",true);
music.loop();
}

// Created once here; l_map never destroys Player-type entities, so this one instance carries
// across levels.
player= new Player(80,100);
this.add(player);
player.active=false;
setCamera(new Camera(this,player,639,479,639,479,new Vector2f(999f,999f)));
this.player.active=true;

    add(new TitleMenu(0,0),1);

enerec = new EnemyArea(0,0);
this.add(enerec);

}
public void update(GameContainer container,StateBasedGame game,int delta)throws SlickException
{
tx=(int)(camera.cameraX/32);
ty=(int)(camera.cameraY/32);

// On the game-over screen, F restores the level through reloadlvl with a quarter of maxhp and
// points the camera back at the player; ESC only starts the player's gover3 alarm.
if(Player.goverscrn==1)
{
if(container.getInput().isKeyPressed(Input.KEY_F))
{
reloadlvl();
Player.goverscrn=0;
Player.hp=Player.maxhp/4;
Player.drawgover=0;
this.camera.setFollow(this.player);
umap=1;
}

if(container.getInput().isKeyPressed(Input.KEY_ESCAPE))
{
this.player.setAlarm("gover3",10,true,true);
}
}


// Entities update before the streaming below, so positions changed this frame decide which blocks
// and enemies are live.
super.update(container,game,delta);

if(umap==1)
{
this.upd_map();
}

if(umap==1)
{
    // At the camera origin the area's hitbox covers screen x 33 to 613 and y 33 to 433.
    enerec.x=camera.cameraX;
    enerec.y=camera.cameraY;
// Blocks outside the camera are destroyed and their bl cell is cleared, which lets the loop below
// add them again when the camera returns.
List<Entity > list = Engine.world.findEntityWithType("blok");
for(int i = 0; i<list.size(); i++)
{
if(!camera.contains(list.get(i)))
{
bl[(int)(list.get(i).x)/32][(int)(list.get(i).y)/32]=0;
list.get(i).destroy();
}
}
if(blocki!=null)
{
int cx = (int)(camera.cameraX / 32);
int cy = (int)(camera.cameraY / 32);

// Scans 20 columns and 50 rows of tiles from the camera's top-left tile; with the camera at
// (320,64) that is columns 10 to 29 and rows 2 to 51, skipping any outside the map.
for (int x = cx; x < cx +20; x++)
            {
                for (int y = cy; y < cy +50; y++)
                {
                    if (x >= 0 && x < mapWidth && y >= 0 && y < mapHeight)
                    {                
                        if ((blocki[x][y] == 1) && (bl[x][y] == 0))
                        {
                        add(new SolidBlock(x*32,y*32,32,32));
                        bl[x][y] = 1;
                        }
                    }
                }
            }   
}

    List<Entity > kn = Engine.world.findEntityWithType("enemy");
        for(int i = 0; i<kn.size(); i++)
        {
// Enemies touching the area are enabled and the rest disabled, so off-screen enemies neither move,
// draw nor collide; one that was hidden is lifted 3 pixels as it reappears.
if(kn.get(i).collideWith(this.enerec,kn.get(i).x,kn.get(i).y)!=null)
{
if(!kn.get(i).visible)
{
kn.get(i).y-=3;
}
kn.get(i).active=true;
kn.get(i).visible=true;
kn.get(i).collidable=true;
}else
{
kn.get(i).active=false;
kn.get(i).visible=false;
kn.get(i).collidable=false;
}
}
}
// While Player.can is 1 the player stays inside the map: x below 0 snaps to 0, and x past mapWidth
// snaps to mapWidth minus 5.
if(Player.can==1)
{
if(player.x<0)
player.x=0;
if(player.x>mapWidth)
player.x=mapWidth-5;
}

// A level change requested during this frame is applied here, after all entity updates and
// streaming.
if(chlvl==1)
{
chlvl=0;
l_map(plansza);
}




}
public void render(GameContainer container,StateBasedGame game,Graphics g)throws SlickException
{
// The background is drawn at x 0, 240 and 480 with no camera offset.
if(bg!=null)
{
bg.draw(0,0);
bg.draw(0+640*0.375f,0);
bg.draw(0+640*0.75f,0);
}

if(tmap!=null)
{

int offx=(int)camera.cameraX;
int offy=(int)camera.cameraY;

// Shifts the map by the camera's sub-tile offset: cameraX 100 gives start column 3 and shx 96
// minus 100 = -4, so tiles scroll pixel by pixel between whole-tile steps.
int shx=offx/32*32-offx;
int shy=offy/32*32-offy;

// Renders a 51 by 51 tile window of layer 1 only.
tmap.render(shx,shy,offx/32,offy/32,51,51,1,false);
}

super.render(container,game,g);





// Fades and the HUD are drawn after the entities so they cover them.
if(drawblack==1)
{
g.setColor(Color.black);
g.fillRect(0,0,640,480);
g.setColor(Color.white);
}

if(drawwhite==1)
{
g.setColor(Color.white);
g.fillRect(0,0,640,480);
g.setColor(Color.white);
}


if(drawhud==1)
{
g.setColor(Color.black);
g.fillRect(0,0,202,58);
g.setColor(Color.white);
g.fillRect(2,2,198,53);

heart.draw(3,5);
brain.draw(3,20);



g.setFont(BitStoryGame.font);
g.setColor(Color.black);
// Health and AP are shown as current/max in black on the white panel.
g.drawString(Player.hp+"/"+Player.maxhp,25,5);
g.drawString(Player.ap+"/"+Player.maxap,25,20);

g.setColor(Color.white);

akfunc.draw(100,15);
skfunc.draw(132,15);
dkfunc.draw(163,15);
}

if(Player.goverscrn==1)
{
    g.setColor(Color.black);
g.fillRect(0,0,640,480);
g.setColor(Color.white);

g.drawString("GAME OVER",270,100);
g.drawString("Press F to continue",250,300);
g.drawString("Press ESC to quit",250,400);

}
// Leaves white as the drawing colour for the next frame.
g.setColor(Color.white);
}
/**
 * Converts a pixel point to tile indices and returns true when they lie inside the map bounds and
 * the blocki cell is not -1; points outside the map return false.
 */
public boolean blocked(float x,float y)
{
int tx=(int)x/32;
int ty=(int)y/32;
if(tx>=0&&tx<mapWidth)
if(ty>=0&&ty<mapHeight)
if(blocki[tx][ty]!=-1)
return true;
return false;
}
/**
 * Shows coins and damage floors within 500 pixels of the player and disables the rest. A coin in
 * range is only made visible, keeping its active and collidable flags as they are, while a damage
 * floor in range is also made active.
 */
private void upd_map()throws SlickException
{

    {

        List<Entity > e=Engine.world.findEntityWithType("coin");
        for(int i=0;i<e.size();i++)
        {
        if(distance(player.x,e.get(i).x,player.y,e.get(i).y)<500)
        {
        e.get(i).visible=true;
        }
        else
        {
        e.get(i).collidable=false;
        e.get(i).active=false;
        e.get(i).visible=false;
        }
        }
        e=Engine.world.findEntityWithType("dmgfloor");
        for(int i=0;i<e.size();i++)
        {
        if(distance(player.x,e.get(i).x,player.y,e.get(i).y)<500)
        {
        e.get(i).visible=true;
e.get(i).active=true;
        }
        else
        {
        e.get(i).collidable=false;
        e.get(i).active=false;
        e.get(i).visible=false;
        }
        }
    }
}

/**
 * Parameters come as x1, x2, y1, y2 rather than as point pairs, so callers pass both x values
 * first.
 */
public double distance(float x1,float x2,float y1,float y2)
{
double xd = x1-x2;
double yd = y1-y2;
return Math.sqrt(xd*xd + yd*yd);
}

/**
 * Shows s in a new TextBox at (0,-180) in the current Engine world.
 */
public static void txt(String s)
{
Engine.world.add(new TextBox(0, -180, s),1);
}
/**
 * Rebuilds the world for map plansza2; streaming stays off through umap for the whole rebuild and
 * is turned back on near the end.
 */
private void l_map(int plansza2)throws SlickException
{
if(this.find("omenu")!=null)
this.find("omenu").destroy();

player.speed.x=0;
player.speed.y=0;
umap=0;
Player.can=0;
player.active=false;

// Everything except Player-type entities and the one named fade is destroyed, including blocks,
// enemies and the old EnemyArea.
List<Entity> e =getEntities();
    for(int i=0;i<e.size();i++)
    {
        if(!e.get(i).getType().contains("Player")&&e.get(i).name!="fade")
        {
        e.get(i).destroy();
        }
    }
tmap=null;
blocki=null;

System.gc();


// The map and its tilesets are read relative to data/map.
tmap=new TiledMap("data/map/"+plansza2+".tmx","data/map");

if(enerec!=null)
enerec.destroy();

if(bg!=null)
bg.destroy();
bg=null;

// Map property bg picks the background: missing gives bk1, 2 and 3 give bk2 and bk3, and 0 or any
// other value leaves none.
if(Integer.parseInt(tmap.getMapProperty("bg","-1"))==0)
{
bg=null;
}
if(Integer.parseInt(tmap.getMapProperty("bg","-1"))==-1)
{
bg=null;
bg=new Image("data/bk1.jpg");
}
if(Integer.parseInt(tmap.getMapProperty("bg","-1"))==2)
{
bg=null;
bg=new Image("data/bk2.jpg");
}


if(Integer.parseInt(tmap.getMapProperty("bg","-1"))==3)
{
bg=null;
bg=new Image("data/bk3.jpg");
}




// The spawn property is in tiles and defaults to 3, so x 3 becomes pixel 96; the position is set
// again after the tiles are read.
player.x=Integer.parseInt(tmap.getMapProperty("x","3"))*32;
player.y=Integer.parseInt(tmap.getMapProperty("y","3"))*32;


// Level 99 reports to Story according to the furthest level. Any other level equal to the furthest
// starts the afload alarm.
if(plansza==99)
{
// These checks read the field plansza rather than the parameter; maxplansza 99, 5, 10 and 15
// select Story entries 0, 91, 92 and 93.
if(maxplansza==99)
Story.add(0);

if(maxplansza==5)
Story.add(91);

if(maxplansza==10)
Story.add(92);

if(maxplansza==15)
Story.add(93);
}
else
if(plansza==maxplansza)
player.setAlarm("afload",1,true,true);


// The HUD appears through the player's drawhud alarm rather than at once.
player.setAlarm("drawhud",2,true,true);


// Tile count times tile size gives pixels; both arrays are allocated at these pixel sizes while
// being indexed by tile.
mapWidth= tmap.getWidth() * (tmap.getTileWidth());
mapHeight= tmap.getHeight() *(tmap.getTileHeight());
blocki=null;
bl=null;
blocki=new int[mapWidth][mapHeight];
bl=new byte[mapWidth][mapHeight];

for(int x=0;x<tmap.getWidth();x++)
{
for(int y=0;y< tmap.getHeight();y++)
{
// solid blocks are taken from layer 2
int tileID=tmap.getTileId(x,y,2);

// Layer 2 IDs 17 and 21 count as solid; each gets a blocki mark, an immediate SolidBlock and a
// matching bl mark.
if(tileID==17||tileID==21)
{
blocki[x][y]=1;
this.add(new SolidBlock(x*32,y*32,32,32));
bl[x][y]=1;

}
// Layer 0's what property names the object to spawn; hp, coin, savepoint and card match anywhere
// in the string, and all later types need an exact match.
String type = tmap.getTileProperty(tmap.getTileId(x,y,0),"what","");

if(type.contains("hp"))
this.add(new HealthPanel(x*32,y*32));

if(type.contains("coin"))
this.add(new Coin(x*32,y*32));

if(type.contains("savepoint"))
this.add(new SavePoint(x*32,y*32));

if(type.contains("card"))
this.add(new CardKey(x*32,y*32));

if(type.equals("door"))
this.add(new Door(x*32,y*32,1));

if(type.equals("door2"))
{
Door od = new Door(x*32,y*32,2);
od.name="door2";
this.add(od);
}

// Enemies, floors and traps are placed 5 pixels above their tile.
if(type.equals("e1"))
this.add(new WalkerEnemy(x*32,y*32-5));
if(type.equals("e1d"))
this.add(new WalkerEnemy(x*32,y*32-5,1));
if(type.equals("e1w"))
this.add(new WalkerEnemy(x*32,y*32-5,2));
if(type.equals("e1e"))
this.add(new WalkerEnemy(x*32,y*32-5,3));

if(type.equals("e2"))
this.add(new HandShooterEnemy(x*32,y*32-5));
if(type.equals("e2d"))
this.add(new StarShooterEnemy(x*32,y*32-5));
if(type.equals("e2w"))
this.add(new ShooterEnemy(x*32,y*32-5));
if(type.equals("e2e"))
this.add(new TurretEnemy(x*32,y*32-5));

if(type.equals("e3"))
this.add(new JumpingEnemy(x*32,y*32-5));
if(type.equals("e3e"))
this.add(new HidingEnemy(x*32,y*32-5));

if(type.equals("ebat"))
this.add(new BatEnemy(x*32,y*32-5));
if(type.equals("ecac"))
this.add(new CactusEnemy(x*32,y*32-5));

if(type.equals("ice"))
this.add(new IceFloor(x*32,y*32-5));
if(type.equals("ee"))
this.add(new ElectroFloor(x*32,y*32-5));
if(type.equals("fireshot"))
this.add(new FireTrap(x*32,y*32-5));


if(type.equals("updown"))
this.add(new MovingPlatform(x*32,y*32));
if(type.equals("cloud"))
this.add(new Cloud(x*32,y*32));
if(type.equals("end"))
this.add(new FinishTile(x*32,y*32));
if(type.equals("crack"))
this.add(new CrackBlock(x*32,y*32,tmap.getTileImage(x,y,0)));
if(type.equals("suck"))
this.add(new SinkingBlock(x*32,y*32,tmap.getTileImage(x,y,0)));
if(type.equals("deletable"))
this.add(new DelBlock(x*32,y*32,tmap.getTileImage(x,y,0)));

if(type.equals("switch"))
this.add(new SwitchTile(x*32,y*32,tmap.getTileImage(x,y,0)));


if(type.equals("spring"))
this.add(new Spring(x*32,y*32));

if(type.equals("msg"))
this.add(new MessageBoard(x*32,y*32,tmap.getMapProperty("msg",""),tmap.getTileImage(x,y,0)));

if(type.equals("move"))
this.add(new Block(x*32,y*32,32,32,tmap.getTileImage(x,y,0)));

if(type.equals("mright"))
this.add(new SolidBlock(x*32,y*32,32,32,tmap.getTileImage(x,y,0),0));
if(type.equals("mleft"))
this.add(new SolidBlock(x*32,y*32,32,32,tmap.getTileImage(x,y,0),1));

// Item pickups appear only while this map's flag in Player.i1s or Player.i2s is 0.
if(type.equals("i1")&&Player.i1s[plansza2]==0)
this.add(new ItemPickup(x*32,y*32,tmap.getMapProperty("it1","1"),1));

if(type.equals("i2")&&Player.i2s[plansza2]==0)
this.add(new ItemPickup(x*32,y*32,tmap.getMapProperty("it2","1"),2));

// A func pickup is placed only when its id is not already in FunctionTable.func.
if(type.equals("func"))
{
boolean have=false;
for(int i=0;i<FunctionTable.func.length;i++)
if(FunctionTable.func[i]==Integer.parseInt(tmap.getMapProperty("func","1")))
{
have=true;
break;
}
if(!have)
this.add(new FunctionPickup(x*32,y*32,tmap.getMapProperty("func","1")));
}

if(type.equals("func2"))
{
boolean have=false;
for(int i=0;i<FunctionTable.func.length;i++)
if(FunctionTable.func[i]==Integer.parseInt(tmap.getMapProperty("func2","1")))
{
have=true;
break;
}
if(!have)
this.add(new FunctionPickup(x*32,y*32,tmap.getMapProperty("func2","1")));
}



    // Event triggers spawn only when plansza is the furthest level; map property ev names the
    // event, and the last argument is 1 for eup and 0 for edown.
    if(plansza==maxplansza)
    {
    if(type.equals("eup"))
        add(new EventTrigger(x*32,y*32,tmap.getMapProperty("ev","-1"),1));
if(type.equals("edown"))
        add(new EventTrigger(x*32,y*32,tmap.getMapProperty("ev","-1"),0));
    }






}
}
// Music, world size and streaming are set only after all tiles have been read.
adjmus(plansza2);

setWidth(mapWidth);
setHeight(mapHeight);


System.gc();
umap=1;

Player.face=1;
    // The final spawn is one tile above the map's spawn point; if motiony with -2 returns false,
    // it is called again with -16.
    player.x=Integer.parseInt(tmap.getMapProperty("x","3"))*32;
player.y=Integer.parseInt(tmap.getMapProperty("y","3"))*32-32;

player.active = true;
player.visible=true;
player.gravity=0.2f;
if(!player.motiony(player,-2))
player.motiony(player,-16);

        player.setAlarm("afload2",5,true,true);


// Refreshes coin and damage floor visibility for the new spawn, then creates a new EnemyArea to
// replace the one the clearing loop destroyed.
upd_map();
enerec = new EnemyArea(0,0);
this.add(enerec);

}

/**
 * When plansza is 4, 9, 14 or 19 and is also the furthest level, the map is reloaded in full.
 * Otherwise only enemies are destroyed and spawned again from layer 0, and the player moves to the
 * chpoint entity's start if one exists, else to the map spawn.
 */
private void reloadlvl()throws SlickException
{
byte done=0;
if(plansza==4&&maxplansza==4)
{
l_map(4);
done=1;
}
if(plansza==9&&maxplansza==9)
{
l_map(9);
done=1;
}
if(plansza==14&&maxplansza==14)
{
l_map(14);
done=1;
}
if(plansza==19&&maxplansza==19)
{
l_map(19);
done=1;
}
if(done==0)
{
            List<Entity> e = getEntities();
                for(int i=0;i<e.size();i++)
                {
                    if(e.get(i).getType().contains("enemy"))
                    {
                    e.get(i).destroy();
                    }
                }


            // Uses the same enemy table as l_map; all other objects stay as they are.
            for(int x=0;x<tmap.getWidth();x++)
            {
            for(int y=0;y< tmap.getHeight();y++)
            {
            String type = tmap.getTileProperty(tmap.getTileId(x,y,0),"what","");


            if(type.equals("e1"))
            this.add(new WalkerEnemy(x*32,y*32-5));
            if(type.equals("e1d"))
            this.add(new WalkerEnemy(x*32,y*32-5,1));
            if(type.equals("e1w"))
            this.add(new WalkerEnemy(x*32,y*32-5,2));
            if(type.equals("e1e"))
            this.add(new WalkerEnemy(x*32,y*32-5,3));

            if(type.equals("e2"))
            this.add(new HandShooterEnemy(x*32,y*32-5));
            if(type.equals("e2d"))
            this.add(new StarShooterEnemy(x*32,y*32-5));
            if(type.equals("e2w"))
            this.add(new ShooterEnemy(x*32,y*32-5));
            if(type.equals("e2e"))
            this.add(new TurretEnemy(x*32,y*32-5));

            if(type.equals("e3"))
            this.add(new JumpingEnemy(x*32,y*32-5));
            if(type.equals("e3e"))
            this.add(new HidingEnemy(x*32,y*32-5));

            if(type.equals("ebat"))
            this.add(new BatEnemy(x*32,y*32-5));
            if(type.equals("ecac"))
            this.add(new CactusEnemy(x*32,y*32-5));

            }
            }

            if(this.find("chpoint")==null)
            {
                    player.x=Integer.parseInt(tmap.getMapProperty("x","3"))*32;
                    player.y=Integer.parseInt(tmap.getMapProperty("y","3"))*32;
            }
            else
            {
                    player.x=this.find("chpoint").startx;
            player.y=this.find("chpoint").starty;
            }
            
            
            this.player.setAlarm("afload2",5,true,true);
    adjmus(plansza);

}

}

/**
 * Stops the current track, then loads data/m/filex as a stream and loops it.
 */
public static void chmus(String filex)
{
music.stop();
music=null;
try{
music = new Music("data/m/"+filex,true);
}catch(SlickException hl)
{

}
music.loop();
}

/**
 * Picks a track by level: 2, 4 and 13 get caverns, 5 to 8 maelideas, 9 magma, 10 to 12 frostbite,
 * 14 lagoon and 15 to 19 control systems. Levels 0 or below, 1 and 3 get road to victory, and
 * levels above 19 keep the current track.
 */
public void adjmus(int plansza2)
{
if(plansza2>0&&plansza2!=1&&plansza2!=3)
{
if(plansza2==2)
{
chmus("prototron_caverns--castles.ogg");
}

else
if(plansza2==4)
{
chmus("prototron_caverns--castles.ogg");
}
else
if(plansza2==5||plansza2==6||plansza2==7||plansza2==8)
{
chmus("fluidvolt_maelideas-curse.ogg");
}

else
if(plansza2==9)
{
chmus("fluidvolt_magma-volley-vrc7.ogg");
}
else


if(plansza2==10||plansza2==11||plansza2==12)
{
chmus("tunners_frostbite-peak.ogg");
}

else


if(plansza2==13)
{
chmus("prototron_caverns--castles.ogg");
}

else
if(plansza2==14)
{
chmus("fluidvolt_tranquil-lagoon.ogg");
}

else
if(plansza2==15||plansza2==16||plansza2==17||plansza2==18||plansza2==19)
{
chmus("esc_control-systems.ogg");
}
}
else
{
chmus("jredd_road-to-victory.ogg");
}

}


}
