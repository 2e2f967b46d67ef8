// Stand-in for Minecraft's PlayerEntity (host class, served by no registry here): own plain code. It
// implements the mod's PlayerEntityAccessor, as the host's Mixin makes the real class do.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import fr.alderen.kamoof.mixin.PlayerEntityAccessor;

public abstract class class_1657 extends class_1309 implements PlayerEntityAccessor {
    private GameProfile gameProfile;
    private final class_1661 inventory = new class_1661();
    private final class_1730 enderChest = new class_1730();
    private final class_1656 abilities = new class_1656();

    protected class_1657(class_1937 world, GameProfile profile) {
        super(class_1299.field_6097, world);
        this.gameProfile = profile;
        this.uuid = profile.id();
    }

    @Override
    public void setProfile(GameProfile profile) {
        this.gameProfile = profile;
    }

    public GameProfile method_7334() {
        return gameProfile;
    }

    /** The name of the profile that the player currently shows. */
    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(gameProfile.name());
    }

    public abstract void method_7353(class_2561 message, boolean overlay);

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? inventory.method_7391() : inventory.offHand();
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1730 method_7274() {
        return enderChest;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    /** The stand-in opens no screen, so there is none to close. */
    public void method_7346() {
    }
}
