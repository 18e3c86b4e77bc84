// Stand-in for Minecraft's Vanishable interface (class_5150).
package net.minecraft;

public interface class_5150 {
}
