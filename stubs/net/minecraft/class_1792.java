// Stand-in for Minecraft's Item (class_1792), with the items the game's side uses.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1792 {
    private static final List<class_1792> REGISTRY = new ArrayList<>();
    public static final class_1792 AIR = new class_1792(new class_1793("air", 64));
    public static final class_1792 STONE = new class_1792(new class_1793("stone", 64));
    public static final class_1835 TRIDENT = new class_1835(new class_1793("trident", 1));

    public final String name;
    public final int maxCount;

    public class_1792(class_1793 settings) {
        this.name = settings.name;
        this.maxCount = settings.maxCount;
        REGISTRY.add(this);
    }

    public static int method_7880(class_1792 item) {
        return REGISTRY.indexOf(item);
    }

    // Stand-in for Item.Settings (class_1792.class_1793).
    public record class_1793(String name, int maxCount) {
    }
}
