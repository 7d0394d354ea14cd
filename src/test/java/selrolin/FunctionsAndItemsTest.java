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
		FTR5436.mem = 6;
		FTR5436.maxhp = 10;
		FunctionTable.equip(1);
		assertEquals(1, FTR5436.p[1]);
		assertEquals(15, FTR5436.maxhp);
		FunctionTable.equip(3);
		assertEquals(0, FTR5436.p[3], "Power Up needs 6, 1 is left");
		assertEquals(1, FTR5436.mem);
		FTR5436.hp = 15;
		FunctionTable.equip(1);
		assertEquals(6, FTR5436.mem);
		assertEquals(10, FTR5436.hp, "hp follows the lowered maximum");
		FunctionTable.equip(4);
		assertEquals(1, FTR5436.def);
		assertEquals(0, FTR5436.p[5], "one call changes one function");
	}

	@Test
	void activesTakeOneKeyMoveBetweenKeysAndFreeTheirKey() {
		FTR5436.mem = 10;
		FunctionTable.equip_act(11, 0);
		assertEquals(11, FTR5436.a);
		assertEquals(7, FTR5436.mem);
		FunctionTable.equip_act(11, 2);
		assertEquals(0, FTR5436.a);
		assertEquals(11, FTR5436.d);
		assertEquals(7, FTR5436.mem);
		FunctionTable.equip_act(12, 2);
		assertEquals(12, FTR5436.d, "Missiles replace Bombs on D");
		assertEquals(5, FTR5436.mem);
		FunctionTable.equip_act(12, 2);
		assertEquals(0, FTR5436.d);
		assertEquals(10, FTR5436.mem);
		FTR5436.mem = 2;
		FunctionTable.equip_act(11, 1);
		assertEquals(-1, FTR5436.s, "too little memory");
	}

	@Test
	void functionsAreOwnedOnceAndObsoleteOnesNever() {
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
		Arrays.fill(Items.items, 0);
		Items.add_item(0);
		Items.add_item(3);
		Items.add_item(2);
		assertArrayEquals(new int[] {3, 2, 0}, Arrays.copyOf(Items.items, 3));
		FTR5436.hp = 1;
		FTR5436.maxhp = 15;
		Items.use_item(0, 3);
		assertEquals(15, FTR5436.hp);
		assertEquals(0, Items.items[0]);
		Items.use_item(1, 4);
		assertEquals(2, Items.items[1], "the slot holds another item");
		Arrays.fill(Items.items, 1);
		Items.add_item(6);
		assertFalse(Arrays.stream(Items.items).anyMatch(i -> i == 6), "a full bag drops it");
	}
}
