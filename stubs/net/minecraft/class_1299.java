// Stand-in for Minecraft's EntityType (class_1299).
package net.minecraft;

public class class_1299<T> {
    public static final class_1299<class_1542> ITEM = new class_1299<>();
    public static final class_1299<class_1657> PLAYER = new class_1299<>();
    public static final class_1299<class_1685> TRIDENT = new class_1299<>();
}
