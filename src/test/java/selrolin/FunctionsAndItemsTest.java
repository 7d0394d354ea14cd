/*
 * Calls the static function and item tables directly, without key input. FunctionTable.equip
 * toggles a passive and charges or refunds memory, and equip_act binds an active to one of the a,
 * s, d keys. add_fun records owned functions, and Items stores and uses consumables. Each test
 * boots and loads level 1, then overwrites the fields it depends on.
 */
package selrolin;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static selrolin.Play.*;

import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The rules of FunctionTable.equip, equip_act and add_fun, and of Items.
 */
class FunctionsAndItemsTest {

	@BeforeEach
	void start() throws Exception {
		boot();
		level(1, 5);
	}

	@Test
	void passivesInstallWhileMemoryLastsAndUninstallWithARefund() {
		Player.mem = 6;
		Player.maxhp = 10;
		// With 6 memory, function 1 sets p[1], raises maxhp from 10 to 15 and leaves 1 memory,
		// which is short of the 6 that function 3 needs.
		FunctionTable.equip(1);
		assertEquals(1, Player.p[1]);
		assertEquals(15, Player.maxhp);
		FunctionTable.equip(3);
		assertEquals(0, Player.p[3], "Power Up needs 6, 1 is left");
		assertEquals(1, Player.mem);
		Player.hp = 15;
		// A second equip of 1 removes it: 5 memory comes back, maxhp falls to 10, and hp is cut
		// from 15 to match.
		FunctionTable.equip(1);
		assertEquals(6, Player.mem);
		assertEquals(10, Player.hp, "hp follows the lowered maximum");
		// Function 4 adds 1 defence and leaves p[5] at 0.
		FunctionTable.equip(4);
		assertEquals(1, Player.def);
		assertEquals(0, Player.p[5], "one call changes one function");
	}

	@Test
	void activesTakeOneKeyMoveBetweenKeysAndFreeTheirKey() {
		Player.mem = 10;
		// Index 0 binds A, 1 binds S and 2 binds D. Bombs (11) cost 3, so memory goes from 10 to
		// 7. Moving them to D frees A and costs nothing more.
		FunctionTable.equip_act(11, 0);
		assertEquals(11, Player.a);
		assertEquals(7, Player.mem);
		FunctionTable.equip_act(11, 2);
		assertEquals(0, Player.a);
		assertEquals(11, Player.d);
		assertEquals(7, Player.mem);
		// Missiles (12) cost 5: replacing Bombs on D refunds 3 and charges 5, taking memory from 7
		// to 5. Equipping 12 on D again unbinds it and memory returns to 10.
		FunctionTable.equip_act(12, 2);
		assertEquals(12, Player.d, "Missiles replace Bombs on D");
		assertEquals(5, Player.mem);
		FunctionTable.equip_act(12, 2);
		assertEquals(0, Player.d);
		assertEquals(10, Player.mem);
		Player.mem = 2;
		FunctionTable.equip_act(11, 1);
		// With 2 memory, the 3-cost Bombs are not bound to S, which must read -1.
		assertEquals(-1, Player.s, "too little memory");
	}

	@Test
	void functionsAreOwnedOnceAndObsoleteOnesNever() {
		// add_fun fills the first 0 slot. A repeated 12 is stored once, 9 and 18 are not stored at
		// all, and 5 is.
		Arrays.fill(FunctionTable.func, 0);
		FunctionTable.add_fun(12);
		FunctionTable.add_fun(12);
		FunctionTable.add_fun(9);
		FunctionTable.add_fun(18);
		FunctionTable.add_fun(5);
		assertArrayEquals(new int[] {12, 5, 0}, Arrays.copyOf(FunctionTable.func, 3));
	}

	@Test
	void itemsFillTheLowestSlotAndRestoreUpToTheMaximum() {
		// Adding 0 leaves no visible entry, so 3 and 2 take the two lowest slots.
		Arrays.fill(Items.items, 0);
		Items.add_item(0);
		Items.add_item(3);
		Items.add_item(2);
		assertArrayEquals(new int[] {3, 2, 0}, Arrays.copyOf(Items.items, 3));
		Player.hp = 1;
		Player.maxhp = 15;
		// Item 3 from slot 0 raises hp from 1 to the maximum of 15, not beyond, and empties the
		// slot. Using id 4 on slot 1, which holds 2, leaves that slot alone.
		Items.use_item(0, 3);
		assertEquals(15, Player.hp);
		assertEquals(0, Items.items[0]);
		Items.use_item(1, 4);
		assertEquals(2, Items.items[1], "the slot holds another item");
		// With every slot non-zero the bag is full, and item 6 is dropped.
		Arrays.fill(Items.items, 1);
		Items.add_item(6);
		assertFalse(Arrays.stream(Items.items).anyMatch(i -> i == 6), "a full bag drops it");
	}
}
