/*
 * Static table of function data plus the player's owned and equipped functions. get_fun looks up a
 * function's name, description, memory cost, AP cost, type or icon path by id and returns it as a
 * string. equip and equip_act parse the memory cost from it and trade it against Player.mem when
 * toggling or slotting a function. func holds the owned ids, which add_fun fills and del_fun
 * clears.
 */
package selrolin;

public class FunctionTable {
	/**
	 * Each entry is an owned function id, and 0 marks an empty entry. add_fun searches and fills
	 * indices 0 through 18.
	 */
	public static int[] func = new int[20];
	public static String get_fun(int i, int a){
		/**
		 * a = 1 name
		 * a = 2 description
		 * a = 3 mem cost
		 * a = 4 ap cost
		 * a = 5 type
		 * a = 6 f#.png
		 */
		String name = "";
		String def = "";
		int mc = 0;
		int apc = 0;
		int t = 0;
		// Ids outside 0 to 20 match no case and keep the defaults: empty name and description, and
		// 0 for both costs and the type. Id 0 is the empty entry, with type 2.
		switch (i){
		case 0:
			name = "";
			mc = 0;
			apc = 0;
			t = 2;
			def = "";
			break;
		// Ids 1 to 9 have type 1 and are the ones equip handles. Ids 10 to 20 have type 0 and
		// carry an AP cost.
		case 1:
			name = "HP Plus";
			mc = 5;
			apc = 0;
			t = 1;
			def = "Increases maximum HP by 10";
			break;
		case 2:
			name = "AP Plus";
			mc = 5;
			apc = 0;
			t = 1;
			def = "Increases maximum AP by 10";
			break;
		case 3:
			name = "Power Up";
			mc = 6;
			apc = 0;
			t = 1;
			def = "Increases Power by 1";
			break;
		case 4:
			name = "Defense Up";
			mc = 6;
			apc = 0;
			t = 1;
			def = "Increases Defense by 1";
			break;
		case 5:
			name = "Auto HP";
			mc = 4;
			apc = 0;
			t = 1;
			def = "Slowly regenerates HP";
			break;
		case 6:
			name = "Auto AP";
			mc = 4;
			apc = 0;
			t = 1;
			def = "Slowly regenerates AP";
			break;
		case 7:
			name = "Coin Magnet";
			mc = 3;
			apc = 0;
			t = 1;
			def = "Collect coins from distance";
			break;
		case 8:
			name = "Speed Up";
			mc = 2;
			apc = 0;
			t = 1;
			def = "Doubles your speed";
			break;
		case 9:
			name = "<obsolete>True Spy";
			mc = 1;
			apc = 0;
			t = 1;
			def = "Shows HP of all enemies";
			break;
		case 10:
			name = "Super Jump";
			mc = 2;
			apc = 0;
			t = 0;
			def = "Jump much higher than normal with no AP cost";
			break;
		case 11:
			name = "Bombs";
			mc = 3;
			apc = 2;
			t = 0;
			def = "Place bombs to destroy enemies or some walls";
			break;
		case 12:
			name = "Missiles";
			mc = 5;
			apc = 4;
			t = 0;
			def = "Powerful weapon against bad guys";
			break;
		case 13:
			name = "Stomp";
			mc = 2;
			apc = 1;
			t = 0;
			def = "Press assigned key before landing on enemy to increase damage!";
			break;
		case 14:
			name = "Mega Jump";
			mc = 3;
			apc = 1;
			t = 0;
			def = "Fly high like a rocket!";
			break;
		case 15:
			name = "Parachute";
			mc = 2;
			apc = 1;
			t = 0;
			def = "Generate a parachute and float in the air";
			break;
		case 16:
			name = "Hand Shot";
			mc = 2;
			apc = 1;
			t = 0;
			def = "Use your own hand like a a bullet";
			break;
		case 17:
			name = "Charge";
			mc = 3;
			apc = 5;
			t = 0;
			def = "Increases Power for a short time";
			break;
		case 18:
			name = "<obsolete>Shield";
			mc = 3;
			apc = 5;
			t = 0;
			def = "Makes you invincible for a while";
			break;
		case 19:
			name = "Electro Shock";
			mc = 3;
			apc = 3;
			t = 0;
			def = "Electrifies all enemies nearby";
			break;
		case 20:
			name = "Burn";
			mc = 3;
			apc = 5;
			t = 0;
			def = "Burns all enemies nearby. It's effect depends on your power.";
			break;
		}
		// Any a outside 1 to 6 returns the empty string.
		switch (a){
		case 1:
			return name;
		case 2:
			return def;
		case 3:
			return Integer.toString(mc);
		case 4:
			return Integer.toString(apc);
		case 5:
			return Integer.toString(t);
		case 6:
			// For example, i = 12 gives "data/f/f11.png".
			return "data/f/f"+(i-1)+".png";
		
		}
		return "";
		
	}
	/**
	 * Toggles a type 1 function through its Player.p[i] flag. If the flag is 0 and Player.mem
	 * covers the cost l, it deducts l and applies the effect. If the flag is 0 and memory is
	 * short, it plays swrong. If the flag is 1, it refunds l and reverses the effect. Example: HP
	 * Plus costs 5, so with mem 8 equipping leaves mem 3 and adds 5 to maxhp.
	 */
	public static void equip(int i){
		int l = Integer.parseInt(FunctionTable.get_fun(i, 3));
		// a case whose flag is neither 0 nor 1 falls through to the next case
		switch(i){
		case 1:
			if(Player.p[1] == 0 && Player.mem >= l){
				Player.mem -= l;
				Player.p[1] = 1;
				Player.maxhp += 5;
				break;
			}else if(Player.mem < l && Player.p[1] == 0){
				GameWorld.swrong.play();
				break;
			}else if(Player.p[1] == 1){
				Player.p[1] = 0;
				Player.mem += l;
				Player.maxhp -= 5;
				// Clamps hp after the maximum shrinks, so hp 30 with maxhp 30 becomes 25 and 25.
				if(Player.hp > Player.maxhp)
					Player.hp = Player.maxhp;
				break;
			}
		case 2:
			if(Player.p[2] == 0 && Player.mem >= l){
				Player.mem -= l;
				Player.p[2] = 1;
				Player.maxap += 5;
				break;
			}else if(Player.mem < l && Player.p[2] == 0){
				GameWorld.swrong.play();
				break;
			}else if(Player.p[2] == 1){
				Player.p[2] = 0;
				Player.mem += l;
				Player.maxap -= 5;
				if(Player.ap > Player.maxap)
					Player.ap = Player.maxap;
				break;
			}
		case 3:
			if(Player.p[3] == 0 && Player.mem >= l){
				Player.mem -= l;
				Player.p[3] = 1;
				Player.atk++;
				break;
			}else if(Player.mem < l && Player.p[3] == 0){
				GameWorld.swrong.play();
				break;
			}else if(Player.p[3] == 1){
				Player.p[3] = 0;
				Player.mem += l;
				Player.atk--;
				break;
			}
		case 4:
			if(Player.p[4] == 0 && Player.mem >= l){
				Player.mem -= l;
				Player.p[4] = 1;
				// Defense is set to 1 and reset to 0, not stepped up or down.
				Player.def = 1;
				break;
			}else if(Player.mem < l && Player.p[4] == 0){
				GameWorld.swrong.play();
				break;
			}else if(Player.p[4] == 1){
				Player.p[4] = 0;
				Player.mem += l;
				Player.def = 0;
				break;
			}
		case 5:
			if(Player.p[5] == 0 && Player.mem >= l){
				Player.mem -= l;
				Player.p[5] = 1;
				Player.enable_happy(1);
				break;
			}else if(Player.mem < l && Player.p[5] == 0){
				GameWorld.swrong.play();
				break;
			}else if(Player.p[5] == 1){
				Player.p[5] = 0;
				Player.mem += l;
				Player.disable_happy(1);
				break;
			}
		case 6:
			if(Player.p[6] == 0 && Player.mem >= l){
				Player.mem -= l;
				Player.p[6] = 1;
				Player.enable_happy(2);
				break;
			}else if(Player.mem < l && Player.p[6] == 0){
				GameWorld.swrong.play();
				break;
			}else if(Player.p[6] == 1){
				Player.p[6] = 0;
				Player.mem += l;
				Player.disable_happy(2);
				break;
			}
		case 7:
			if(Player.p[7] == 0 && Player.mem >= l){
				Player.mem -= l;
				Player.p[7] = 1;
				Player.coinmag(1);
				break;
			}else if(Player.mem < l && Player.p[7] == 0){
				GameWorld.swrong.play();
				break;
			}else if(Player.p[7] == 1){
				Player.p[7] = 0;
				Player.mem += l;
				Player.coinmag(0);
				break;
			}
		case 8:
			if(Player.p[8] == 0 && Player.mem >= l){
				Player.mem -= l;
				Player.p[8] = 1;
				Player.set_speed(1);
				break;
			}else if(Player.mem < l && Player.p[8] == 0){
				GameWorld.swrong.play();
				break;
			}else if(Player.p[8] == 1){
				Player.p[8] = 0;
				Player.mem += l;
				Player.set_speed(0);
				break;
			}
		// This case changes only the flag and memory, and one break after the chain covers all
		// three outcomes.
		case 9:
			if(Player.p[9] == 0 && Player.mem >= l){
				Player.mem -= l;
				Player.p[9] = 1;
			}else if(Player.mem < l && Player.p[9] == 0){
				GameWorld.swrong.play();
			}else if(Player.p[9] == 1){
				Player.p[9] = 0;
				Player.mem += l;
			}
			break;
		}
		
	}
	/**
	 * Puts function i into slot 0, 1 or 2, meaning Player.a, s or d. Picking the function already
	 * in that slot empties it and refunds its cost. Otherwise, if mem covers l, it refunds the
	 * slot's current occupant, takes i out of the other two slots with a refund, then charges l.
	 * Affordability is checked before any refund: with mem 2 and Missiles (5) in a, slotting Bombs
	 * (3) plays swrong. Other slot values do nothing.
	 */
	public static void equip_act(int i, int slot){
		int l = Integer.parseInt(FunctionTable.get_fun(i, 3));
		if(slot == 0){
			if(Player.a == i)
			{
				Player.mem += l;
				Player.a = 0;
			}else{
			if(Player.mem >= l){
				if(Player.a != 0)
					Player.mem += Integer.parseInt(FunctionTable.get_fun(Player.a, 3));
				
				if(Player.s == i){Player.mem += Integer.parseInt(FunctionTable.get_fun(Player.s, 3)); Player.s = 0;}
				if(Player.d == i){Player.mem += Integer.parseInt(FunctionTable.get_fun(Player.d, 3)); Player.d = 0;}
				Player.mem -= l;
				Player.a = i;
			}else
				GameWorld.swrong.play();
			}
		}
		if(slot == 1){
			if(Player.s == i)
			{
				Player.mem += l;
				Player.s = 0;
			}else
			if(Player.mem >= l){
				if(Player.s != 0)
					Player.mem += Integer.parseInt(FunctionTable.get_fun(Player.s, 3));
				if(Player.a == i){Player.mem += Integer.parseInt(FunctionTable.get_fun(Player.a, 3)); Player.a = 0;}
				if(Player.d == i){Player.mem += Integer.parseInt(FunctionTable.get_fun(Player.d, 3)); Player.d = 0;}
				Player.mem -= l;
				Player.s = i;
			}else
				GameWorld.swrong.play();
		}
		if(slot == 2){
			if(Player.d == i)
			{
				Player.mem += l;
				Player.d = 0;
			}else
			if(Player.mem >= l){
				if(Player.d != 0)
					Player.mem += Integer.parseInt(FunctionTable.get_fun(Player.d, 3));
				
				if(Player.a == i){Player.mem += Integer.parseInt(FunctionTable.get_fun(Player.a, 3)); Player.a = 0;}
				if(Player.s == i){Player.mem += Integer.parseInt(FunctionTable.get_fun(Player.s, 3)); Player.s = 0;}
				Player.mem -= l;
				Player.d = i;
			}else
				GameWorld.swrong.play();
		}
	}
	
	/**
	 * Clears the entry only if it still holds id i, so a stale call leaves a newer id in place.
	 */
	public static void del_fun(int slot, int i){
		if(func[slot] == i)
			func[slot] = 0;
	}
	public static void add_fun(int id){
		byte c = 0;
		// First pass finds whether id is already owned.
		for(int i = 0; i < 19; i++)
		{
			if(func[i] == id)
			{
				c = 1;
				break;
			}
		}
		// already owned or obsolete functions are not added
		if(c == 1 || id == 9 || id == 18)
			return;
		// Places id in the first zero entry. If indices 0 to 18 are all taken, the id is not
		// stored.
		switch(id){
		default:
			for(int i = 0; i < 19; i++)
			{
				if(func[i] == 0)
				{
					func[i] = id;
					break;
				}
			}
			break;
		}
	}
}
