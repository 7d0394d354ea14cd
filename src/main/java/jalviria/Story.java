/*
 * Starts a story event by id. It first destroys every entity typed "scene", so a new cutscene
 * never runs alongside an old one. It then adds the matching scene or Npc. Ids outside the cases
 * below still clear the scenes but add nothing.
 */
package jalviria;

import selrolin.Npc;

import grt45eb4.Entity;

import java.util.List;

import galrelio.Engine;

public class Story {

		public static void add(int eventId){
			// Scenes such as ChipBriefingScene and EndingScene register the "scene" type in their
			// constructors, which is how this finds them.
			List<Entity> scenes = Engine.world.findEntityWithType("scene");
			for(int i = 0; i<scenes.size(); i++)
				scenes.get(i).destroy();
			
			switch(eventId){
			case 0: Engine.world.add(new OpeningScene(0,0)); break;
			case 1: Engine.world.add(new GovaxTutorialScene(0,0)); break;
			case 2: Engine.world.add(new GovaxFarewellScene(0,0)); break;
			// Npc positions are tile indices times 16: (444*16, 26*16) is (7104, 416).
			case 3: Engine.world.add(new Npc(444*16,26*16,"npc1","m1")); break;
			case 4: Engine.world.add(new DocEntryScene(0,0)); break;
			case 5: Engine.world.add(new IntroScene(0,0)); break;
			case 6: Engine.world.add(new MinusZeroIntroScene(0,0)); break;
			case 7: Engine.world.add(new MinusZeroEntryScene(0,0)); break;
			case 8: Engine.world.add(new MinusZeroRetreatScene(0,0)); break;
			case 9: Engine.world.add(new Npc(794*16,12*16,"meron","prof")); break;
			case 10: Engine.world.add(new MeronBackstoryScene(0,0)); break;
			case 11: Engine.world.add(new FakeQueenScene(0,0)); break;
			case 12: Engine.world.add(new ChipEntryScene(0,0)); break;
			case 13: Engine.world.add(new QueenQuisaScene(0,0)); break;
			// 796*16 = 12736, the same x that EndingScene uses for its explosions.
			case 14: Engine.world.add(new Npc(796*16,511,"counter","count")); break;
			case 15: Engine.world.add(new CounterEntryScene(0,0)); break;
			case 16: Engine.world.add(new CounterBetrayalScene(0,0)); break;
			case 17: Engine.world.add(new EndingScene(0,0)); break;

			case 91: Engine.world.add(new DocBriefingScene(0,0)); break;
			case 92: Engine.world.add(new LordBriefingScene(0,0)); break;
			case 93:Engine.world.add(new ChipBriefingScene(0,0)); break;
			}
		// Garbage collection is requested three times after the old scenes are destroyed.
		System.gc();
		System.gc();
		System.gc();
		}
	
}
