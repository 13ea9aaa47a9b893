package de.tordaria.redstone.client;

/**
 * Implemented by the game options through GameRendererMixin, so the client tick can bring the gamma option in
 * line with FullbrightManager.
 */
public interface GammaApplier {
    void moamaxs_applyGamma();
}
