// Stand-in for Minecraft's PlayerEntity (class_1657): an inventory and abilities.
package net.minecraft;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    private final class_1656 abilities = new class_1656();

    public class_1657(class_1937 world) {
        super(class_1299.PLAYER, world);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public class_1542 method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership) {
        return method_5699(stack, 0);
    }

    // Death: the inventory drops unless keepInventory is on.
    public void die() {
        if (!method_37908().method_8450().method_8355(class_1928.field_19389)) {
            inventory.method_7388();
        }
        method_31472();
    }
}
