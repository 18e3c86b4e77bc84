// Stand-in for Minecraft's ItemStack (class_1799): an item, a count, a damage and a loyalty level.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1792.AIR);

    private final class_1792 item;
    private int count = 1;
    private int damage;
    public int loyalty;
    public int bobbingAnimationTime;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1792.AIR : item;
    }

    public boolean method_7960() {
        return item == class_1792.AIR || count < 1;
    }

    public int method_7947() {
        return count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public int method_7919() {
        return damage;
    }

    public void setDamage(int damage) {
        this.damage = damage;
    }

    public boolean method_7986() {
        return damage > 0;
    }

    public void method_7912(int time) {
        this.bobbingAnimationTime = time;
    }

    public class_2561 method_7964() {
        return () -> method_7909().name;
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item);
        copy.count = count;
        copy.damage = damage;
        copy.loyalty = loyalty;
        return copy;
    }

    public class_1799 method_51164() {
        class_1799 copy = method_7972();
        count = 0;
        return copy;
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && a.damage == b.damage;
    }
}
