/*
 * Declares an invoker so code can call the trident entity's asItemStack method through a cast to
 * this interface.
 */
package syrolin.veryloyaltridents.mixin;

import net.minecraft.class_1685;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1685.class)
public interface TridentEntityAccessor {
    /**
     * Invokes asItemStack on a trident entity.
     */
    @Invoker("asItemStack")
    public class_1799 veryloyaltridents$asItemStack();
}
