// Stand-in for Minecraft's Entity (class_1297): a world, a velocity, a data tracker, alive until discarded.
package net.minecraft;

public abstract class class_1297 {
    protected final class_2945 field_6011 = new class_2945();
    private final class_1937 world;
    private class_243 velocity = new class_243(0, 0, 0);
    private boolean removed;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.world = world;
        this.method_5693();
    }

    protected void method_5693() {
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public class_1542 method_5699(class_1799 stack, float yOffset) {
        if (stack.method_7960()) {
            return null;
        }
        class_1542 itemEntity = new class_1542(world, stack);
        world.method_8649(itemEntity);
        return itemEntity;
    }

    public void method_31472() {
        removed = true;
        world.entities.remove(this);
    }

    public boolean method_5805() {
        return !removed;
    }

    public void method_5694(class_1657 player) {
    }
}
