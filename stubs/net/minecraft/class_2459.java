// Stand-in for Minecraft's RedstoneTorchBlock (class_2459): a standing torch, always lit.
package net.minecraft;

public class class_2459 extends class_2248 {
    public class_2459(String path, int power, class_2769<?>... properties) { super(path, power, properties); }

    /** It powers every side but the block it stands on, which asks with UP (the way toward the torch). */
    @Override
    public int method_9524(class_2680 state, class_1937 world, class_2338 pos, class_2350 direction) {
        return direction == class_2350.field_11036 ? 0 : super.method_9524(state, world, pos, direction);
    }
}
