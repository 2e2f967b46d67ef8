// Stand-in for Fabric Loader's DedicatedServerModInitializer (host API, served by no registry here).
package net.fabricmc.api;

/** The `server` entrypoint of a mod: called once when the dedicated server starts. */
public interface DedicatedServerModInitializer {
    void onInitializeServer();
}
