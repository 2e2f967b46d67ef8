package fr.alderen.kamoof.data;

import java.util.UUID;

/**
 * One stored pact; JsonData allows at most one per uuid.
 */
public class Pact {
    public UUID uuid;
    public Integer type;

    public Pact(UUID uuid, Integer type) {
        this.uuid = uuid;
        this.type = type;
    }
}
