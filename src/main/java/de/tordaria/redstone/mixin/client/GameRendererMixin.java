package de.tordaria.redstone.mixin.client;

import de.tordaria.redstone.client.GammaApplier;
import de.tordaria.redstone.features.FullbrightManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_315;
import net.minecraft.class_7172;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(value = class_315.class)
public class GameRendererMixin implements GammaApplier {

    @Shadow public class_7172<Double> field_1840; // gamma option

    // store the player's actual gamma so we can restore it later
    private double moamaxs_originalGamma = Double.MIN_VALUE;

    // After the options are loaded, put the saved gamma back if fullbright is off.
    @Inject(method = "load", at = @At("RETURN"))
    private void onLoad(CallbackInfo ci) {
        // Double.MIN_VALUE means no gamma is saved; loaded options are overwritten only when one
        // is.
        if (!FullbrightManager.isEnabled() && moamaxs_originalGamma != Double.MIN_VALUE) {
            field_1840.method_41748(moamaxs_originalGamma);
            moamaxs_originalGamma = Double.MIN_VALUE;
        }
    }

    // Applies the fullbright gamma while enabled, otherwise restores the saved gamma.
    public void moamaxs_applyGamma() {
        if (FullbrightManager.isEnabled()) {
            // Saved only on the first enabled call, so later calls never overwrite the player's
            // value with the fullbright target.
            if (moamaxs_originalGamma == Double.MIN_VALUE) {
                moamaxs_originalGamma = field_1840.method_41753();
            }
            // map 0–100 percent → 0–15
            double target = (FullbrightManager.getBrightnessPercent() / 100.0) * 15.0;
            // 50 percent gives 7.5 and 100 gives 15.
            field_1840.method_41748(target);
        } else if (moamaxs_originalGamma != Double.MIN_VALUE) {
            // restore the player's original gamma
            field_1840.method_41748(moamaxs_originalGamma);
            // Resetting to the sentinel makes the restore happen once and lets the next enable
            // save afresh.
            moamaxs_originalGamma = Double.MIN_VALUE;
        }
    }
}
