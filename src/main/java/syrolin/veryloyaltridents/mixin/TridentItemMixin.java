/*
 * Replaces the entity spawn in the trident item's onStoppedUsing. When the spawned entity is a
 * trident owned by a player, the slot InventoryUtil finds for the used stack is stored on it
 * first. The spawn then goes ahead as before.
 */
package syrolin.veryloyaltridents.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1685;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1835;
import net.minecraft.class_1937;
import net.minecraft.class_5150;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import syrolin.veryloyaltridents.entity.TridentEntityInterface;
import syrolin.veryloyaltridents.util.InventoryUtil;

@Mixin(class_1835.class)
public abstract class TridentItemMixin extends class_1792 implements class_5150 {
    public TridentItemMixin(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Records the slot of the thrown stack before the trident is spawned, so it is already set on
     * its first tick.
     */
    @Redirect(method = "onStoppedUsing", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/World;spawnEntity(Lnet/minecraft/entity/Entity;)Z"))
    public boolean veryloyaltridents$setThrownSlot(class_1937 instance, class_1297 entity, class_1799 stack) {
        // The trailing stack parameter is onStoppedUsing's first argument, which the redirect
        // captures after spawnEntity's own arguments.
        if (entity instanceof class_1685 tridentEntity) {
            // If there is no owner or the owner is not a player, the slot stays at its default 0.
            if (tridentEntity.method_24921() != null && tridentEntity.method_24921() instanceof class_1657 player) {
                var inventoryUtil = new InventoryUtil(player);
                ((TridentEntityInterface) tridentEntity).veryloyaltridents$setThrownSlot(inventoryUtil.getSlotWithStackFromCombinedInventory(stack));
            }
        }

        // Spawns whatever branch ran above and returns the world's result.
        return instance.method_8649(entity);
    }
}
