/*
 * Adds a tracked integer slot to item entities and uses it when a player touches one. The
 * colliding player is stored at the start of collision handling. The inventory insert call is then
 * replaced, so a trident whose recorded slot is empty goes back to that slot through
 * InventoryUtil. Other stacks, and tridents whose slot is taken, use the inventory's normal
 * insert.
 */
package syrolin.veryloyaltridents.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1835;
import net.minecraft.class_1937;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import syrolin.veryloyaltridents.entity.ItemEntityInterface;
import syrolin.veryloyaltridents.util.InventoryUtil;

@Mixin(class_1542.class)
public abstract class ItemEntityMixin extends class_1297 implements ItemEntityInterface {
    /**
     * This is an integer tracked value registered on the item entity class. It defaults to 0, so
     * an item entity that no drop path has tagged reports slot 0.
     */
    @Unique
    private static final class_2940<Integer> DROPPED_SLOT = class_2945.method_12791(class_1542.class, class_2943.field_13327);
    /**
     * Holds the last player seen in onPlayerCollision. Only the insert redirect reads it, and each
     * collision overwrites it.
     */
    @Unique
    private class_1657 player;

    public ItemEntityMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    /**
     * The default has to be registered during tracker setup, before the get and set below use this
     * entry.
     */
    @Inject(method = "initDataTracker", at = @At("TAIL"))
    private void injectedInitDataTracker(CallbackInfo cbi) {
        this.field_6011.method_12784(DROPPED_SLOT, 0);
    }

    @Override
    public int veryloyaltridents$getDroppedSlot() {
        return this.field_6011.method_12789(DROPPED_SLOT);
    }

    @Override
    public void veryloyaltridents$setDroppedSlot(int slot) {
        this.field_6011.method_12778(DROPPED_SLOT, slot);
    }

    /**
     * Captured at HEAD because the insert redirect below only receives the inventory and the stack,
     * so this has to run first.
     */
    @Inject(method = "onPlayerCollision", at = @At("HEAD"))
    private void veryloyaltridents$capturePlayer(class_1657 player, CallbackInfo ci) {
        this.player = player;
    }

    // Puts a trident back into the slot it was dropped from and reports it as inserted
    @Redirect(method = "onPlayerCollision", at = @At(value = "INVOKE", target="Lnet/minecraft/entity/player/PlayerInventory;insertStack(Lnet/minecraft/item/ItemStack;)Z"))
    private boolean veryloyaltridents$returnItemToOriginalSlot(class_1661 inventory, class_1799 stack) {
        var inventoryUtil = new InventoryUtil(player);

        // For example, a trident tagged with slot 5 while slot 5 is empty goes to InventoryUtil
        // with slot 5. If slot 5 holds anything, it falls through to the ordinary insert. An
        // untagged trident is checked against slot 0.
        if (stack.method_7909() instanceof class_1835 && player.method_31548().method_5438(this.veryloyaltridents$getDroppedSlot()).method_7960()) {
            return inventoryUtil.insertStackToCombined(player.method_31548(), this.veryloyaltridents$getDroppedSlot(), stack);
        }

        // Non-trident stacks keep the exact call that was replaced, on the inventory the original
        // code passed.
        return inventory.method_7394(stack);
    }
}
