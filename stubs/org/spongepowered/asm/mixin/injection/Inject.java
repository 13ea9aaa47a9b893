// Stand-in for Sponge Mixin's @Inject: call this method in the named target methods, at the given points.
package org.spongepowered.asm.mixin.injection;

public @interface Inject {
    String[] method();

    At[] at();
}
