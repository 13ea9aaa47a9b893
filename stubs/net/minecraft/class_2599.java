// Stand-in for Minecraft's ComparatorBlockEntity (class_2599): the comparator's output signal.
package net.minecraft;

public class class_2599 extends class_2586 {
    private final int outputSignal;

    public class_2599(int outputSignal) { this.outputSignal = outputSignal; }

    public int method_11071() { return outputSignal; }
}
