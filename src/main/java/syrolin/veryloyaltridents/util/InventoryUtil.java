/*
 * Finds and places stacks in a player's inventory, treated as one combined index over three lists:
 * field_7547, field_7548 and field_7544, laid end to end in that order. The constructor caches the
 * inventory from method_31548 of the given player, and the lookup searches that cached inventory.
 * The insert method works on whichever inventory it is passed. Both methods decode slots the same
 * way, so a lookup result can be passed back as an insert slot.
 */
package syrolin.veryloyaltridents.util;

import net.minecraft.class_128;
import net.minecraft.class_129;
import net.minecraft.class_148;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class InventoryUtil {

    /**
     * Kept public; the methods read only the cached inventory, not this field.
     */
    public final class_1657 player;

    /**
     * Fixed at construction, so the lookup keeps searching the inventory the player returned at
     * that time.
     */
    private final class_1661 playerInventory;

    public InventoryUtil(class_1657 player) {
        this.player = player;
        this.playerInventory = player.method_31548();
    }

    /**
     * Returns the combined index holding this very stack, or -1 if none does. Example: with list
     * sizes 36, 4 and 1, index 38 is armor entry 2 and index 40 is the off-hand entry.
     */
    public int getSlotWithStackFromCombinedInventory(class_1799 stack) {
        // The three sizes are read again on every pass, so the bound always matches the lists'
        // current lengths.
        for (int i = 0; i < playerInventory.field_7547.size() + playerInventory.field_7548.size() + playerInventory.field_7544.size(); i++) {
            // The comparison uses ==, so only this exact object matches and an equal copy does
            // not; empty entries are skipped, so an empty stack argument gets -1.
            if (i < playerInventory.field_7547.size() && !playerInventory.field_7547.get(i).method_7960()
                    && stack == playerInventory.field_7547.get(i)) {
                return i;
            } else if (i >= playerInventory.field_7547.size() && i < playerInventory.field_7547.size()
                    + playerInventory.field_7548.size() && !playerInventory.field_7548.get(i - playerInventory.field_7547.size()).method_7960()
                    && stack == playerInventory.field_7548.get(i - playerInventory.field_7547.size())) {
                return i;
            } else if (i >= playerInventory.field_7547.size() + playerInventory.field_7548.size()
                    && i < playerInventory.field_7547.size() + playerInventory.field_7548.size() + playerInventory.field_7544.size()
                    && !playerInventory.field_7544.get(i - (playerInventory.field_7547.size() + playerInventory.field_7548.size())).method_7960()
                    && stack == playerInventory.field_7544.get(i - (playerInventory.field_7547.size()
                    + playerInventory.field_7548.size()))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Inserts the stack into the combined inventory, where slots index main, then armor, then off-hand.
     */
    public boolean insertStackToCombined(class_1661 playerInventory, int slot, class_1799 stack) {
        // Sizes come from the inventory passed in, not from the cached one.
        int mainSize = playerInventory.field_7547.size();
        int armorSize = playerInventory.field_7548.size();
        int offHandSize = playerInventory.field_7544.size();
        final int combinedSize = mainSize + armorSize + offHandSize;
        // An empty stack is rejected before anything is changed.
        if (stack.method_7960()) {
            return false;
        } else {
            try {
                if (stack.method_7986()) {
                    // A slot of -1 asks method_7376 to pick one; if that also gives a negative
                    // result, placement is skipped and control reaches the check below.
                    if (slot == -1) {
                        slot = playerInventory.method_7376();
                    }
                    if (slot >= 0) {
                        // Only upper bounds are checked because slot is already non-negative.
                        if (slot < mainSize) { // in main
                            playerInventory.field_7547.set(slot, stack.method_51164());
                            // The 5 is applied to the entry stored in the list, not to the
                            // argument.
                            playerInventory.field_7547.get(slot).method_7912(5);
                            return true;
                        } else if (slot < combinedSize - offHandSize) { // in armor
                            playerInventory.field_7548.set(slot - mainSize, stack.method_51164());
                            playerInventory.field_7548.get(slot - mainSize).method_7912(5);
                            return true;
                        } else if (slot < combinedSize) { // in off-hand
                            playerInventory.field_7544.set(slot - mainSize - armorSize, stack.method_51164());
                            playerInventory.field_7544.get(slot - mainSize - armorSize).method_7912(5);
                            return true;
                        } else {
                            playerInventory.method_7394(stack);
                            return true;
                        }
                    }

                    // When no slot was found, the field_7477 flag decides: if set, the stack's
                    // count is zeroed and success is reported; otherwise nothing changes.
                    if (playerInventory.field_7546.method_31549().field_7477) {
                        stack.method_7939(0);
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    int previousCount;
                    // Each pass stores the count that method_7366 or method_7385 returns, and
                    // passes repeat while the count keeps falling.
                    do {
                        previousCount = stack.method_7947();
                        if (slot == -1) {
                            stack.method_7939(playerInventory.method_7366(stack));
                        } else {
                            stack.method_7939(playerInventory.method_7385(slot, stack));
                        }
                    } while (!stack.method_7960() && stack.method_7947() < previousCount);

                    if (stack.method_7947() == previousCount && playerInventory.field_7546.method_31549().field_7477) {
                        stack.method_7939(0);
                        return true;
                    } else {
                        // An emptied stack ends with a count below previousCount, so that case
                        // returns true.
                        return stack.method_7947() < previousCount;
                    }
                }
            } catch (Throwable throwable) {
                // Any failure is rethrown as a class_148 crash carrying the item's id, data and
                // name; the name is passed as a lambda rather than read here.
                class_128 crashReport = class_128.method_560(throwable, "Adding item to inventory");
                class_129 crashReportSection = crashReport.method_562("Item being added");
                crashReportSection.method_578("Item ID", class_1792.method_7880(stack.method_7909()));
                crashReportSection.method_578("Item data", stack.method_7919());
                crashReportSection.method_577("Item name", () -> stack.method_7964().getString());
                throw new class_148(crashReport);
            }
        }
    }
}
