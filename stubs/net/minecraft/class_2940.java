// Stand-in for Minecraft's TrackedData (class_2940): a data tracker key, compared by identity.
package net.minecraft;

public class class_2940<T> {
}
