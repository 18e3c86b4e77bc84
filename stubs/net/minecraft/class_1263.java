// Stand-in for Minecraft's Inventory interface (class_1263).
package net.minecraft;

public interface class_1263 {
}
