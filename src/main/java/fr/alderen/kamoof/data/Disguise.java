/*
 * One saved disguise: the player's own UUID, the UUID they appear as, and an optional cached name.
 */
package fr.alderen.kamoof.data;

import java.util.UUID;

public class Disguise {
    public UUID original;
    public UUID fake;
    public String cacheName;

    public Disguise(UUID original, UUID fake, String cacheName) {
        this.original = original;
        this.fake = fake;
        this.cacheName = cacheName;
    }
}
