// Stand-in for Minecraft's TridentItem (class_1835): throws a trident when the player lets go.
package net.minecraft;

public class class_1835 extends class_1792 implements class_5150 {
    public class_1835(class_1792.class_1793 settings) {
        super(settings);
    }

    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (user instanceof class_1657 player) {
            class_1685 trident = new class_1685(world, player, stack);
            boolean creative = player.method_31549().field_7477;
            if (creative) {
                trident.field_7572 = class_1665.class_1666.field_7594;
            }
            world.method_8649(trident);
            if (!creative) {
                player.method_31548().method_7378(stack);
            }
        }
    }
}
