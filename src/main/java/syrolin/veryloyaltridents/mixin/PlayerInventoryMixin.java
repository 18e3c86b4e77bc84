/*
 * Wraps each drop made while the inventory drops its contents. The drop itself runs unchanged.
 * When the resulting item entity carries a trident, the slot InventoryUtil finds for that stack is
 * written onto the entity, so ItemEntityMixin can later return the trident to it.
 */
package syrolin.veryloyaltridents.mixin;

import net.minecraft.class_1263;
import net.minecraft.class_1275;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1835;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import syrolin.veryloyaltridents.entity.ItemEntityInterface;
import syrolin.veryloyaltridents.util.InventoryUtil;

@Mixin(class_1661.class)
public abstract class PlayerInventoryMixin implements class_1263, class_1275 {

    /**
     * This is the inventory's owning player, which is passed to InventoryUtil for the slot lookup.
     */
    @Shadow @Final public class_1657 field_7546;

    @Redirect(method = "dropAll", at = @At(value = "INVOKE", target = "net/minecraft/entity/player/PlayerEntity.dropItem (Lnet/minecraft/item/ItemStack;ZZ)Lnet/minecraft/entity/ItemEntity;"))
    private class_1542 veryloyaltridents$saveDroppedItemSlot(class_1657 player, class_1799 stack, boolean throwRandomly, boolean retainOwnership) {
        // This is the same call as the one replaced, so the drop and the returned entity are
        // unchanged.
        var itemEntity = player.method_7329(stack, throwRandomly, retainOwnership);

        // The drop may yield null, and only trident stacks are tagged. Everything else keeps the
        // default slot 0.
        if (itemEntity != null && itemEntity.method_6983().method_7909() instanceof class_1835) {
            var inventoryUtil = new InventoryUtil(this.field_7546);
            ((ItemEntityInterface) itemEntity).veryloyaltridents$setDroppedSlot(inventoryUtil.getSlotWithStackFromCombinedInventory(stack));
        }

        return itemEntity;
    }
}
