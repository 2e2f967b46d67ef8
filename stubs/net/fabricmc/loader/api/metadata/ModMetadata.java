// Stand-in for Fabric Loader's ModMetadata (host API, served by no registry here).
package net.fabricmc.loader.api.metadata;

import net.fabricmc.loader.api.Version;

public interface ModMetadata {
    String getId();

    Version getVersion();
}
