// Stand-in for Minecraft's ItemEntity (class_1542): an item stack lying in the world.
package net.minecraft;

public class class_1542 extends class_1297 {
    private final class_1799 stack;

    public class_1542(class_1937 world, class_1799 stack) {
        super(class_1299.ITEM, world);
        this.stack = stack;
    }

    @Override
    protected void method_5693() {
    }

    public class_1799 method_6983() {
        return stack;
    }

    @Override
    public void method_5694(class_1657 player) {
        if (player.method_31548().method_7394(this.method_6983()) && this.method_6983().method_7960()) {
            this.method_31472();
        }
    }
}
