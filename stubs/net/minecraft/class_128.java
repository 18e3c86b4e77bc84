// Stand-in for Minecraft's CrashReport (class_128): a title, a cause and sections of details.
package net.minecraft;

public class class_128 {
    public final Throwable cause;
    private final StringBuilder text;

    private class_128(Throwable cause, String title) {
        this.cause = cause;
        this.text = new StringBuilder(title).append(": ").append(cause);
    }

    public static class_128 method_560(Throwable cause, String title) {
        return new class_128(cause, title);
    }

    public class_129 method_562(String title) {
        return new class_129(text.append("\n-- ").append(title).append(" --"));
    }

    public String asString() {
        return text.toString();
    }
}
