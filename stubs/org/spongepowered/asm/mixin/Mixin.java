// Stand-in for Sponge Mixin's @Mixin: the classes the mixin is applied to.
package org.spongepowered.asm.mixin;

public @interface Mixin {
    Class<?>[] value();
}
