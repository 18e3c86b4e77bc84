// Stand-in for Minecraft's CrashReportSection (class_129): named details, written into its report.
package net.minecraft;

import java.util.concurrent.Callable;

public class class_129 {
    private final StringBuilder text;

    class_129(StringBuilder text) {
        this.text = text;
    }

    public void method_578(String name, Object detail) {
        text.append("\n\t").append(name).append(": ").append(detail);
    }

    public void method_577(String name, Callable<String> detail) {
        try {
            method_578(name, detail.call());
        } catch (Exception e) {
            method_578(name, "~~ERROR~~ " + e);
        }
    }
}
