/*
 * Fabric dedicated-server entry point that lets players take on another player's name and profile
 * properties, either by command or by using a player-head item. Disguises live in the shared
 * `disguised` map keyed by the player's own UUID, and each `Disguise` pairs the real profile with
 * the one currently shown. Each disguise change is also written through `JsonData`, so a stored
 * disguise can be applied again on join. `newAsyncDisguise` looks the target up off the main
 * thread, then swaps the profile on the server thread, and `refresh` re-sends the player to
 * everyone who can see them. A tick handler runs `Ritual`'s scheduled actions, and
 * `getSystemMessage` builds every chat text from one-byte message codes.
 */
package fr.alderen.kamoof;

import com.google.common.collect.ImmutableMultimap;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import com.mojang.authlib.properties.PropertyMap;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import fr.alderen.kamoof.config.JsonConfig;
import fr.alderen.kamoof.data.JsonData;
import fr.alderen.kamoof.mixin.EntityInvoker;
import fr.alderen.kamoof.mixin.EntityTrackerAccessor;
import fr.alderen.kamoof.mixin.PlayerEntityAccessor;
import fr.alderen.kamoof.mixin.ServerChunkLoadingManagerAccessor;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.api.DedicatedServerModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_11755;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2262;
import net.minecraft.class_2338;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2519;
import net.minecraft.class_2520;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2632;
import net.minecraft.class_2696;
import net.minecraft.class_2703;
import net.minecraft.class_2716;
import net.minecraft.class_2724;
import net.minecraft.class_2960;
import net.minecraft.class_3215;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3231;
import net.minecraft.class_3324;
import net.minecraft.class_3544;
import net.minecraft.class_5217;
import net.minecraft.class_6852;
import net.minecraft.class_7487;
import net.minecraft.class_7828;
import net.minecraft.class_8042;
import net.minecraft.class_9262;
import net.minecraft.class_9296;
import net.minecraft.class_9302;
import net.minecraft.class_9334;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registers every server hook in `onInitializeServer`. The static helpers below are shared by
 * those hooks and by other classes of the mod.
 */
public class Kamoof implements DedicatedServerModInitializer {
    public static final String MOD_ID = "kamoof";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Keyed by the disguised player's own UUID, not the target's. An entry whose real and fake
     * profiles are the same object means "not disguised". `undisguise` leaves such an entry behind
     * rather than removing the key.
     */
    public static Map<UUID, Disguise> disguised = new HashMap<>();

    /**
     * Message codes passed to `getSystemMessage`. Each value must stay distinct, because they are
     * `case` labels in the same switch. `TOGGLE`, `DISGUISE` and `ALL_MACE_CRAFTED` only produce
     * real text through the two-argument overload.
     */
    public static final byte ERROR = 0x00;
    public static final byte DISCORD = 0x01;
    public static final byte RELOAD_CONFIG = 0x02;
    public static final byte TOGGLE = 0x03;
    public static final byte STRUCTURE = 0x04;
    public static final byte DISGUISE = 0x05;
    public static final byte UNDISGUISE = 0x06;
    public static final byte UNDISGUISE_FAIL = 0x07;
    public static final byte INVALID_USERNAME = 0x08;
    public static final byte PACT_TEXT_1 = 0x09;
    public static final byte PACT_TEXT_2 = 0x0A;
    public static final byte PACT_1 = 0x0B;
    public static final byte PACT_2 = 0x0C;
    public static final byte PACT_1_ON_DEATH = 0x0D;
    public static final byte PACT_2_ON_DEATH = 0x0E;
    public static final byte ON_DEATH = 0x0F;
    public static final byte RITUAL = 0x10;
    public static final byte RITUAL_DONE = 0x11;
    public static final byte RITUAL_FAIL = 0x12;
    public static final byte ALL_MACE_CRAFTED = 0x13;

