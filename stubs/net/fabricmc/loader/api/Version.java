// Stand-in for Fabric Loader's Version (host API, served by no registry here).
package net.fabricmc.loader.api;

public interface Version {
    String getFriendlyString();
}
