// Stand-in for Sponge Mixin's @At: where to inject; the launcher here knows "RETURN".
package org.spongepowered.asm.mixin.injection;

public @interface At {
    String value();
}
