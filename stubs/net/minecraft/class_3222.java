// Stand-in for Minecraft's ServerPlayerEntity (host class, served by no registry here): own plain code.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.server.MinecraftServer;

/** A connected player. What it is sent is kept in messages and printed as "[NAME] text". */
public class class_3222 extends class_1657 {
    public final class_3244 field_13987;
    private final MinecraftServer server;
    private final String loginName;
    private final Set<class_5321<class_1860<?>>> unlockedRecipes = new LinkedHashSet<>();
    public final List<class_2561> messages = new ArrayList<>();

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, profile);
        this.server = server;
        this.loginName = profile.name();
        this.field_13987 = new class_3244(this);
    }

    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        // overlay is dropped here; Minecraft shows an overlay message above the hotbar, not in
        // chat.
        receive(message, false);
    }

    public void receive(class_2561 message, boolean error) {
        messages.add(message);
        server.print("[" + loginName + "] " + (error ? "(error) " : "") + message.getString());
    }

    public String loginName() {
        return loginName;
    }

    public class_3218 method_51469() {
        return (class_3218) world;
    }

    public void method_51468(class_3218 world) {
        this.world = world;
    }

    public class_8589 method_52374(class_3218 world) {
        return new class_8589(world.method_27983(), world.method_8510());
    }

    /** Takes the recipes out of the player's recipe book; returns how many it took. */
    public int method_7333(Collection<class_8786<?>> recipes) {
        int removed = 0;
        for (class_8786<?> recipe : recipes) {
            if (unlockedRecipes.remove(recipe.comp_1932())) removed++;
        }
        return removed;
    }

    public Set<class_5321<class_1860<?>>> unlockedRecipes() {
        return unlockedRecipes;
    }

    public class_2168 getCommandSource() {
        return new class_2168(server, method_51469(), this, server.method_3760().permissionLevel(this));
    }
}
