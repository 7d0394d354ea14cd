/*
 * Keeps the player's ten-slot inventory as item ids, where 0 marks an empty slot, plus a fixed
 * table of six item kinds. get_item returns one field of an item as a string. use_item reads the
 * HP and AP restore fields, adds them capped at the maxima, plays a sound and empties the slot.
 * add_item fills the first empty slot.
 */
package selrolin;

public class Items 
{
	/**
	 * Starts with seven slots filled and the last three empty.
	 */
	public static int[] items = new int[10];  
	static
	{
		items[0]=1;
		items[1]=2;
		items[2]=3;
		items[3]=2;
		items[4]=1;
		items[5]=1;
		items[6]=1;
	}
	
	public static String get_item(int id,int what)
	{
		String name = "";
		int for_credits = 0;
		int for_coins = 0;
		int restore = 0;
		int restore2 = 0;
		int is_weapon = 0;
		
		switch (id)
		{
			case 1:  name="Small Battery"; for_credits=40; for_coins=50; restore=10; restore2=0; is_weapon=0; break;
			case 2:  name="Brain Refill";  for_credits=60; for_coins=25; restore=0; restore2=10; is_weapon=0; break;
			case 3:  name="Battery";  for_credits=100; for_coins=25; restore=20; restore2=0; is_weapon=0; break;
			case 4:  name="Big Brain Refill";  for_credits=100; for_coins=25; restore=0; restore2=20; is_weapon=0; break;
			case 5:  name="Super Recharge";  for_credits=100; for_coins=25; restore=50; restore2=0; is_weapon=0; break;
			case 6:  name="Mega Brain";  for_credits=100; for_coins=25; restore=0; restore2=50; is_weapon=0; break;
		}
		
		// Field numbers are 1 name, 2 for_credits, 3 for_coins, 4 HP restore, 5 AP restore and 6
		// is_weapon. An unknown id gives "" for the name and "0" for the other fields.
		switch (what)
		{
			case 1: return name; 
			case 2: return Integer.toString(for_credits);
			case 3: return Integer.toString(for_coins);
			case 4: return Integer.toString(restore);
			case 5: return Integer.toString(restore2);
			case 6: return Integer.toString(is_weapon);
		}
		return "";
	}
	
	public static void use_item(int itemslot, int itemid)
	{
		int ytemhp = Integer.parseInt(get_item(itemid,4));
		int ytemap = Integer.parseInt(get_item(itemid,5));
		// An item that restores neither stat, such as id 0, stays in its slot and has no effect.
		if (ytemhp > 0 && ytemap > 0)
		{
			Player.hpSnd.play();	
			Player.hp += ytemhp;
			if (Player.hp > Player.maxhp) Player.hp=Player.maxhp;
			Player.ap += ytemap;
			if (Player.ap > Player.maxap) Player.ap=Player.maxap;
			del_item(itemslot,itemid);
		}else if (ytemhp > 0)
		{
			Player.hpSnd.play();	
			Player.hp += ytemhp;
			if (Player.hp > Player.maxhp) Player.hp=Player.maxhp;
			del_item(itemslot,itemid);
		}else if (ytemap > 0)
		{
			Player.hpSnd.play();	
			Player.ap += ytemap;
			if (Player.ap > Player.maxap) Player.ap=Player.maxap;
			del_item(itemslot,itemid);
		}
	}
	
	public static void del_item(int itemslot, int itemid)
	{
		// The slot is cleared only if it still holds that id.
		if (items[itemslot]==itemid)
		{
			items[itemslot]=0;
		}
	}
	
	public static void add_item(int id)
	{
		if (id !=0)
		{
			// If every slot is full, the id is dropped without notice.
			for (int i=0;i<items.length;i++)
			{
				if (items[i]==0)
				{
					items[i]=id;
					break;
				}
			}
		}
	}
}
