// Stand-in for the game's start: players with tridents, moved through each job of the mod.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.stream.IntStream;
import net.minecraft.*;

/**
 * Runs a fixed script of players throwing loyalty 3 tridents and prints which slots hold tridents,
 * while Minecraft's server Main starts a dedicated server.
 */
public class Main {
    static final class_1937 world = new class_1937();

    public static void main(String[] args) {
        class_1657 alex = player(5, 40), steve = player();
        class_1685 trident = throwFrom(alex, 5);
        say("steve touches alex's trident thrown from slot 5", steve, trident);
        say("alex touches it", alex, trident);
        trident = throwFrom(alex, 40);
        alex.method_31548().method_5447(40, new class_1799(class_1792.STONE));
        say("alex throws from the off-hand, fills it, touches the trident", alex, trident);

        class_1657 cora = player(2);
        cora.method_31549().field_7477 = true;
        trident = throwFrom(cora, 2);
        say("creative cora throws from slot 2; steve touches it", steve, trident);
        say("cora touches it", cora, trident);

        class_1657 bea = player(3, 7);
        trident = throwFrom(bea, 7);
        trident.method_5773();
        bea.die();
        trident.method_5773();
        class_1657 respawned = player();
        for (class_1297 entity : new ArrayList<>(world.entities)) {
            entity.method_5694(respawned);
        }
        say("bea throws from slot 7, dies with keepInventory off, respawns and touches her dropped tridents", respawned, null);

        world.method_8450().enabled.add(class_1928.field_19389);
        class_1657 dan = player(4);
        trident = throwFrom(dan, 4);
        trident.method_18799(new class_243(2, -1, 0.5));
        dan.die();
        for (int tick = 1; tick <= 3; tick++) {
            trident.method_5773();
            class_243 v = trident.method_18798();
            say("keepInventory on, dan dead, tick " + tick + ", velocity (" + v.x + ", " + v.y + ", " + v.z + ")", null, trident);
        }
    }

    static class_1657 player(int... tridentSlots) {
        class_1657 player = new class_1657(world);
        for (int slot : tridentSlots) {
            class_1799 stack = new class_1799(class_1792.TRIDENT);
            stack.loyalty = 3;
            player.method_31548().method_5447(slot, stack);
        }
        return player;
    }

    static class_1685 throwFrom(class_1657 player, int slot) {
        class_1792.TRIDENT.method_7840(player.method_31548().method_5438(slot), world, player, 0);
        return (class_1685) world.entities.get(world.entities.size() - 1);
    }

    // Lets the player touch the trident, then prints where the tridents are.
    static void say(String what, class_1657 player, class_1685 trident) {
        if (trident != null && player != null) {
            trident.method_5694(player);
        }
        System.out.println(what + ": " + (trident != null && trident.method_5805() ? "trident flying" : "no trident flying") + (player == null ? "" : ", tridents in slots "
                + IntStream.rangeClosed(0, 40).filter(slot -> player.method_31548().method_5438(slot).method_7909() == class_1792.TRIDENT).boxed().toList()));
    }
}
