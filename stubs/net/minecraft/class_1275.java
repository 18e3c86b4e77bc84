// Stand-in for Minecraft's Nameable interface (class_1275).
package net.minecraft;

public interface class_1275 {
}
