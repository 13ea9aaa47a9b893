// Stand-in for Fabric Loader's @Environment: marks client-only code; this launcher always runs the client.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
