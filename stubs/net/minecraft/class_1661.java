// Stand-in for Minecraft's PlayerInventory (class_1661): main 0-35, armor 36-39, off-hand 40.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.IntStream;

public class class_1661 implements class_1263, class_1275 {
    public final class_1657 field_7546;
    public final List<class_1799> field_7547 = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));
    public final List<class_1799> field_7548 = new ArrayList<>(Collections.nCopies(4, class_1799.field_8037));
    public final List<class_1799> field_7544 = new ArrayList<>(Collections.nCopies(1, class_1799.field_8037));
    private final List<List<class_1799>> combined = List.of(field_7547, field_7548, field_7544);

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    public class_1799 method_5438(int slot) {
        return slot < 36 ? field_7547.get(slot) : slot < 40 ? field_7548.get(slot - 36) : field_7544.get(slot - 40);
    }

    public void method_5447(int slot, class_1799 stack) {
        if (slot < 36) {
            field_7547.set(slot, stack);
        } else if (slot < 40) {
            field_7548.set(slot - 36, stack);
        } else {
            field_7544.set(slot - 40, stack);
        }
    }

    public int method_7376() {
        return IntStream.range(0, field_7547.size()).filter(i -> field_7547.get(i).method_7960()).findFirst().orElse(-1);
    }

    public boolean method_7394(class_1799 stack) {
        int count = stack.method_7947();
        if (stack.method_7960()) {
            return false;
        } else if (stack.method_7986()) {
            int slot = method_7376();
            if (slot >= 0) {
                field_7547.set(slot, stack.method_51164());
                return true;
            }
        } else {
            int before;
            do {
                before = stack.method_7947();
                stack.method_7939(method_7366(stack));
            } while (!stack.method_7960() && stack.method_7947() < before);
        }
        if (stack.method_7947() == count && field_7546.method_31549().field_7477) {
            stack.method_7939(0); // creative mode swallows what finds no room
            return true;
        }
        return stack.method_7947() < count;
    }

    // method_7366 and method_7385 are public, as the access widener makes them.
    public int method_7366(class_1799 stack) {
        for (int i = 0; i < field_7547.size(); i++) {
            class_1799 held = field_7547.get(i);
            if (!held.method_7960() && class_1799.method_31577(held, stack) && held.method_7947() < held.method_7909().maxCount) {
                return method_7385(i, stack);
            }
        }
        int slot = method_7376();
        return slot == -1 ? stack.method_7947() : method_7385(slot, stack);
    }

    public int method_7385(int slot, class_1799 stack) {
        class_1799 held = method_5438(slot);
        if (held.method_7960()) {
            held = stack.method_7972();
            held.method_7939(0);
            method_5447(slot, held);
        } else if (!class_1799.method_31577(held, stack)) {
            return stack.method_7947();
        }
        int moved = Math.min(stack.method_7947(), stack.method_7909().maxCount - held.method_7947());
        held.method_7939(held.method_7947() + moved);
        return stack.method_7947() - moved;
    }

    public void method_7378(class_1799 stack) {
        combined.forEach(list -> Collections.replaceAll(list, stack, class_1799.field_8037));
    }

    public void method_7388() {
        for (List<class_1799> list : combined) {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).method_7960()) {
                    this.field_7546.method_7329(list.get(i), true, false);
                    list.set(i, class_1799.field_8037);
                }
            }
        }
    }
}
