// Stand-in for Minecraft's World (class_1937): its entities and game rules.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
    public final List<class_1297> entities = new ArrayList<>();
    private final class_1928 gameRules = new class_1928();

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public class_1928 method_8450() {
        return gameRules;
    }
}
