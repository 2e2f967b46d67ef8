// Stand-in for Fabric Loader's ModContainer (host API, served by no registry here).
package net.fabricmc.loader.api;

import net.fabricmc.loader.api.metadata.ModMetadata;

public interface ModContainer {
    ModMetadata getMetadata();
}
