/*
 * Adds two tracked values to trident entities: the slot the trident was thrown from and a toggling
 * flag. It also rewrites pickup and what happens when tick would drop the trident. In the
 * slot-aware branches, pickup is for the owner only: the stack goes into the recorded slot when
 * that slot is empty, otherwise it is inserted normally. In tick, when game rule
 * class_1928.field_19389 is on, both the drop and the removal are skipped. When the rule is off,
 * the dropped item entity inherits the thrown slot. TridentItemMixin sets the slot before the
 * trident spawns.
 */
package syrolin.veryloyaltridents.mixin;

import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1685;
import net.minecraft.class_1799;
import net.minecraft.class_1835;
import net.minecraft.class_1928;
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
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import syrolin.veryloyaltridents.entity.ItemEntityInterface;
import syrolin.veryloyaltridents.entity.TridentEntityInterface;

@Mixin(class_1685.class)
public abstract class TridentEntityMixin extends class_1665 implements TridentEntityInterface {
    /**
     * This defaults to 0, so a trident not tagged by TridentItemMixin's player path targets slot
     * 0.
     */
    @Unique
    private static final class_2940<Integer> THROWN_SLOT = class_2945.method_12791(class_1685.class, class_2943.field_13327);
    /**
     * Starts false, and the dropStack redirect flips it on each skipped drop.
     */
    @Unique private static final class_2940<Boolean> HAS_OWNER_DIED = class_2945.method_12791(class_1685.class, class_2943.field_13323);

    protected TridentEntityMixin(class_1299<? extends class_1665> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Inject(method = "initDataTracker", at = @At("TAIL"))
    private void injectedInitDataTracker(CallbackInfo cbi) {
        this.field_6011.method_12784(THROWN_SLOT, 0);
        this.field_6011.method_12784(HAS_OWNER_DIED, false);
    }

    @Override
    public int veryloyaltridents$getThrownSlot() {
        return this.field_6011.method_12789(THROWN_SLOT);
    }

    @Override
    public void veryloyaltridents$setThrownSlot(int slot) {
        this.field_6011.method_12778(THROWN_SLOT, slot);
    }

    @Override
    public boolean veryloyaltridents$hasOwnerDied() {
        return this.field_6011.method_12789(HAS_OWNER_DIED);
    }
    @Override
    public void veryloyaltridents$setHasOwnerDied(boolean hasOwnerDied) {
        this.field_6011.method_12778(HAS_OWNER_DIED, hasOwnerDied);
    }


    // Replaces the pickup logic so the owner gets the trident back into the slot it was thrown from
    @Inject(method = "tryPickup", at = @At("HEAD"), cancellable = true)
    private void veryloyaltridents$returnToOriginalSlot(class_1657 player, CallbackInfoReturnable<Boolean> cir) {
            // Every path ends in a cancel, so the original tryPickup body never runs. In the
            // field_7593 state, only the owner can pick up.
            if (this.field_7572 == class_1665.class_1666.field_7593) {
            // If the recorded slot is empty, the trident's stack is placed straight into it. For
            // example, a trident thrown from slot 2 with slot 2 still empty goes back to slot 2,
            // and the pickup reports true.
            if (player.method_31548().method_5438(veryloyaltridents$getThrownSlot()).method_7960() && player == this.method_24921()) {
                player.method_31548().method_5447(veryloyaltridents$getThrownSlot(), method_7445());
                cir.setReturnValue(true);
            } else if (!player.method_31548().method_5438(veryloyaltridents$getThrownSlot()).method_7960() && player == this.method_24921() && player.method_31548().method_7394(this.method_7445())) {
                cir.setReturnValue(true);
            } else { cir.setReturnValue(false);}
        }
        else if (this.field_7572 == class_1665.class_1666.field_7594) { cir.setReturnValue(player.method_31549().field_7477);}
        else if (this.method_7441() && this.method_34714(player)) {
            // This branch is reached when the state matched neither branch above, method_7441
            // holds and method_34714 accepts the player. It applies the same slot rules as the
            // first branch. If no branch matches, no value is set before the cancel.
            if (player.method_31548().method_5438(veryloyaltridents$getThrownSlot()).method_7960() && player == this.method_24921()) {
                player.method_31548().method_5447(veryloyaltridents$getThrownSlot(), method_7445());
                cir.setReturnValue(true);
            } else if (!player.method_31548().method_5438(veryloyaltridents$getThrownSlot()).method_7960() && player == this.method_24921() && player.method_31548().method_7394(this.method_7445())) {
                cir.setReturnValue(true);
            } else { cir.setReturnValue(false);}
        }

        cir.cancel();
    }

    @Redirect(method = "tick", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/projectile/TridentEntity;dropStack(Lnet/minecraft/item/ItemStack;F)Lnet/minecraft/entity/ItemEntity;"))
    private class_1542 veryloyaltridents$doNotDropStack(class_1685 instance, class_1799 itemStack, float yOffset) {
        // While class_1928.field_19389 is on, no item entity is created and null is returned.
        if (instance.method_37908().method_8450().method_8355(class_1928.field_19389)) {
            if (!veryloyaltridents$hasOwnerDied()) {
                // Reverses horizontal direction and damps speed. For example, a velocity of (10,
                // -5, 10) becomes (-0.1, 0.5, -0.1).
                method_18799(method_18798().method_18805(-0.01, -0.1, -0.01));
                // The flag alternates: one skipped drop changes velocity and sets the flag, the
                // next only clears it. So velocity changes on every other call.
                veryloyaltridents$setHasOwnerDied(true);
            } else {
                veryloyaltridents$setHasOwnerDied(false);
            }

            return null;
        }

        // When the rule is off, it drops as the replaced call would, then tags the item so
        // ItemEntityMixin can return the trident to its thrown slot.
        var itemEntity = instance.method_5699(itemStack, yOffset);

        if (itemStack.method_7909() instanceof class_1835 && itemEntity != null) {
            ((ItemEntityInterface) itemEntity).veryloyaltridents$setDroppedSlot(this.veryloyaltridents$getThrownSlot());
        }

        return itemEntity;
    }

    @Redirect(method = "tick", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/projectile/TridentEntity;discard()V"))
    private void veryloyaltridents$fallInsteadOfDiscard(class_1685 instance) {
        // While the rule is on, the entity is kept rather than removed. Together with the skipped
        // drop, this means the trident is neither dropped as an item nor discarded.
        if (!instance.method_37908().method_8450().method_8355(class_1928.field_19389)) {
            instance.method_31472();
        }
    }
}
