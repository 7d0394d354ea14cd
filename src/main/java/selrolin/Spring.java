/*
 * A solid spring tile: render plays a sound, shows the jump animation and sets jumps when the
 * Player stands on it and Player.can is 1. Update then calls motiony with -10 on the player each
 * frame and sets Player.can to 0, which blocks retriggering until the endjump alarm restores it.
 */
package selrolin;

import grt45eb4.Entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;

import galrelio.ResourceManager;

public class Spring extends Entity
{
private int jumps=0;
public Spring(float x,float y)throws SlickException
{
super(x,y);
addType("Solid");
name="spring";
addType("spring");
setHitBox(0,0,32,32);
addAnimation(ResourceManager.getSpriteSheet("spring"),"stop",true,0,0).setSpeed(1);
addAnimation(ResourceManager.getSpriteSheet("spring"),"jump",true,0,1);
currentAnim="stop";
}



public void render(GameContainer container,Graphics g) throws SlickException
{
super.render(container,g);
// Checked one pixel above the tile, in render rather than update.
Entity player=collide("Player",this.x,this.y-1);

if(player!=null&&Player.can==1)
{
GameWorld.sspring.play();
currentAnim="jump";
jumps=1;
this.setAlarm("endjump",50,true,true);

}

}

public void update(GameContainer container,int delta)throws SlickException
{

Player pl;
if(jumps==1)
{
    pl=(Player)world.find("Player");
    pl.motiony(pl,-10);

Player.can=0;
pl.currentAnim="jump";
}




}

public void alarmTriggered(String name)
{
    if(name=="endjump")
    {
            jumps=0;
    Player.can=1;
    currentAnim="stop";
    }
}

}