    @Override
    public void onInitializeServer() {
        // Config is loaded before data, and both load before any hook is registered. The
        // permission checks and ritual coordinates read from `JsonConfig.config` are then set by
        // the time commands run.
        JsonConfig.loadConfig();
        JsonData.loadData();

        if(JsonConfig.config.debug) System.out.println("Debug mode enabled");

        // Runnable Scheduler
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // This tick value is the lookup key into `Ritual.scheduledActions`. Actions are found
            // only by exact match, so an action is run only if the server ends a tick at exactly
            // its key.
            long time = server.method_30002().method_8510();

            // If the ritual structure is gone, the running flag is cleared every tick. A later
            // ritual then needs `startRitual` to set it again.
            if(!Ritual.isRitualPlaced()) {
                Ritual.performingRitual = false;
                return;
            }

            // While no ritual is running, nothing is removed from the schedule. Entries stay in
            // the map until a running ritual reaches their tick.
            if(!Ritual.performingRitual) return;

            // A tick can hold several actions, and they run in list order. A null result simply
            // means nothing was scheduled for this tick.
            List<Runnable> actions = Ritual.scheduledActions.get(time);
            if (actions != null) {
                for (Runnable action : actions) {
                    action.run();
                }
            }

            // The key is dropped after its actions run, so the same batch does not run twice if
            // the same value is looked up again.
            Ritual.scheduledActions.remove(time);
        });
        
        // Command registration
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // Builds the `/kamoof` tree. Each subcommand that has a `.requires` check is hidden
            // from sources that fail the permission value read from config at check time.
            // Brigadier evaluates that predicate per source, so a config reload changes who may
            // use it.
            dispatcher.register(class_2170.method_9247("kamoof")
                .then(class_2170.method_9247("disguise")
                .requires(commandSourceStack -> commandSourceStack.method_9259(JsonConfig.config.commands.disguise.permission))
                .then(class_2170.method_9244("target", StringArgumentType.word())
                    .suggests((context, builder) -> {
                    // Tab completion offers the names of online players. Any word is still
                    // accepted, because the disguise is resolved by profile lookup and not from
                    // the online list.
                    for(class_3222 player : context.getSource().method_9211().method_3760().method_14571()) {
                        builder.suggest(player.method_5477().getString());
                    }
                    return builder.buildFuture();
                })
                .executes(context -> {
                    final String targetName = StringArgumentType.getString(context, "target");
                    // The name passes through `class_3544.method_57179` first. A name that fails
                    // that check gets the invalid-username text and never reaches the asynchronous
                    // lookup.
                    if(class_3544.method_57179(targetName)) {
                        final class_1657 executor = context.getSource().method_9207();
                        // The arguments ask for a lookup by name (no UUID), a refresh and
                        // messages, and no item use. The command context is passed so that results
                        // go to the command source instead of straight to the player.
                        newAsyncDisguise(executor, targetName, null, true, true, false, null, context);
                    } else {
                        context.getSource().method_9226(() -> getSystemMessage(Kamoof.INVALID_USERNAME), false);
                    }
                    // Brigadier treats the return value as the command result. Success and failure
                    // both return 1 here; failures are reported only through messages.
                    return 1;
                })))
                .then(class_2170.method_9247("undisguise")
                    .requires(commandSourceStack -> commandSourceStack.method_9259(JsonConfig.config.commands.undisguise.permission))
                    .executes(context -> {
                        final class_3222 executor = context.getSource().method_9207();
                        // `isDisguise` guards the call. `undisguise` would also accept a player
                        // whose map entry is real-equals-fake and report a removal again.
                        if(isDisguise(executor)) {
                            undisguise(executor, true, true, context);
                        } else {
                            context.getSource().method_9226(() -> getSystemMessage(Kamoof.UNDISGUISE_FAIL), false);
                        }
                        return 1;
                    })
                )
                .then(class_2170.method_9247("discord").executes(context -> {
                    context.getSource().method_9226(() -> getSystemMessage(Kamoof.DISCORD), false);
                    return 1;
                }))
                .then(class_2170.method_9247("version").executes(context -> {
                    // `version` and `info` print the same text. The version comes from the mod
                    // metadata through `getModVersion`.
                    context.getSource().method_9226(() -> class_2561.method_30163("KamoofSMP " + getModVersion()), false);
                    return 1;
                }))
                .then(class_2170.method_9247("info").executes(context -> {
                    context.getSource().method_9226(() -> class_2561.method_30163("KamoofSMP " + getModVersion()), false);
                    return 1;
                }))
                .then(class_2170.method_9247("pact")
                    .requires(commandSourceStack -> commandSourceStack.method_9259(JsonConfig.config.commands.pact.permission))
                    .executes(context -> {
                        final class_3222 playerEntity = context.getSource().method_9207();
                        // Creates a new book stack with the pact content built unresolved, and
                        // adds it to the player's inventory.
                        final class_1799 book = new class_1799(class_1802.field_8360);
                        book.method_57379(
                                class_9334.field_49606,
                                getWrittenBookContentComponent(false)
                        );
                        playerEntity.method_31548().method_7394(book);
                        return 1;
                    })
                )
                .then(class_2170.method_9247("setup")
                    .requires(commandSourceStack -> commandSourceStack.method_9259(JsonConfig.config.commands.setup.permission))
                    .executes(context -> {
                        // The structure `kamoof:ritual` is placed with its origin offset from the
                        // center. For example, with `blockPos` (100, 63, 200) the origin is (87,
                        // 61, 187).
                        final class_2960 id = class_2960.method_60655(MOD_ID, "ritual");
                        final class_3222 playerEntity = context.getSource().method_9207();
                        final class_2338 blockPos = playerEntity.method_24515().method_10074();
                        final class_2338 offsetBlockPos = blockPos.method_10069(-13, -2, -13);
                        final class_3218 serverWorld = context.getSource().method_9225();
                        class_6852.method_43919(
                            context.getSource(),
                            id,
                            offsetBlockPos,
                            class_2470.field_11467,
                            class_2415.field_11302,
                            1,
                            0,
                            false
                        );
                        // The saved coordinates are the center `blockPos`, not the placement
                        // origin. Because `JsonConfig.saveConfig` follows, the new location
                        // survives a restart.
                        JsonConfig.config.ritual.dimension = serverWorld.method_27983().method_29177().toString();
                        JsonConfig.config.ritual.x = blockPos.method_10263();
                        JsonConfig.config.ritual.y = blockPos.method_10264();
                        JsonConfig.config.ritual.z = blockPos.method_10260();
                        JsonConfig.saveConfig();
                        context.getSource().method_9226(() -> getSystemMessage(Kamoof.STRUCTURE), false);
                        return 1;
                    })
                    .then(class_2170.method_9244("pos", class_2262.method_9698())
                        .executes(context -> {
                            final class_2960 id = class_2960.method_60655(MOD_ID, "ritual");
                            // Same as the bare `setup` above, but the center comes from the given
                            // `pos` argument instead of the executor's position.
                            final class_2338 blockPos = class_2262.method_48299(context, "pos");
                            final class_2338 offsetBlockPos = blockPos.method_10069(-13, -2, -13);
                            final class_3218 serverWorld = context.getSource().method_9225();
                            class_6852.method_43919(
                                    context.getSource(),
                                    id,
                                    offsetBlockPos,
                                    class_2470.field_11467,
                                    class_2415.field_11302,
                                    1,
                                    0,
                                    false
                            );
                            JsonConfig.config.ritual.dimension = serverWorld.method_27983().method_29177().toString();
                            JsonConfig.config.ritual.x = blockPos.method_10263();
                            JsonConfig.config.ritual.y = blockPos.method_10264();
                            JsonConfig.config.ritual.z = blockPos.method_10260();
                            JsonConfig.saveConfig();
                            context.getSource().method_9226(() -> getSystemMessage(Kamoof.STRUCTURE), false);
                            return 1;
                        })
                        .then(class_2170.method_9244("rotation", class_7487.method_44102())
                            .executes(context -> {
                                final class_2960 id = class_2960.method_60655(MOD_ID, "ritual");
                                final class_2338 blockPos = class_2262.method_48299(context, "pos");
                                // Starts as the center so an unmatched rotation places the
                                // structure with no offset.
                                class_2338 offsetBlockPos = blockPos;
                                final class_2470 blockRotation = class_7487.method_44103(context, "rotation");
                                final class_3218 serverWorld = context.getSource().method_9225();
                                // Each rotation flips the sign of the X and/or Z offset so the
                                // rotated template still lands around the same center. With center
                                // (100, 63, 200), `field_11463` gives (113, 61, 187) and
                                // `field_11464` gives (113, 61, 213). The -2 on Y is the same for
                                // all four.
                                switch(blockRotation) {
                                    case field_11467:
                                        offsetBlockPos = blockPos.method_10069(-13, -2, -13);
                                        break;
                                    case field_11463:
                                        offsetBlockPos = blockPos.method_10069(13, -2, -13);
                                        break;
                                    case field_11464:
                                        offsetBlockPos = blockPos.method_10069(13, -2, 13);
                                        break;
                                    case field_11465:
                                        offsetBlockPos = blockPos.method_10069(-13, -2, 13);
                                        break;
                                    default:
                                        break;
                                }
                                // The chosen rotation is passed to the placement, so the offset
                                // above and the template's own rotation must change together.
                                class_6852.method_43919(
                                        context.getSource(),
                                        id,
                                        offsetBlockPos,
                                        blockRotation,
                                        class_2415.field_11302,
                                        1,
                                        0,
                                        false
                                );
                                JsonConfig.config.ritual.dimension = serverWorld.method_27983().method_29177().toString();
                                JsonConfig.config.ritual.x = blockPos.method_10263();
                                JsonConfig.config.ritual.y = blockPos.method_10264();
                                JsonConfig.config.ritual.z = blockPos.method_10260();
                                JsonConfig.saveConfig();
                                context.getSource().method_9226(() -> getSystemMessage(Kamoof.STRUCTURE), false);
                                return 1;
                            })
                        )
                    )
                )
                .then(class_2170.method_9247("reload")
                    .requires(commandSourceStack -> commandSourceStack.method_9259(JsonConfig.config.commands.reload.permission))
                    .executes(context -> {
                        // Reloads both JSON files in the same order as at startup. The message
                        // text itself notes that a restart is needed for a full reload.
                        JsonConfig.loadConfig();
                        JsonData.loadData();
                        context.getSource().method_9226(() -> getSystemMessage(Kamoof.RELOAD_CONFIG), false);
                        return 1;
                    })
                )
                .then(class_2170.method_9247("ritual")
                    .requires(commandSourceStack -> commandSourceStack.method_9259(JsonConfig.config.commands.ritual.permission))
                    .executes(context -> {
                        // The ritual starts only when `Ritual.isRitualPlaced` confirms the
                        // structure. The tick handler in this file then runs its scheduled
                        // actions.
                        if(Ritual.isRitualPlaced()) {
                            Ritual.startRitual(context.getSource().method_9211());
                            context.getSource().method_9226(() -> getSystemMessage(Kamoof.RITUAL), false);
                        } else context.getSource().method_9226(() -> getSystemMessage(RITUAL_FAIL), false);
                        return 1;
                    })
                )
                .then(class_2170.method_9247("givehead")
                        .requires(commandSourceStack -> commandSourceStack.method_9259(JsonConfig.config.commands.givehead.permission))
                        .then(class_2170.method_9244("target", StringArgumentType.word())
                                .suggests((context, builder) -> {
                                    for(class_3222 player : context.getSource().method_9211().method_3760().method_14571()) {
                                        builder.suggest(player.method_5477().getString());
                                    }
                                    return builder.buildFuture();
                                })
                                .executes(context -> {
                                    final String targetName = StringArgumentType.getString(context, "target");
                                    if(class_3544.method_57179(targetName)) {
                                        final class_1657 executor = context.getSource().method_9207();
                                        // The head stack gets a profile component built from the
                                        // typed name. If that component is null, the head is not
                                        // given and no message is sent.
                                        class_1799 head = new class_1799(class_1802.field_8575);
                                        class_9296 dynamicProfileComponent = class_9296.method_74889(targetName);
                                        if(dynamicProfileComponent != null) {
                                            head.method_57379(class_9334.field_49617, dynamicProfileComponent);
                                            executor.method_31548().method_7394(head);
                                        }
                                    } else {
                                        context.getSource().method_9226(() -> getSystemMessage(Kamoof.INVALID_USERNAME), false);
                                    }
                                    return 1;
                                })
                        )
                )
            );
            // Top-level `/undisguise` mirrors `/kamoof undisguise` with the same permission. It is
            // also the command that the `DISGUISE` message's click event runs.
            dispatcher.register(class_2170.method_9247("undisguise").requires(commandSourceStack -> commandSourceStack.method_9259(JsonConfig.config.commands.undisguise.permission))
                    .executes(context -> {
                        final class_3222 executor = context.getSource().method_9207();
                        if(isDisguise(executor)) {
                            Kamoof.undisguise(executor, true, true, context);
                        } else {
                            context.getSource().method_9226(() -> getSystemMessage(Kamoof.UNDISGUISE_FAIL), false);
                        }
                        return 1;
                    })
            );
            // Top-level alias of `/kamoof disguise` with the same validation and lookup arguments.
            dispatcher.register(class_2170.method_9247("disguise").requires(commandSourceStack -> commandSourceStack.method_9259(JsonConfig.config.commands.disguise.permission))
                    .then(class_2170.method_9244("target", StringArgumentType.word())
                            .suggests((context, builder) -> {
                                for(class_3222 player : context.getSource().method_9211().method_3760().method_14571()) {
                                    builder.suggest(player.method_5477().getString());
                                }
                                return builder.buildFuture();
                            })
                            .executes(context -> {
                                final String targetName = StringArgumentType.getString(context, "target");
                                if (class_3544.method_57179(targetName)) {
                                    final class_1657 executor = context.getSource().method_9207();
                                    newAsyncDisguise(executor, targetName, null, true, true, false, null, context);
                                } else {
                                    context.getSource().method_9226(() -> getSystemMessage(Kamoof.INVALID_USERNAME), false);
                                }
                                return 1;
                            })
                    )
            );
            // Top-level alias of `/kamoof givehead`, behaving the same way.
            dispatcher.register(class_2170.method_9247("givehead").requires(commandSourceStack -> commandSourceStack.method_9259(JsonConfig.config.commands.givehead.permission))
                    .then(class_2170.method_9244("target", StringArgumentType.word())
                            .suggests((context, builder) -> {
                                for(class_3222 player : context.getSource().method_9211().method_3760().method_14571()) {
                                    builder.suggest(player.method_5477().getString());
                                }
                                return builder.buildFuture();
                            })
                            .executes(context -> {
                                final String targetName = StringArgumentType.getString(context, "target");
                                if(class_3544.method_57179(targetName)) {
                                    final class_1657 executor = context.getSource().method_9207();
                                    class_1799 head = new class_1799(class_1802.field_8575);
                                    class_9296 dynamicProfileComponent = class_9296.method_74889(targetName);
                                    if(dynamicProfileComponent != null) {
                                        head.method_57379(class_9334.field_49617, dynamicProfileComponent);
                                        executor.method_31548().method_7394(head);
                                    }
                                } else {
                                    context.getSource().method_9226(() -> Kamoof.getSystemMessage(Kamoof.INVALID_USERNAME), false);
                                }
                                return 1;
                            })
                    )
            );
        });

        // A stored disguise is applied again when its player joins
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> JsonData.onPlayerConnect(handler.field_14140));

        // Assimilation d'une tête
        UseItemCallback.EVENT.register((player, world, hand) -> {
            // Only the head item type is handled. Any other item falls through to the return at
            // the end unchanged.
            class_1799 stack = player.method_5998(hand);
            if (stack.method_7909() == class_1802.field_8575) {
                // The component read here is the same one `givehead` writes. A head given by that
                // command can therefore be used to take on that profile.
                class_9296 profileComponent = stack.method_58694(class_9334.field_49617);
                class_3218 serverWorld = (class_3218) player.method_73183();
                net.minecraft.server.MinecraftServer minecraftServer = serverWorld.method_8503();
                // The resolver comes from the server instance reached through the player's world,
                // which is then cast to `class_3218`.
                class_11755 resolver = minecraftServer.method_73550().comp_4624();
                if (profileComponent != null) {
                // Resolution is asynchronous. The disguise request uses the resolved profile's
                // UUID, with `decrease` set and this stack passed, so one head is used up only
                // when the disguise succeeds.
                profileComponent.method_73306(resolver).thenAccept(gameProfile -> {
                    if (gameProfile != null) {
                    newAsyncDisguise(player, null, gameProfile.id(), true, true, true, stack, null);
                    } else {
                    player.method_7353(getSystemMessage(Kamoof.ERROR), false);
                    }
                });
                } else {
                player.method_7353(getSystemMessage(Kamoof.ERROR), false);
                }
            }
            // This return happens for every item, and before the asynchronous resolution above
            // completes.
            return class_1269.field_5811;
        });
    }

    /**
     * Reads the version from this mod's metadata in Fabric Loader. It falls back to "unknown" when
     * no container is registered under `MOD_ID`.
     */
    public static String getModVersion() {
        return FabricLoader.getInstance()
                .getModContainer(MOD_ID)
                .map(mod -> mod.getMetadata().getVersion().getFriendlyString())
                .orElse("unknown");
    }

    /**
     * Builds one line per property value, formatted as `key=<key>, property=<value>`. A key with
     * several values gives several lines. The text is both printed to standard output and
     * returned.
     */
    public String debug(class_1657 playerEntity) {
        GameProfile profile = playerEntity.method_7334();
        PropertyMap properties = profile.properties();

        StringBuilder sb = new StringBuilder();
        for (String key : properties.keySet()) {
            for (Property prop : properties.get(key)) {
                sb.append("key=").append(key).append(", property=").append(prop.toString()).append("\n");
            }
        }
        String debug = sb.toString();
        System.out.println(debug);
        return debug;
    }

    /**
     * `name` or `uuid` selects the lookup, and `uuid` wins when both are given. `refresh` re-sends
     * the player, and `message` chooses whether to report. A non-null `context` sends reports to
     * the command source instead of the player, and `decrease` with `itemStack` consumes one item
     * on success.
     */
    public static void newAsyncDisguise(class_1657 playerEntity, String name, UUID uuid, boolean refresh, boolean message, boolean decrease, class_1799 itemStack, CommandContext<class_2168> context) {
        class_3218 serverWorld = (class_3218) playerEntity.method_73183();
        net.minecraft.server.MinecraftServer minecraftServer = serverWorld.method_8503();
        // Reports a failure immediately when neither identifier is given, using the same channel
        // choice as the rest of the method.
        if(name == null && uuid == null) {
            if(message) {
                if(context == null) {
                    playerEntity.method_7353(getSystemMessage(Kamoof.ERROR), false);
                } else {
                    context.getSource().method_9213(class_2561.method_43471("command.failed"));
                }
            }
        }
        // The profile lookup runs in `supplyAsync` on the common pool, away from the server
        // thread. Both branches return an `Optional`, which the next stage checks.
        CompletableFuture.supplyAsync(() -> {
            if (uuid != null) {
                return minecraftServer.method_73550().comp_4624().method_73290(uuid);
            } else {
                return minecraftServer.method_73550().comp_4624().method_73289(name);
            }
        }).thenAcceptAsync(gameProfileOpt -> minecraftServer.execute(() -> {
            // Everything that touches the player happens inside `minecraftServer.execute`, so the
            // profile swap, map update and packets are handed back to the server's executor.
            gameProfileOpt.ifPresent(gameProfile -> {
                // The new profile keeps the player's own UUID, the same value used as the map key.
                // Only the looked-up name and properties are taken from the target.
                GameProfile newGameProfile = new GameProfile(
                        playerEntity.method_5667(),
                        gameProfile.name(),
                        gameProfile.properties()
                );

                // The current disguise is removed first, quietly and without a refresh. The
                // `method_7334` read just below then captures the real profile rather than an
                // earlier fake one as the entry's real side.
                undisguise(playerEntity, false, false, null);

                // The real profile and the new one are different objects, so `isDisguise` reports
                // true from here on.
                disguised.put(
                        playerEntity.method_5667(),
                        new Disguise(
                                playerEntity.method_7334(),
                                newGameProfile
                        )
                );

                // The target's UUID and name are stored, not the player's. `undisguise` above has
                // already removed the previous stored entry.
                JsonData.addDisguise(playerEntity.method_5667(), gameProfile.id(), gameProfile.name());
                ((PlayerEntityAccessor) playerEntity).setProfile(newGameProfile);

                // The profile is swapped before `refresh`, so the packets it sends carry the new
                // name and properties.
                if (refresh) refresh(playerEntity);
                if (message) {
                    if (context == null) {
                        playerEntity.method_7353(getSystemMessage(Kamoof.DISGUISE, gameProfile.name()), false);
                    } else {
                        context.getSource().method_9226(() -> Kamoof.getSystemMessage(Kamoof.DISGUISE, gameProfile.name()), false);
                    }
                }
                // The stack is consumed only inside the success branch. A failed lookup leaves the
                // head in hand.
                if (decrease && itemStack != null) itemStack.method_57008(1, playerEntity);
            });

            // An empty lookup result produces no disguise and only an error report, and only when
            // `message` is set.
            if (gameProfileOpt.isEmpty() && message) {
                if (context == null) {
                    playerEntity.method_7353(getSystemMessage(Kamoof.ERROR), false);
                } else {
                    context.getSource().method_9213(class_2561.method_43471("command.failed"));
                }
            }
        }));
    }

    /**
     * Two-step path over HTTP: it resolves a name to a UUID and canonical name, then hands both to
     * the three-key overload, which fetches the signed textures. Failures anywhere in the chain
     * end in the single `exceptionally` handler.
     */
    @Deprecated
    public static void asyncDisguise(class_1657 playerEntity, String name, boolean refresh, boolean message, boolean decrease, class_1799 itemStack, CommandContext<class_2168> context) {
        if(name == null) {
            if(message) {
                if(context == null) {
                    playerEntity.method_7353(getSystemMessage(Kamoof.ERROR), false);
                } else {
                    context.getSource().method_9213(class_2561.method_43471("command.failed"));
                }
            }
            return;
        }
        // A new `HttpClient` is created on each call. The request has a 5-second timeout, after
        // which the future completes exceptionally.
        HttpClient httpClient = HttpClient.newHttpClient();
        String url = "https://api.mojang.com/users/profiles/minecraft/" + name;

        HttpRequest request = HttpRequest.newBuilder()
                .uri(URI.create(url))
                .timeout(Duration.ofSeconds(5))
                .GET()
                .build();

        httpClient.sendAsync(request, HttpResponse.BodyHandlers.ofString())
                .thenApply(response -> {
                    // A 204 status, or a body without the `"id" : "` marker, throws. Because the
                    // split just below expects that exact spacing, a body that formats the key
                    // differently is also treated as "not found".
                    if(response.statusCode() == 204 || !response.body().contains("\"id\" : \"")) {
                        throw new RuntimeException("Player not found : " + name);
                    }
                    String responseBody = response.body();
                    // Takes the text between the first `"id" : "` and the next quote, which is the
                    // compact 32-character hex form with no dashes.
                    String rawId = responseBody.split("\"id\" : \"")[1].split("\"")[0];
                    // Inserts dashes at offsets 8, 12, 16 and 20 so `UUID.fromString` accepts it.
                    // For example, `0123456789abcdef0123456789abcdef` becomes
                    // `01234567-89ab-cdef-0123-456789abcdef`. A shorter id makes `substring`
                    // throw, and that throw is caught by `exceptionally`.
                    UUID updatedUuid = UUID.fromString(rawId.substring(0, 8) + "-" +
                            rawId.substring(8, 12) + "-" +
                            rawId.substring(12, 16) + "-" +
                            rawId.substring(16, 20) + "-" +
                            rawId.substring(20));
                    // The name split uses a whitespace-tolerant regex, unlike the id split above.
                    // It returns the name as the service spells it, which can differ in case from
                    // what the user typed.
                    String updatedName = responseBody.split("\"name\"\\s*:\\s*\"")[1].split("\"")[0];
                    return new AbstractMap.SimpleEntry<>(updatedUuid, updatedName);
                })
                .thenAccept(entry -> {
                    // Entry key and value are the UUID and the name, and are passed in that order
                    // to the three-key overload.
                    asyncDisguise(playerEntity, entry.getValue(), entry.getKey(), refresh, message, decrease, itemStack, context);
                })
                .exceptionally(e -> {
                    // This handler also catches exceptions thrown inside the `thenAccept` stage,
                    // not only failed HTTP responses. It reports once and prints the stack trace.
                    if(message) {
                        if(context == null) {
                            playerEntity.method_7353(getSystemMessage(Kamoof.ERROR), false);
                        } else {
                            context.getSource().method_9213(class_2561.method_43471("command.failed"));
                        }
                    }
                    e.printStackTrace();
                    return null;
                });
    }

    /**
     * UUID-only path that looks up the current name for the UUID, then calls the three-key
     * overload with both.
     */
    @Deprecated
    public static void asyncDisguise(class_1657 playerEntity, UUID uuid, boolean refresh, boolean message, boolean decrease, class_1799 itemStack, CommandContext<class_2168> context) {
        if(uuid == null) {
            if(message) {
                if(context == null) {
                    playerEntity.method_7353(getSystemMessage(Kamoof.ERROR), false);
                } else {
                    context.getSource().method_9213(class_2561.method_43471("command.failed"));
                }
            }
            return;
        }
        HttpClient httpClient = HttpClient.newHttpClient();
        // `uuid.toString()` yields the dashed form, which is appended directly to the profile
        // path.
        String url = "https://sessionserver.mojang.com/session/minecraft/profile/" + uuid.toString();

        HttpRequest request = HttpRequest.newBuilder()
                .uri(URI.create(url))
                .timeout(Duration.ofSeconds(5))
                .GET()
                .build();

        httpClient.sendAsync(request, HttpResponse.BodyHandlers.ofString())
                .thenApply(response -> {
                    // Unlike the name lookup, only the exact `"name" : "` spacing is accepted
                    // here, both for the check and for the split that follows.
                    if(response.statusCode() == 204 || !response.body().contains("\"name\" : \"")) {
                        throw new RuntimeException("Player not found : " + uuid.toString());
                    }
                    return response.body().split("\"name\" : \"")[1].split("\"")[0];
                })
                .thenAccept(name -> {
                    // The fetched name and the original UUID go to the overload that retrieves
                    // signed textures.
                    asyncDisguise(playerEntity, name, uuid, refresh, message, decrease, itemStack, context);
                })
                .exceptionally(e -> {
                    if(message) {
                        if(context == null) {
                            playerEntity.method_7353(getSystemMessage(Kamoof.ERROR), false);
                        } else {
                            context.getSource().method_9213(class_2561.method_43471("command.failed"));
                        }
                    }
                    e.printStackTrace();
                    return null;
                });
    }

    /**
     * Final HTTP step: it fetches the profile with `unsigned=false`, so the body carries a
     * `signature` next to the texture `value`. It builds a one-entry `textures` property map from
     * them and applies it like `newAsyncDisguise` does, but without clearing an earlier disguise
     * first.
     */
    @Deprecated
    public static void asyncDisguise(class_1657 playerEntity, String name, UUID uuid, boolean refresh, boolean message, boolean decrease, class_1799 itemStack, CommandContext<class_2168> context) {
        if(uuid == null || name == null) {
            if(message) {
                if(context == null) {
                    playerEntity.method_7353(getSystemMessage(Kamoof.ERROR), false);
                } else {
                    context.getSource().method_9213(class_2561.method_43471("command.failed"));
                }
            }
            return;
        }
        HttpClient httpClient = HttpClient.newHttpClient();
        // The query parameter asks for signed properties. The signature is extracted below and
        // passed as the `Property`'s third argument.
        String url = "https://sessionserver.mojang.com/session/minecraft/profile/" + uuid.toString() + "?unsigned=false";

        HttpRequest request = HttpRequest.newBuilder()
            .uri(URI.create(url))
            .timeout(Duration.ofSeconds(5))
            .GET()
            .build();

        httpClient.sendAsync(request, HttpResponse.BodyHandlers.ofString())
            .thenApply(response -> {
                if(response.statusCode() == 204 || !response.body().contains("\"name\" : \"")) {
                    throw new RuntimeException("Player not found : " + uuid.toString());
                }
                String body = response.body();
                // Each split takes the first quoted string after the key, allowing any whitespace
                // around the colon. A missing key makes index `[1]` throw, and the handler below
                // reports that throw.
                String value = body.split("\"value\"\\s*:\\s*\"")[1].split("\"")[0];
                String signature = body.split("\"signature\"\\s*:\\s*\"")[1].split("\"")[0];
                return new String[]{value, signature};
            })
            .thenAccept(properties -> {
                // Guards the array before indexing. Value and signature are then checked
                // separately below.
                if (properties == null) {
                    if(message) {
                        if(context == null) {
                            playerEntity.method_7353(getSystemMessage(Kamoof.ERROR), false);
                        } else {
                            context.getSource().method_9213(class_2561.method_43471("command.failed"));
                        }
                    }
                    return;
                }
                final String value = properties[0];
                final String signature = properties[1];

                if(value != null && signature != null) {
                    // The map holds exactly one multimap entry under `textures`, so any other
                    // properties of the target's profile are not carried over on this path.
                    PropertyMap propertymap = new PropertyMap(
                        ImmutableMultimap.of(
                            "textures",
                            new Property("textures", value, signature)
                        )
                    );

                    // The real profile comes from the existing map entry, which `getdisguised`
                    // creates from the current profile if absent. Its UUID becomes the id of the
                    // new profile.
                    final GameProfile originalGameProfile = getdisguised(playerEntity).getRealProfile();
                    final GameProfile newGameProfile = new GameProfile(
                            originalGameProfile.id(),
                            name,
                            propertymap
                    );

                    // Replaces the whole entry, pairing the remembered real profile with the new
                    // fake.
                    disguised.put(playerEntity.method_5667(), new Disguise(originalGameProfile, newGameProfile));

                    JsonData.addDisguise(playerEntity.method_5667(), uuid, name);
                    ((PlayerEntityAccessor) playerEntity).setProfile(newGameProfile);

                    if(refresh) refresh(playerEntity);
                    if(message) {
                        if(context == null) {
                            playerEntity.method_7353(getSystemMessage(Kamoof.DISGUISE, name), false);
                        } else {
                            context.getSource().method_9226(() -> Kamoof.getSystemMessage(Kamoof.DISGUISE, name), false);
                        }
                    }
                    // Same rule as in `newAsyncDisguise`: one item is consumed only after a
                    // successful swap.
                    if(decrease) if(itemStack != null) itemStack.method_57008(1, playerEntity);
                } else {
                    if(message) {
                        if(context == null) {
                            playerEntity.method_7353(getSystemMessage(Kamoof.ERROR), false);
                        } else {
                            context.getSource().method_9213(class_2561.method_43471("command.failed"));
                        }
                    }
                }
            })
            .exceptionally(e -> {
                if(message) {
                    if(context == null) {
                        playerEntity.method_7353(getSystemMessage(Kamoof.ERROR), false);
                    } else {
                        context.getSource().method_9213(class_2561.method_43471("command.failed"));
                    }
                }
                e.printStackTrace();
                return null;
            });
    }

    /**
     * Restores the real profile saved in the map and optionally refreshes and reports. It then
     * persists the removal. The `refresh`, `message` and `context` flags work as in
     * `newAsyncDisguise`.
     */
    public static void undisguise(class_1657 playerEntity, boolean refresh, boolean message, CommandContext<class_2168> context) {
        // Checks only key presence, not whether a disguise is active. A player whose entry already
        // pairs the same profile takes this branch and is "undisguised" again.
        if(disguised.containsKey(playerEntity.method_5667())) {
            // `getdisguised` is safe to use here because the key is known to exist, so it does not
            // insert a new entry.
            final GameProfile realGameProfile = getdisguised(playerEntity).getRealProfile();
            ((PlayerEntityAccessor) playerEntity).setProfile(realGameProfile);

            if(refresh) refresh(playerEntity);
            if(message) {
                if(context != null) {
                    context.getSource().method_9226(() -> getSystemMessage(Kamoof.UNDISGUISE), false);
                } else {
                    playerEntity.method_7353(getSystemMessage(Kamoof.UNDISGUISE), false);
                }
            }
            // The entry is overwritten rather than removed, and both sides are the same object.
            // `isDisguise` then returns false, while `containsKey` above stays true for this
            // player.
            disguised.put(playerEntity.method_5667(), new Disguise(realGameProfile, realGameProfile));
            // Clears the stored disguise so the join handler does not apply it again.
            JsonData.removeDisguise(playerEntity.method_5667());
        } else {
            // The no-entry branch sends a different failure text depending on the channel. The
            // command source gets the generic `command.failed` key, and the player gets the mod's
            // error text.
            if(message) {
                if(context != null) {
                    context.getSource().method_9213(class_2561.method_43471("command.failed"));
                } else {
                    playerEntity.method_7353(getSystemMessage(Kamoof.ERROR), false);
                }
            }
        }
    }

    /**
     * Re-sends the player after a profile change. It first updates the player list for everyone,
     * then every viewer that already tracks the entity, then the player's own client state, all in
     * the world the player is currently in.
     */
    private static void refresh(class_1657 playerEntity) {
        class_3218 serverWorld = (class_3218) playerEntity.method_73183();
        net.minecraft.server.MinecraftServer minecraftServer = serverWorld.method_8503();
        class_3324 playerManager = minecraftServer.method_3760();
        class_3222 serverPlayerEntity = (class_3222) playerEntity;
        // Two player-manager broadcasts: the first is built from the player's UUID and the second
        // from the player entity. Both go out before the per-viewer packets below, so viewers get
        // the updated list before the entity is re-sent.
        playerManager.method_14581(new class_7828(List.of(serverPlayerEntity.method_5667())));
        playerManager.method_14581(class_2703.method_43886(List.of(serverPlayerEntity)));
        // The tracker is looked up by the disguised player's entity id on each pass, and the loop
        // body runs once for each player in the same world.
        for(class_3222 player : serverWorld.method_18456()) {
            class_3215 serverChunkManager = serverWorld.method_14178();
            ServerChunkLoadingManagerAccessor serverChunkLoadingManagerAccessor = ((ServerChunkLoadingManagerAccessor) serverChunkManager.field_17254);
            // `getEntityTrackers` is read through the mixin accessor and indexed by the entity id,
            // and the tracker's entry is taken next.
            EntityTrackerAccessor tracker = ((EntityTrackerAccessor) serverChunkLoadingManagerAccessor.getEntityTrackers().get(playerEntity.method_5628()));
            class_3231 entityTrackerEntry = tracker.getEntry();
            if(player != playerEntity && tracker != null) {
                // Only viewers whose connection is in the tracker's listener set are updated.
                // Players that cannot currently see this entity are skipped.
                if(tracker.getListeners().contains(player.field_13987)) {
                    // Each viewer gets a packet built from a one-element array holding this
                    // entity's id. Then the packets that `method_18757` emits for that viewer are
                    // collected and sent together in one `class_8042` bundle.
                    player.field_13987.method_14364(new class_2716(new int[] {playerEntity.method_5628()}));
                    List<class_2596<? super class_2602>> list = new ArrayList<>();
                    entityTrackerEntry.method_18757(player, list::add);
                    player.field_13987.method_14364(new class_8042(list));
                }
            }
        }
        // World properties are read once and used for the second self-packet. The first
        // self-packet carries the byte 3 alongside the player's data for this world.
        class_5217 worldProperties = serverWorld.method_8401();
        serverPlayerEntity.field_13987.method_14364(
                new class_2724(serverPlayerEntity.method_52374(serverWorld), (byte)3)
        );
        serverPlayerEntity.field_13987.method_14364(
                new class_2632(worldProperties.method_207(), worldProperties.method_197())
        );
        playerManager.method_14576(serverPlayerEntity);
        serverWorld.method_18770(serverPlayerEntity, class_1297.class_5529.field_27002);
        ((EntityInvoker) serverPlayerEntity).invokeUnsetRemoved();
        serverPlayerEntity.method_51468(serverWorld);
        // The remaining calls act on the refreshed player only. The connection call passes the
        // player's three coordinates and two angles unchanged, so the player's position does not
        // move.
        serverPlayerEntity.field_13987.method_14363(serverPlayerEntity.method_23317(), serverPlayerEntity.method_23318(), serverPlayerEntity.method_23321(), serverPlayerEntity.method_36454(), serverPlayerEntity.method_36455());
        serverPlayerEntity.field_13987.method_14372();
        serverWorld.method_18769(serverPlayerEntity);
        serverPlayerEntity.field_13987.method_14364(new class_2696(serverPlayerEntity.method_31549()));
        playerManager.method_14606(serverPlayerEntity, serverWorld);
        playerManager.method_14594(serverPlayerEntity);
        playerManager.method_60598(serverPlayerEntity);
        // Ends with a server-wide call once the player-manager updates above have been sent.
        minecraftServer.method_3856();
    }

    /**
     * Maps a one-byte code to chat text. It starts from the error text, so any code without its
     * own case, or whose case has an empty body, returns that error text.
     */
    public static class_2561 getSystemMessage(byte message) {
        class_2561 text = class_2561.method_30163("D\u00e9sol\u00e9, une erreur s'est produite");
        // Namespaced id `kamoof:pact` used by both pact texts' click actions. The payloads "1" and
        // "2" tell the two pacts apart for whatever handles that id.
        class_2960 customId = class_2960.method_60655(MOD_ID, "pact");
        switch(message) {
            case Kamoof.ERROR:
                text = class_2561.method_30163("D\u00e9sol\u00e9, une erreur s'est produite");
                break;
            case Kamoof.DISCORD:
                // The URI constructor declares `URISyntaxException`. On failure the text falls
                // back to the error text rather than sending a broken link.
                try {
                    URI discordURL = new URI("https://discord.gg/example");
                    text = class_2561.method_43470("Rejoignez notre Discord\n")
                        .method_27694(style -> style.method_10977(class_124.field_1068))
                        .method_10852(class_2561.method_43470("https://discord.gg/example")
                            .method_27694(style ->
                                style.method_10977(class_124.field_1075)
                                    .method_30938(true)
                                    .method_10958(new class_2558.class_10608(discordURL))
                            )
                        );
                } catch (URISyntaxException e) {
                    text = class_2561.method_30163("D\u00e9sol\u00e9, une erreur s'est produite");
                }
                break;
            case Kamoof.RELOAD_CONFIG:
                text = class_2561.method_43470("La configuration a \u00e9t\u00e9 recharg\u00e9e. Pour un rechargement complet, il est n\u00e9cessaire de red\u00e9marrer le serveur.");
                break;
            case Kamoof.STRUCTURE :
                text = class_2561.method_30163("La structure a \u00e9t\u00e9 plac\u00e9e");
                break;
            case Kamoof.UNDISGUISE :
                text = class_2561.method_30163("Ton d\u00e9guisement a bien \u00e9t\u00e9 retir\u00e9");
                break;
            case Kamoof.UNDISGUISE_FAIL :
                text = class_2561.method_30163("Tu n'as pas de d\u00e9guisement");
                break;
            case Kamoof.INVALID_USERNAME:
                text = class_2561.method_30163("Nom d'utilisateur invalide");
                break;
            case Kamoof.PACT_TEXT_1:
                // The clickable part carries the `kamoof:pact` id with payload "1", plus a hover
                // text. The same layout appears in `PACT_TEXT_2` with payload "2".
                Optional<class_2520> payload1 = Optional.of(class_2519.method_23256("1"));
                text = class_2561.method_43470("Pacte Ensanglant\u00e9\n\n")
                    .method_27694(style -> style
                        .method_10977(class_124.field_1079)
                    )
                    .method_10852(class_2561.method_43470("Ce pacte te permet d'augmenter ta vie de ")
                        .method_27694(style -> style
                            .method_10977(class_124.field_1061)
                        )
                    )
                    .method_10852(class_2561.method_43470("5 ")
                        .method_27694(style -> style
                            .method_10977(class_124.field_1079)
                            .method_10982(true)
                        )
                    )
                    .method_10852(class_2561.method_43470("c\u0153urs t'es propos\u00e9, mais ta prochaine mort te co\u00fbtera 3 t\u00eates...\n")
                        .method_27694(style -> style
                            .method_10977(class_124.field_1061)
                        )
                    )
                    .method_10852(class_2561.method_43470("Vas-tu l'accepter ?\n\n")
                        .method_27694(style -> style
                            .method_10977(class_124.field_1079)
                            .method_10982(true)
                        )
                    )
                    .method_10852(class_2561.method_43470("[Accepter le pacte]")
                        .method_27694(style -> style
                            .method_10977(class_124.field_1061)
                            .method_10982(true)
                            .method_10949(new class_2568.class_10613(class_2561.method_43470("Clique pour accepter ce pacte")
                                .method_27694(s -> s.method_10977(class_124.field_1064))
                            ))
                            .method_10958(new class_2558.class_11506(customId, payload1))
                        )
                    );
                break;
            case Kamoof.PACT_TEXT_2:
                Optional<class_2520> payload2 = Optional.of(class_2519.method_23256("2"));
                text = class_2561.method_43470("Pacte Oubli\u00e9\n\n")
                    .method_27694(style -> style
                            .method_10977(class_124.field_1063)
                    )
                    .method_10852(class_2561.method_43470("Ce pacte te permet de ne ")
                            .method_27694(style -> style
                                    .method_10977(class_124.field_1080)
                            )
                    )
                    .method_10852(class_2561.method_43470("pas laisser de t\u00eate ")
                            .method_27694(style -> style
                                    .method_10977(class_124.field_1063)
                                    .method_10982(true)
                            )
                    )
                    .method_10852(class_2561.method_43470("derri\u00e8re toi \u00e0 ta mort, cependant durant le restant de cette vie tu seras plus faible\n")
                            .method_27694(style -> style
                                    .method_10977(class_124.field_1080)
                            )
                    )
                    .method_10852(class_2561.method_43470("Vas-tu l'accepter ?\n\n")
                            .method_27694(style -> style
                                    .method_10977(class_124.field_1063)
                                    .method_10982(true)
                            )
                    )
                    .method_10852(class_2561.method_43470("[Accepter le pacte]")
                            .method_27694(style -> style
                                    .method_10977(class_124.field_1063)
                                    .method_10982(true)
                                    .method_10949(new class_2568.class_10613(class_2561.method_43470("Clique pour accepter ce pacte")
                                            .method_27694(s -> s.method_10977(class_124.field_1064))
                                    ))
                                    .method_10958(new class_2558.class_11506(customId, payload2))
                            )
                    );
                break;
            case Kamoof.PACT_1:
                text = class_2561.method_43470("Tu as accept\u00e9 le pacte, voici ton d\u00fb, ")
                        .method_27694(style -> style
                                .method_10977(class_124.field_1061)
                        )
                        .method_10852(class_2561.method_43470("5 ")
                                .method_27694(style -> style
                                        .method_10977(class_124.field_1061)
                                        .method_10982(true)
                                )
                        )
                        .method_10852(class_2561.method_43470("c\u0153urs suppl\u00e9mentaires, enfin, ")
                                .method_27694(style -> style
                                        .method_10977(class_124.field_1061)
                                )
                        )
                        .method_10852(class_2561.method_43470("jusqu'\u00e0 ta prochaine mort.")
                                .method_27694(style -> style
                                        .method_10977(class_124.field_1079)
                                        .method_10982(true)
                                )
                        );
                break;
            case Kamoof.PACT_2:
                text = class_2561.method_43470("Tu as accept\u00e9 le pacte, voici ton d\u00fb, ")
                    .method_27694(style -> style
                        .method_10977(class_124.field_1080)
                    )
                    .method_10852(class_2561.method_43470("ta protection contre la d\u00e9capitation, ")
                        .method_27694(style -> style
                            .method_10977(class_124.field_1063)
                            .method_10982(true)
                        )
                    )
                    .method_10852(class_2561.method_43470("enfin, ")
                        .method_27694(style -> style
                            .method_10977(class_124.field_1080)
                        )
                    )
                    .method_10852(class_2561.method_43470("jusqu'\u00e0 ta prochaine mort.")
                            .method_27694(style -> style
                                    .method_10977(class_124.field_1063)
                                    .method_10982(true)
                            )
                    );
                break;
            case Kamoof.PACT_1_ON_DEATH:
                text = class_2561.method_43470("Tu as perdu les effets de ton pacte, si tu es capable de mourir avec ce don, alors peut-\u00eatre que tu n'es pas ")
                    .method_27694(style -> style
                        .method_10977(class_124.field_1061)
                    )
                    .method_10852(class_2561.method_43470("m\u00e9ritant de ce pouvoir")
                        .method_27694(style -> style
                                .method_10977(class_124.field_1079)
                                .method_10982(true)
                        )
                    );
                break;
            case Kamoof.PACT_2_ON_DEATH:
                text = class_2561.method_43470("Tu as perdu les effets de ton pacte, mais ")
                    .method_27694(style -> style
                        .method_10977(class_124.field_1080)
                    )
                    .method_10852(class_2561.method_43470("tu n'as pas laiss\u00e9 de t\u00eate")
                            .method_27694(style -> style
                                    .method_10977(class_124.field_1063)
                                    .method_10982(true)
                            )
                    );
                break;
            case Kamoof.ON_DEATH:
                text = class_2561.method_43470("Tu as perdu ton d\u00e9guisement en mourrant")
                    .method_27694(style ->
                        style.method_10977(class_124.field_1061)
                );
                break;
            // `TOGGLE`, `DISGUISE` and (below) `ALL_MACE_CRAFTED` need an argument, so this
            // overload leaves the default error text for them. Callers must use the two-argument
            // overload for those codes.
            case Kamoof.TOGGLE:
                break;
            case Kamoof.DISGUISE:
                break;
            case Kamoof.RITUAL:
                text = class_2561.method_30163("Le rituel a commenc\u00e9");
                break;
            case Kamoof.RITUAL_DONE:
                text = class_2561.method_43470("Le Pacte des t\u00eates a \u00e9t\u00e9 achev\u00e9. CRAIGNEZ SON POUVOIR SI VOUS L'OSEZ !!")
                    .method_27694(style -> style.method_10977(class_124.field_1079));
                break;
            case Kamoof.RITUAL_FAIL:
                text = class_2561.method_30163("Le rituel n'est pas plac\u00e9");
                break;
            case Kamoof.ALL_MACE_CRAFTED:
                break;
        }
        return text;
    }

    /**
     * Argument-carrying messages. Only `TOGGLE`, `DISGUISE` and `ALL_MACE_CRAFTED` are handled,
     * and every other code returns the error text. `arg` is inserted as literal text, so it is
     * never treated as a translation key.
     */
    public static class_2561 getSystemMessage(byte message, String arg) {
        class_2561 text = class_2561.method_30163("D\u00e9sol\u00e9, une erreur s'est produite");
        switch(message) {
            case Kamoof.TOGGLE :
                text = class_2561.method_43470("Le mod est d\u00e9sormais " + arg + ".");
                break;
            case Kamoof.DISGUISE :
                // The last segment runs `/undisguise` when clicked, which relies on the top-level
                // alias registered in `onInitializeServer`.
                text = class_2561.method_43470("Tu es maintenant d\u00e9guis\u00e9 en ")
                .method_27694(style -> 
                    style.method_10977(class_124.field_1068)
                )
                .method_10852(class_2561.method_43470(arg)
                    .method_27694(style -> style
                        .method_10977(class_124.field_1054)
                    )
                )
                .method_10852(class_2561.method_43470("\n")
                    .method_27694(style -> 
                        style.method_10977(class_124.field_1068)
                    )
                )
                .method_10852(class_2561.method_43470("Clique ici pour retirer ton d\u00e9guisement ou utilise la commande /undisguise")
                    .method_27694(style -> 
                        style.method_10977(class_124.field_1075)
                            .method_30938(true)
                            .method_10958(new class_2558.class_10609("/undisguise"))
                    )
                );
                break;
            // `arg` is the maximum count as text. For example, passing "3" ends the sentence with
            // "3 exemplaire(s)".
            case Kamoof.ALL_MACE_CRAFTED :
                text = class_2561.method_43470("Tu as craft\u00e9 une masse, le maximum possible est de " + arg + " exemplaire(s)")
                    .method_27694(style ->
                        style.method_10977(class_124.field_1060));
                break;
        }
        return text;
    }

    /**
     * Returns the player's entry, creating one on first use that pairs the current profile with
     * itself. The result is never null, and the call may add a map key as a side effect.
     */
    public static Disguise getdisguised(class_1657 playerEntity) {
        GameProfile gameProfile = playerEntity.method_7334();
        // Whatever profile the player has when first seen becomes their "real" profile. Callers
        // such as `newAsyncDisguise` run `undisguise` before reading the profile, so a fake one is
        // not captured.
        disguised.putIfAbsent(playerEntity.method_5667(), new Disguise(gameProfile, gameProfile));
        return disguised.get(playerEntity.method_5667());
    }

    /**
     * Uses object identity, not `equals`. It is true only after a disguise stores two different
     * profile objects, and false for a fresh entry or after `undisguise` stores the same object
     * twice.
     */
    public static boolean isDisguise(class_1657 playerEntity) {
        // Both calls return the same entry. The first creates it if missing, so the second only
        // reads.
        if(getdisguised(playerEntity).getRealProfile() != getdisguised(playerEntity).getFakeProfile()) {
            return true;
        }
        return false;
    }

    /**
     * Builds the written-book content used by `/kamoof pact`. It has one title, an author string,
     * and two pages taken from the two pact texts. The `resolved` flag is passed through
     * unchanged.
     */
    public static class_9302 getWrittenBookContentComponent(boolean resolved) {
        class_9262<String> title = class_9262.method_57137("\u00a74Pacte D\u00e9moniaque");
        class_9262<class_2561> page1 = class_9262.method_57137(getSystemMessage(Kamoof.PACT_TEXT_1));
        class_9262<class_2561> page2 = class_9262.method_57137(getSystemMessage(Kamoof.PACT_TEXT_2));
        List<class_9262<class_2561>> pages = List.of(page1, page2);

        // The two pages follow the order `PACT_TEXT_1` then `PACT_TEXT_2`. The title and author
        // strings carry section-sign formatting codes, and 0 is passed as the third argument.
        return new class_9302(title, "\u00a7cLucifer", 0, pages, resolved);
    }
}
