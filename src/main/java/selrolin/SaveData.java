/*
 * Stores game progress as a Java properties file named "save" in the working directory, mapping
 * short keys to integers. save_setting and get_setting each create the file if it is missing, then
 * reread the whole file for a single key. save writes stats, level, FunctionTable, inventory and
 * two Player arrays through them. load reads these back in a fixed order and reopens the in-game
 * menu.
 */
package selrolin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import org.newdawn.slick.SlickException;

import galrelio.Engine;

public class SaveData {

	public static void save_setting(String nazwa, int wartosc)
	{
		FileInputStream in = null;
		Properties p = new Properties();
		File f = new File ("save");
		if (f.exists() == false) 
		{
			try 
			{
				f.createNewFile();
			} catch (IOException e3) {}
		}	
		try 
		{
			// Each call loads the full file, sets one key and rewrites the file, so save does one
			// complete read and write per key.
			p.load(in = new FileInputStream("save"));
			p.put(nazwa,Integer.toString(wartosc));
			FileOutputStream out = new FileOutputStream("save");
			p.store(out,"Don't edit this file !");
			out.close();
			in.close();
		}catch (IOException e2)
		{
			System.out.println(e2);
		}
	}
	
	public static int get_setting(String nazwa)
	{
		FileInputStream in = null;
		Properties p = new Properties();
		File f = new File ("save");
		if (f.exists() == false) 
		{
			try 
			{
				f.createNewFile();
			} catch (IOException e) {}
		}	
		try 
		{
			p.load(in = new FileInputStream("save"));
			in.close();
			if (p.getProperty(nazwa)==null)
			{
				// A missing key or a read failure gives 0, so a fresh save file loads zeroed
				// stats.
				return 0;
			}else
			{
				return Integer.parseInt(p.getProperty(nazwa));
			}
		}catch (IOException e)
		{
			return 0;
		}
	}
	
	public static void save()
	{
		save_setting("l",Player.lvl);
		save_setting("pl",GameWorld.plansza);
		save_setting("mp",GameWorld.maxplansza);
		save_setting("hp",Player.hp);
		save_setting("mh",Player.maxhp);
		save_setting("ap",Player.ap);
		save_setting("ma",Player.maxap);
		save_setting("me",Player.mem);
		save_setting("mm",Player.maxmem);
		save_setting("a",Player.a);
		save_setting("s",Player.s);
		save_setting("d",Player.d);
		save_setting("atk",Player.atk);
		save_setting("ex",Player.ex);
		save_setting("sc",Player.score);
		for (int i=1; i<=9;i++)
		{
			save_setting("p"+i,Player.p[i]);
		}
		for (int i = 0; i<FunctionTable.func.length; i++)
		{
			save_setting("f"+i,FunctionTable.func[i]);
		}
		for (int i = 0; i<Items.items.length; i++)
		{
			save_setting("i"+i,Items.items[i]);
		}
		for (int i = 0; i<Player.i1s.length; i++)
		{
			save_setting("s1i"+i,Player.i1s[i]);
		}
		for (int i = 0; i<Player.i2s.length; i++)
		{
			save_setting("s2i"+i,Player.i2s[i]);
		}
		System.gc();	
		System.gc();	
		System.gc();	
	}
	
	public static void load()
	{
		BitStoryGame.container.setSoundOn(false);
		Player.lvl = get_setting("l");
		GameWorld.plansza = get_setting("pl");
		GameWorld.maxplansza = get_setting("mp");
		Player.hp = get_setting("hp");
		Player.maxhp = get_setting("mh");
		Player.ap = get_setting("ap");
		Player.maxap = get_setting("ma");
		Player.maxmem = get_setting("mm");
		// mem is not read back; it is refilled to the saved maximum.
		Player.mem = Player.maxmem;
		Player.atk = get_setting("atk");
		Player.ex = get_setting("ex");
		Player.score = get_setting("sc");
		
		// The table is cleared first so that add_fun rebuilds it from empty with the saved
		// entries.
		for (int i = 0;i<FunctionTable.func.length;i++)
		{
			FunctionTable.func[i]=0;
		}
		for (int i = 0; i<FunctionTable.func.length; i++)
		{
			FunctionTable.add_fun(get_setting("f"+i));
		}
		// p[] is not read directly; only entries saved as 1 are re-equipped through FunctionTable.equip.
		for (int i=1; i<=9;i++)
		{
			if (get_setting("p"+i)==1)
			{
				FunctionTable.equip(i);
			}
		}
		FunctionTable.equip_act(get_setting("a"), 0);
		FunctionTable.equip_act(get_setting("s"), 1);
		FunctionTable.equip_act(get_setting("d"), 2);
		// These checks run after equip, so they see p[] as it stands after re-equipping, not as it
		// was saved.
		if (Player.p[1]==1)
		{
			Player.maxhp -= 5;
		}
		
		if (Player.p[2]==1)
		{
			Player.maxap -= 5;
		}
		for (int i = 0; i<Items.items.length; i++)
		{
			Items.items[i]=0;
		}
		// add_item ignores zeros and fills the first free slot, so saved slots 1, 0, 3 load as 1,
		// 3, 0.
		for (int i = 0; i<Items.items.length; i++)
		{
			Items.add_item(get_setting("i"+i));
		}
		for (int i = 0; i<Player.i1s.length; i++)
		{
			Player.i1s[i]=get_setting("s1i"+i);
		}
		for (int i = 0; i<Player.i2s.length; i++)
		{
			Player.i2s[i]=get_setting("s2i"+i);
		}
		// This is the same "men2" alarm that Shop sets when it is removed.
		Engine.world.find("Player").setAlarm("men2",1,true,true);
		try
		{
			Engine.world.add(new InGameMenu(0,0,"d"));
		} catch (SlickException e){}
		BitStoryGame.container.setSoundOn(true);
		System.gc();	
		System.gc();	
		System.gc();	
	}
	
}
