package fr.alderen.kamoof;

import com.mojang.authlib.GameProfile;

/**
 * Represents a player's disguise
 * Contains the original profile and the fake one
 */
public class Disguise {
    /**
     * Both profiles are fixed at construction, so a disguise never changes after it is made.
     */
    private final GameProfile realProfile;
    private final GameProfile fakeProfile;
    
    /**
     * The real profile is kept beside the fake one so the player's own profile can be recovered.
     */
    public Disguise(GameProfile real, GameProfile fake) {
        this.realProfile = real;
        this.fakeProfile = fake;
    }
    
    public GameProfile getRealProfile() {
        return realProfile;
    }
    
    public GameProfile getFakeProfile() {
        return fakeProfile;
    }
}
