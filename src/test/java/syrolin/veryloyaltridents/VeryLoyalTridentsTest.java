package syrolin.veryloyaltridents;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.fabricmc.loader.standin.ModClassLoader;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;
import syrolin.veryloyaltridents.entity.ItemEntityInterface;
import syrolin.veryloyaltridents.entity.TridentEntityInterface;
import syrolin.veryloyaltridents.util.InventoryUtil;

// Runs with the loader stand-in as the system class loader, so the mod's mixins are applied.
class VeryLoyalTridentsTest {
    final class_1937 world = new class_1937();
    final class_1657 owner = new class_1657(world);
    final class_1661 inventory = owner.method_31548();

    class_1799 stack(class_1792 item, int damage) {
        class_1799 stack = new class_1799(item);
        stack.setDamage(damage);
        stack.loyalty = 1;
        return stack;
    }

    class_1685 throwFrom(int slot) {
        inventory.method_5447(slot, stack(class_1792.TRIDENT, 0));
        class_1792.TRIDENT.method_7840(inventory.method_5438(slot), world, owner, 0);
        return (class_1685) world.entities.get(world.entities.size() - 1);
    }

    boolean tridentIn(int slot) {
        return inventory.method_5438(slot).method_7909() == class_1792.TRIDENT;
    }

    int droppedSlot(class_1792 item) {
        for (class_1297 entity : world.entities) {
            if (entity instanceof class_1542 drop && drop.method_6983().method_7909() == item) {
                return ((ItemEntityInterface) drop).veryloyaltridents$getDroppedSlot();
            }
        }
        return fail("nothing dropped");
    }

    @Test
    void loadCallsEntrypointAndAppliesEachMixin() throws Exception {
        ((ModClassLoader) ClassLoader.getSystemClassLoader()).initializeMods();
        Set<String> applied = new HashSet<>();
        for (Class<?> target : List.of(class_1542.class, class_1661.class, class_1685.class, class_1835.class)) {
            Arrays.stream(target.getDeclaredMethods()).map(method -> method.getAnnotation(MixinMerged.class)).filter(Objects::nonNull).forEach(merged -> applied.add(merged.mixin()));
            Arrays.stream(target.getInterfaces()).forEach(type -> applied.add(type.getName()));
        }
        for (String mixin : List.of("ItemEntityMixin", "PlayerInventoryMixin", "TridentEntityAccessor", "TridentEntityMixin", "TridentItemMixin")) {
            assertTrue(applied.contains("syrolin.veryloyaltridents.mixin." + mixin), mixin);
        }
    }

    @Test
    void throwRecordsTheSlot() {
        assertEquals(40, ((TridentEntityInterface) throwFrom(40)).veryloyaltridents$getThrownSlot());
    }

    @Test
    void pickupByOwnerIntoThrownSlot() {
        class_1685 thrown = throwFrom(7);
        thrown.method_5694(new class_1657(world));
        assertTrue(thrown.method_5805(), "not the owner");
        thrown.method_5694(owner);
        assertTrue(tridentIn(7) && !thrown.method_5805());

        thrown = throwFrom(9);
        inventory.method_5447(9, stack(class_1792.STONE, 0));
        thrown.method_5694(owner);
        assertTrue(tridentIn(0), "a filled slot leaves the normal insert");
    }

    @Test
    void tridentOfDeadOwnerDropsRememberingSlot() {
        class_1685 thrown = throwFrom(7);
        thrown.method_5773();
        owner.die();
        thrown.method_5773();
        assertFalse(thrown.method_5805());
        assertEquals(7, droppedSlot(class_1792.TRIDENT));
    }

    @Test
    void tridentOfDeadOwnerWaitsWithKeepInventory() {
        world.method_8450().enabled.add(class_1928.field_19389);
        class_1685 thrown = throwFrom(7);
        thrown.method_18799(new class_243(2, -1, 0.5));
        owner.die();
        double[] z = new double[3];
        for (int tick = 0; tick < 3; tick++) {
            thrown.method_5773();
            z[tick] = thrown.method_18798().z;
        }
        assertArrayEquals(new double[] {-0.005, -0.005, 0.00005}, z, 1e-12);
        assertEquals(List.of(thrown), world.entities);
    }

    @Test
    void deathDropRemembersSlotOfTridentsOnly() {
        inventory.method_5447(3, stack(class_1792.STONE, 0));
        inventory.method_5447(38, stack(class_1792.TRIDENT, 0));
        owner.die();
        assertEquals(38, droppedSlot(class_1792.TRIDENT));
        assertEquals(0, droppedSlot(class_1792.STONE));
    }

    @Test
    void droppedTridentGoesBackToItsSlot() {
        class_1542 drop = new class_1542(world, stack(class_1792.TRIDENT, 0));
        ((ItemEntityInterface) drop).veryloyaltridents$setDroppedSlot(40);
        drop.method_5694(owner);
        assertTrue(tridentIn(40));
    }

    @Test
    void pickupRules() {
        class_1685 thrown = throwFrom(4);
        thrown.field_7572 = class_1665.class_1666.field_7594;
        thrown.method_5694(owner);
        assertTrue(thrown.method_5805(), "creative only");
        owner.method_31549().field_7477 = true;
        thrown.method_5694(owner);
        assertFalse(thrown.method_5805());

        thrown = throwFrom(5);
        thrown.field_7572 = class_1665.class_1666.field_7592;
        thrown.method_5694(owner);
        assertTrue(thrown.method_5805(), "disallowed");
        thrown.method_7433(true);
        thrown.method_5694(owner);
        assertTrue(tridentIn(5), "a returning trident follows the owner rules");
    }

    @Test
    void inventoryUtil() {
        InventoryUtil util = new InventoryUtil(owner);
        class_1799 damaged = stack(class_1792.TRIDENT, 3);
        assertEquals(-1, util.getSlotWithStackFromCombinedInventory(damaged));
        assertTrue(util.insertStackToCombined(inventory, 37, damaged) && damaged.method_7960(), "moved whole");
        assertEquals(37, util.getSlotWithStackFromCombinedInventory(inventory.method_5438(37)));

        class_1799 stones = stack(class_1792.STONE, 0);
        stones.method_7939(10);
        assertTrue(util.insertStackToCombined(inventory, 40, stones));
        assertEquals(10, inventory.method_5438(40).method_7947());
        assertTrue(util.insertStackToCombined(inventory, 99, stack(class_1792.TRIDENT, 1)) && tridentIn(0));
        assertTrue(util.insertStackToCombined(inventory, -1, stack(class_1792.TRIDENT, 2)) && tridentIn(1));

        Collections.fill(inventory.field_7547, stack(class_1792.STONE, 0));
        assertFalse(util.insertStackToCombined(inventory, -1, stack(class_1792.TRIDENT, 2)));
        owner.method_31549().field_7477 = true;
        assertTrue(util.insertStackToCombined(inventory, -1, stack(class_1792.TRIDENT, 2)), "creative swallows it");

        Exception crash = assertThrows(class_148.class, () -> util.insertStackToCombined(inventory, 99, stack(class_1792.TRIDENT, 0)));
        assertTrue(crash.getMessage().contains("Item name: trident"), crash.getMessage());
    }
}
