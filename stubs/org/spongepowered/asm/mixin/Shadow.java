// Stand-in for Sponge Mixin's @Shadow: the member is the target's own.
package org.spongepowered.asm.mixin;

public @interface Shadow {}
