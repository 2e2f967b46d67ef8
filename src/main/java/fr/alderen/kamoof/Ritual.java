package fr.alderen.kamoof;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import fr.alderen.kamoof.config.JsonConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_11755;
import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2247;
import net.minecraft.class_2257;
import net.minecraft.class_2338;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2631;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_7157;
import net.minecraft.class_7225;
import net.minecraft.class_7924;
import net.minecraft.class_9296;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

public class Ritual
{
    // Stores actions to be executed at specific ticks
    public static Map<Long, List<Runnable>> scheduledActions = new HashMap<>();
    // Indicates whether the ritual is currently being performed
    public static boolean performingRitual = false; 

    /**
     * Set by phase2 and phase2bis respectively. Whichever of the two finishes second sees both
     * flags true and starts phase3, so both must be reset before each run.
     */
    private static boolean phase2finished = false;
    private static boolean phase2bisfinished = false; 
    /**
     * A cursor shared by every phase: an index into the head list, or the strike counter in
     * phase5. Each phase that walks it resets it before use, and a phase that ends with it past
     * the list leaves it there.
     */
    private static int ref = 0; 

    // Constant parameters for ritual phases
    private static final int HEIGHT = 8; 
    /**
     * This is a time of day within the 0-23999 cycle. phase2 advances the clock until it lands
     * exactly here.
     */
    private static final Long END_TIME_OF_DAY = 14000L;
    /**
     * The time-of-day step per phase2 call. From 1000 it takes 52 steps, about 104 ticks, to reach
     * 14000.
     */
    private static final Long TIME_INCREMENT = 250L;
    /**
     * The tick spacing is shared by the time steps in phase2 and by the strikes in phase5.
     */
    private static final int LIGHTNING_INTERVAL = 2; 
    /**
     * The number of phase5 strikes. It also sets the delay before phase6 in phase4.
     */
    private static final int LIGHTNING_QUANTITY = 11; 
    private static final class_2390 dustEffect = class_2390.field_11188;
    /**
     * The number of points generated for each spawnSphere call.
     */
    private static final int particles = 750; 
    /**
     * This is 0.05, so about one sphere point in twenty uses the second particle type.
     */
    private static final double lavaChance = 0.50 * 0.10; 
    /**
     * The circles around the heads use 1.5 (radius - 0.5). The center circles use 4.25, 4.5 and
     * 7.25. The sphere uses 2.
     */
    private static final int radius = 2; 

    // Ritual-related objects
    private static class_3218 serverWorld;
    /**
     * This point is 4 blocks above the configured ritual block.
     */
    private static class_243 centerPos; 
    private static Long initialTime;
    /**
     * Stored modulo 24000, so phaseFinal restores the time of day but not the day count.
     */
    private static Long initialTimeOfDay;
    private static MinecraftServer minecraftServer;

    // Check if the ritual heads are placed
    public static boolean isRitualPlaced()
    {
        // Returns true if ritual structure exists in the configuration
        if (JsonConfig.config.ritual != null && JsonConfig.config.ritual.x != null && JsonConfig.config.ritual.y != null && JsonConfig.config.ritual.z != null && JsonConfig.config.ritual.dimension != null)
            return true;
        else
            return false;
    }

    // Handles sound effect when a head is placed
    public static void onPlaceHead(class_2338 pos, class_3218 world)
    {
        // The sound and the start check happen only for the nine configured positions in the
        // configured world.
        if (isHeadLocation(pos, world)) // Check if the head is part of the ritual structure
        {
            // The sound plays at the placed block's position.
            world.method_43128(null, pos.method_46558().method_10216(), pos.method_46558().method_10214(), pos.method_46558().method_10215(), class_3417.field_19197, class_3419.field_15256, 0.2F, 1.0F);
            // Every qualifying placement rechecks the whole structure. The ritual starts from
            // whichever placement completes it.
            checkRitualStart(world.method_8503()); // Check if the ritual can start
        }
    }

    // Determines if a given position and world correspond to a ritual head location
    private static boolean isHeadLocation(class_2338 pos, class_3218 world)
    {
        // A null position or world never counts as a ritual location.
        if (pos == null || world == null)
        {
            return false;
        }
        // Check if the position is in the list of ritual head positions and within the ritual dimension
        List<class_2338> ritualHeadPositions = getRitualHeadPositions();
        // The world is compared by identity with the one resolved from the configured dimension
        // id. A position match in another dimension is rejected.
        if (ritualHeadPositions != null && ritualHeadPositions.contains(pos) && getRitualHeadDimension(world.method_8503()) == world)
            return true;
        else
            return false;
        
    }

    // Checks if all heads in the ritual structure are placed and valid, then starts the ritual
    private static void checkRitualStart(MinecraftServer server)
    {
        // This is skipped entirely while a ritual runs, so extra placements cannot start a second
        // one.
        if (isRitualPlaced() && !performingRitual) // Ensure ritual is not already in progress
        {
            // Collect ritual head positions
            List<class_2338> listPos = new ArrayList<>(getRitualHeadPositions());
            // Get the server's player profile resolver
            class_11755 resolver = server.method_73550().comp_4624();
            // One future per head, in the same order as listPos.
            List<CompletableFuture<GameProfile>> futures = new ArrayList<>();
            // Assigned here so the structure check reads from the configured world, not the
            // caller's.
            serverWorld = getRitualHeadDimension(server);
            for (class_2338 pos : listPos)
            {
                // Get the block state of the head
                class_2680 state = serverWorld.method_8320(pos);
                // Verify if the block is a player head
                if (state.method_26204() != class_2246.field_10432)
                    return;
                // Get the block entity at the position
                class_2586 blockEntity = serverWorld.method_8321(pos);
                // Any of the nine positions lacking the expected block or entity aborts silently.
                // All nine must be filled.
                if (blockEntity == null)
                    return;
                if (blockEntity instanceof class_2631 skullBlockEntity)
                {
                    // Get the profile component of the skull
                    class_9296 profileComponent = skullBlockEntity.method_11334();
                    // Request the player profile
                    CompletableFuture<GameProfile> future = profileComponent.method_73306(resolver);
                    // Only positions whose entity is a class_2631 reach this point. Any other
                    // entity type aborts through the else branch.
                    futures.add(future);
                }
                else
                    return;
            }
            // Wait for all profile requests to complete
            CompletableFuture.allOf(futures.toArray(new CompletableFuture[0])).thenRun(() ->
            {
                Set<UUID> uuids = new HashSet<>();
                // allMatch stops at the first UUID that Set.add rejects, so two heads of the same
                // player prevent the start. Profiles that resolve to null are dropped first and
                // never count as duplicates. If every one is null, the stream is empty and
                // allMatch is true.
                boolean allUnique = futures.stream()
                                            .map(CompletableFuture::join)
                                            .filter(Objects::nonNull)
                                            .map(GameProfile::id)
                                            .allMatch(uuids::add);
                if (allUnique)
                    startRitual(server); // Start the ritual if all heads are placed and belong to different players
            }).exceptionally(ex ->
                                {
                                    // Print any exceptions
                                    ex.printStackTrace();
                                    // A failed lookup only prints, and the ritual does not start.
                                    return null;
                                });
        }
    }
    
    // Retrieves the positions of the heads required for the ritual
    private static List<class_2338> getRitualHeadPositions()
    {
        // Index 0 is the center. Indexes 1-8 are the outer ring in angular order, two blocks apart
        // on a radius of about 6. Later phases remove index 0 and rely on this order to link
        // neighbours.
        if (isRitualPlaced()) // Ensure the ritual is placed
            return List.of(new class_2338(0 + JsonConfig.config.ritual.x, 0 + JsonConfig.config.ritual.y, 0 + JsonConfig.config.ritual.z),
                            new class_2338(6 + JsonConfig.config.ritual.x, 0 + JsonConfig.config.ritual.y, 0 + JsonConfig.config.ritual.z),
                            new class_2338(4 + JsonConfig.config.ritual.x, 0 + JsonConfig.config.ritual.y, 4 + JsonConfig.config.ritual.z),
                            new class_2338(0 + JsonConfig.config.ritual.x, 0 + JsonConfig.config.ritual.y, 6 + JsonConfig.config.ritual.z),
                            new class_2338(-4 + JsonConfig.config.ritual.x, 0 + JsonConfig.config.ritual.y, 4 + JsonConfig.config.ritual.z),
                            new class_2338(-6 + JsonConfig.config.ritual.x, 0 + JsonConfig.config.ritual.y, 0 + JsonConfig.config.ritual.z),
                            new class_2338(-4 + JsonConfig.config.ritual.x, 0 + JsonConfig.config.ritual.y, -4 + JsonConfig.config.ritual.z),
                            new class_2338(0 + JsonConfig.config.ritual.x, 0 + JsonConfig.config.ritual.y, -6 + JsonConfig.config.ritual.z),
                            new class_2338(4 + JsonConfig.config.ritual.x, 0 + JsonConfig.config.ritual.y, -4 + JsonConfig.config.ritual.z));
        else
            return null;
    }

    // Determines the dimension where the ritual heads are located
    private static class_3218 getRitualHeadDimension(MinecraftServer server)
    {
        // Ensure the ritual is placed
        if(isRitualPlaced())
        {
            // The dimension id comes from config as text, e.g. "minecraft:overworld".
            String dimensionId = JsonConfig.config.ritual.dimension;
            // Parse the dimension identifier from a string 
            class_2960 dimensionIdentifier = class_2960.method_60654(dimensionId);
            class_5321<class_1937> dimensionKey = class_5321.method_29179(class_7924.field_41223, dimensionIdentifier);
            return server.method_3847(dimensionKey);
        }
        else
            return null;
    }

    // Starts the ritual when all heads are placed and properly configured
    public static void startRitual(MinecraftServer server)
    {
        // Initialize ritual
        serverWorld = getRitualHeadDimension(server);
        // The center is raised 4 blocks. The ±4 offsets in phase4 and spawnSphere measure from
        // this raised point.
        centerPos = (new class_2338(JsonConfig.config.ritual.x, JsonConfig.config.ritual.y + 4, JsonConfig.config.ritual.z)).method_46558();
        initialTime = serverWorld.method_8510();
        // Only the time-of-day part is kept, for the restore in phaseFinal.
        initialTimeOfDay = serverWorld.method_8532() % 24000L;
        minecraftServer = server;
        // Set before anything is scheduled, so any head placement during the sequence is ignored.
        performingRitual = true;
        // Clear any previously scheduled actions
        scheduledActions.clear();
        // phase1bis is queued first for the same tick. It leaves ref at the list size, and phase1,
        // running next, sets ref back to 0 before the line drawing.
        scheduleAction(serverWorld.method_8510() + 1, () -> phase1bis());
        scheduleAction(serverWorld.method_8510() + 1, () -> phase1());
    }
    
    /*
     *  Step 1 of the ritual
     */
    private static void phase1()
    {
        // Applies only when the ritual world is the one returned by method_30002.
        if (serverWorld == minecraftServer.method_30002())
            minecraftServer.method_30002().method_27910(4000, 0, false, false);
        serverWorld.method_60511(null, centerPos.method_10216(), centerPos.method_10214(), centerPos.method_10215(), class_3417.field_39028.get(3), class_3419.field_15256, 0.10f, 0.70f);
        phase2finished = false;
        // Reset here so a previous run's flags cannot trigger phase3 early.
        phase2bisfinished = false;
        // Start the line drawing from the first head
        ref = 0;
        // Both loops start in this tick: phase2 steps the time and phase2bis draws the ring.
        // phase3 waits for both.
        phase2();
        phase2bis();
    }

    // Assigns a protosphere head texture to all the ritual structure kamoof heads
    private static void phase1bis()
    {
        // Collect ritual head positions
        List<class_2338> listPos = new ArrayList<>(getRitualHeadPositions());
        // The command arguments for a skull block with a custom texture
        String input = "minecraft:player_head{profile:{properties:{textures:[\"eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHBzOi8vdGV4dHVyZXMubWluZWNyYWZ0Lm5ldC90ZXh0dXJlL2Y4OTEyYmMxYWQzZGRiZTM5YTE5YjczNGE0MmQ4NTQ4OTY0YmIwYTljZTU4YTUyZjFhNmFlMzcxMjE1MjQifX19\"]}}}";
        // StringReader to parse the input
        StringReader reader = new StringReader(input);
        // Get the registries (needed for block parsing)
        class_7225.class_7874 registries = serverWorld.method_30349();
        // Create a command registry access instance with the registries
        class_7157 registryAccess = class_7157.method_46722(registries, serverWorld.method_45162());
        // The texture string above is parsed like a block argument typed in a command.
        class_2257 argumentType = class_2257.method_9653(registryAccess);
        // Parse the block state from the input string
        class_2247 blockArg;
        // If the string fails to parse, the heads keep their current texture and the ritual still
        // continues.
        try
        {
            blockArg = argumentType.method_9654(reader);
        }
        catch (CommandSyntaxException e)
        {
            e.printStackTrace();
            return;
        }
        // Block update flags
        int flag = 818;
        // Apply the block state to each position
        for (ref = 0 ; ref < listPos.size() ; ref++)
            blockArg.method_9495(serverWorld, listPos.get(ref), flag);
    }

    // Adjusts the world time to gradually reach the set target time of day
    private static void phase2()
    {
        // Check if the time is almost at the target and not beyond
        if ((serverWorld.method_8532() % 24000L) + TIME_INCREMENT > END_TIME_OF_DAY && (serverWorld.method_8532() % 24000L) + TIME_INCREMENT <= END_TIME_OF_DAY + TIME_INCREMENT) // Adjust time if nearly reached the target
        {
            // Only the ritual world is snapped to the exact target. The other worlds keep the last
            // stepped value.
            serverWorld.method_29199(END_TIME_OF_DAY);
            phase2finished = true;
        }
        else
        {
            // The increment is read from the ritual world and applied to all worlds. Starting past
            // 14000, e.g. at 20000, the % 24000 wraps the clock through midnight before it reaches
            // the target.
            for (class_3218 world : minecraftServer.method_3738())
                world.method_29199((serverWorld.method_8532() % 24000L) + TIME_INCREMENT);
            // This reschedules itself every LIGHTNING_INTERVAL ticks until the target window is
            // hit.
            scheduleAction(serverWorld.method_8510() + LIGHTNING_INTERVAL, () -> phase2());
        }
        minecraftServer.method_49749();
        // Resetting both flags here ensures only one of the two checks schedules phase3.
        if (phase2bisfinished == true && phase2finished == true)
        {
            serverWorld.method_43128(null, centerPos.method_10216(), centerPos.method_10214(), centerPos.method_10215(), class_3417.field_14559, class_3419.field_15256, 1.00F, 0.30F);
            scheduleAction(serverWorld.method_8510() + 40, () -> phase3());
            phase2finished = false;
            phase2bisfinished = false;
        }
    }
    
    // Draws a line in the phase 2
    private static void phase2bis()
    {
        // Collect ritual head positions
        List<class_2338> listPos = new ArrayList<>(getRitualHeadPositions());
        // Remove the center
        listPos.remove(0);
        // Add the duplicate
        listPos.add(listPos.get(0));
        // After removing the center and appending the first outer head, the list has 9 entries and
        // 8 segments. Drawing is done once ref reaches 8.
        if (ref >= listPos.size() - 1)
            phase2bisfinished = true;
        else
        {
            // The pre-increment moves ref to the segment's end, which becomes the next call's
            // start. The last segment closes the ring back to the first head.
            drawLine(listPos.get(ref).method_46558(), listPos.get(++ref).method_46558(), 20 /* Number of iterations */);
            // One segment is drawn every 20 ticks, so the full ring takes about 160 ticks.
            if (ref >= listPos.size() - 1)
                phase2bisfinished = true;
            else
                // Continue drawing if more heads remain
                scheduleAction(serverWorld.method_8510() + 20, () -> phase2bis());
        }
        // This duplicates the check in phase2 so that whichever loop ends last triggers phase3.
        if (phase2bisfinished == true && phase2finished == true)
        {
            serverWorld.method_43128(null, centerPos.method_10216(), centerPos.method_10214(), centerPos.method_10215(), class_3417.field_14559, class_3419.field_15256, 1.00F, 0.30F);
            scheduleAction(serverWorld.method_8510() + 40, () -> phase3());
            phase2finished = false;
            phase2bisfinished = false;
        }
    }

    // Draws vertical lines from each ritual head upwards by a fixed height
    private static void phase3()
    {
        // Collect ritual head positions
        List<class_2338> listPos = new ArrayList<>(getRitualHeadPositions());
        // Remove the center
        listPos.remove(0);
        // Add the duplicate
        listPos.add(listPos.get(0));
        // Loop to draw vertical lines for each head position
        for (ref = 0 ; ref < listPos.size() - 1 ;)
        {
            // Draw a line from the current head's top to an elevated point by HEIGHT
            drawLine(listPos.get(ref).method_46558(), listPos.get(ref++).method_46558().method_1031(0, HEIGHT, 0), 30 /* Number of iterations */);
        }
        // The loop above leaves ref at 8. It is reset so phase4 begins at the first outer head.
        ref = 0;
        phase4();
    }

    // Draws particle circles around each ritual head, then the final figure
    private static void phase4()
    {
        // Collect ritual head positions
        List<class_2338> listPos = new ArrayList<>(getRitualHeadPositions());
        // Remove the center head from the positions list
        listPos.remove(0);
        // Add a duplicate of the first head position to form a complete loop
        listPos.add(listPos.get(0));
        // This is local, unlike the phase2 flags, because only phase4 itself decides completion.
        boolean phase4finished = false;
        // The list has 9 entries, so eight circles are drawn, one every 10 ticks.
        if (ref >= listPos.size() - 1)
            phase4finished = true;
        else
        {
            // The post-increment draws around the current head and advances to the next one.
            drawCircle(listPos.get(ref++).method_46558(), radius - 0.5f, 40 /* Number of iterations */);
            serverWorld.method_43128(null, centerPos.method_10216(), centerPos.method_10214(), centerPos.method_10215(), class_3417.field_19197, class_3419.field_15256, 0.2F, 0.95F);
            if (ref >= listPos.size() - 1)
                phase4finished = true;
            else
                // Recursively schedule the function to continue drawing circles for each head
                scheduleAction(serverWorld.method_8510() + 10, () -> phase4());
        }
        if (phase4finished)
        {
            // The final figure is drawn once, after the last head circle.
            serverWorld.method_43128(null, centerPos.method_10216(), centerPos.method_10214(), centerPos.method_10215(), class_3417.field_14785, class_3419.field_15256, 0.5f, 0.5f);
            // Then draw flames in the center
            drawFlameParticles();
            // Draw the lines above the heads
            for (ref = 0 ; ref < listPos.size() - 1 ;)
                drawLine(listPos.get(ref).method_46558().method_1031(0, HEIGHT, 0), listPos.get(++ref).method_46558().method_1031(0, HEIGHT, 0), 20 /* Number of iterations */);
            // Draw the circles around the heads
            for (ref = 0 ; ref < listPos.size() - 1 ;)
                drawCircle(listPos.get(ref++).method_46558().method_1031(0, HEIGHT, 0), radius - 0.5f, 40 /* Number of iterations */);
            // Draw circles from the center
            drawCircle(centerPos.method_1031(0, 4, 0), radius + 2.25f, 100 /* Number of iterations */);
            // centerPos + 4 sits HEIGHT blocks above the heads, at the level of the raised ring
            // drawn above.
            drawCircle(centerPos.method_1031(0, 4, 0), radius + 2.50f, 100 /* Number of iterations */);
            drawCircle(centerPos.method_1031(0, 4, 0), radius + 5.25f, 150 /* Number of iterations */);
            // centerPos - 4 is back at head level.
            drawCircle(centerPos.method_1031(0, -4, 0), radius + 2.25f, 100 /* Number of iterations */);
            drawCircle(centerPos.method_1031(0, -4, 0), radius + 2.50f, 100 /* Number of iterations */);
            drawCircle(centerPos.method_1031(0, -4, 0), radius + 5.25f, 150 /* Number of iterations */);
            // Initialize counter for lightning strikes
            ref = 0;
            // Schedule the first phase of lightning strikes phase5
            scheduleAction(serverWorld.method_8510() + 40, () -> phase5());
            // Schedule the sphere phase around the end of the lightning sequence
            scheduleAction(serverWorld.method_8510() + 35 + (LIGHTNING_QUANTITY * LIGHTNING_INTERVAL), () -> phase6());
        }
    }

    // Handles lightning strikes in the center of the ritual area
    private static void phase5()
    {
        // Check if the lightning quantity is reached
        if (ref < LIGHTNING_QUANTITY)
        {
            // The count is kept in ref, which phase4 reset to 0 just before scheduling this.
            ref++;
            // Create a new lightning bolt entity at the center of the ritual area
            class_1538 lightning = new class_1538(class_1299.field_6112, serverWorld);
            lightning.method_23327(centerPos.method_10216(), centerPos.method_10214(), centerPos.method_10215());
            // Spawn the lightning bolt in the world
            serverWorld.method_8649(lightning);
            // Rescheduling stops once 11 strikes have been made.
            scheduleAction(serverWorld.method_8510() + LIGHTNING_INTERVAL, () -> phase5());
        }
    }
    
    // Spawns the particle sphere in the center of the ritual area and schedules the final phase
    private static void phase6()
    {
        // spawnSphere keeps redrawing itself every 5 ticks until phaseFinal clears the schedule.
        spawnSphere();
        // Schedule the final phase to execute after 200 ticks 
        scheduleAction(serverWorld.method_8510() + 200, () -> phaseFinal());
    }

    // Concludes the ritual by triggering a lightning strike, creating a book item, and resetting the ritual state
    private static void phaseFinal()
    {
        // Restore the initial time of day in every world
        for (class_3218 world : minecraftServer.method_3738())
            world.method_29199(initialTimeOfDay);
        // The same call follows the time changes in phase2.
        minecraftServer.method_49749();
        // Create a lightning bolt entity and spawn it in the world
        class_1538 lightning = new class_1538(class_1299.field_6112, serverWorld);
        // This strike is 4 blocks above the center, which places it on the upper circles.
        lightning.method_23327(centerPos.method_10216(), centerPos.method_10214() + 4, centerPos.method_10215());
        serverWorld.method_8649(lightning);
        // Create a new ItemStack for the book
        class_1799 book = new class_1799(class_1802.field_8360);
        // Set the written book content with the message passage
        book.method_57379(class_9334.field_49606, Kamoof.getWrittenBookContentComponent(false));
        // Create an item entity for the book and spawn it in the world at the center position
        class_1542 itemEntity = new class_1542(serverWorld, centerPos.method_10216(), centerPos.method_10214(), centerPos.method_10215(), book);
        // The book drops at the raised center point.
        serverWorld.method_8649(itemEntity);
        // Play a sound effect at the center of the ritual area to indicate completion
        serverWorld.method_43128(null, centerPos.method_10216(), centerPos.method_10214(), centerPos.method_10215(), class_3417.field_14792, class_3419.field_15256, 0.2F, 1.0F);
        // Collect all positions of the ritual heads
        List<class_2338> listPos = new ArrayList<>(getRitualHeadPositions());
        // Get the default air block state
        class_2680 newState = class_2246.field_10124.method_9564();
        // Iterate through all ritual head positions and set them to air
        for (ref = 0 ; ref < listPos.size() ;)
            serverWorld.method_8501(listPos.get(ref++), newState);
        minecraftServer.method_3760().method_43514(Kamoof.getSystemMessage(Kamoof.RITUAL_DONE), false);
        performingRitual = false;
        // This cancels every still-repeating line, circle, flame and sphere action, as well as any
        // leftover step.
        scheduledActions.clear();
    }
    
    // Schedules a specific action to be executed at a given server tick
    private static void scheduleAction(long tick, Runnable action)
    {
        // If there are no actions scheduled for the tick, create a new list
        scheduledActions.computeIfAbsent(tick, k -> new ArrayList<>()).add(action);
    }
    
    // Draws a line of particles between two points in the world
    private static void drawLine(class_243 vec1, class_243 vec2, int iterations)
    {
        // Iterate through the number of points along the line
        for (int i = 0 ; i < iterations ; i++)
        {
            // Calculate the interpolation factor (0.0 to 1.0) based on the current iteration
            float ratio = (float)i / (iterations - 1);
            // Interpolate the x, y, and z coordinates between vec1 and vec2 based on the ratio
            double x = interpolate(vec1.method_10216(), vec2.method_10216(), ratio);
            double y = interpolate(vec1.method_10214(), vec2.method_10214(), ratio);
            double z = interpolate(vec1.method_10215(), vec2.method_10215(), ratio);
            // Particles are sent to every player on the server, not only to those in the ritual
            // world.
            for (class_3222 serverPlayerEntity : minecraftServer.method_3760().method_14571())
                serverWorld.method_14166(serverPlayerEntity, dustEffect, true, false, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
        }
        // This redraws the same line every 2 ticks, so it persists until the schedule is cleared.
        scheduleAction(serverWorld.method_8510() + 2, () -> drawLine(vec1, vec2, iterations));
    }
    
    // Draws a relatively flat circle of particles around a central point
    private static void drawCircle(class_243 vec, double radius, int iterations)
    {
        // Iterate through the points in the circle
        for (int i = 0 ; i < iterations ; i++)
        {
            // Calculate the angle of the current point in radians
            double angle = 2 * Math.PI * i / iterations;
            // Calculate x and z coordinates using the angle and radius
            double x = vec.method_10216() + radius * Math.cos(angle);
            // Calculate y coordinate
            double y = vec.method_10214();
            // Calculate z coordinates
            double z = vec.method_10215() + radius * Math.sin(angle);
            for (class_3222 serverPlayerEntity : minecraftServer.method_3760().method_14571())
                serverWorld.method_14166(serverPlayerEntity, dustEffect, true, false, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
        }
        // Like lines, each circle is redrawn every 2 ticks until the schedule is cleared.
        scheduleAction(serverWorld.method_8510() + 2, () -> drawCircle(vec, radius, iterations));
    }
    
    // Draws flame particles in a 3D space around the ritual center
    private static void drawFlameParticles()
    {
        for (class_3222 serverPlayerEntity : minecraftServer.method_3760().method_14571())
            serverWorld.method_14166(serverPlayerEntity, class_2398.field_11240, true, false, centerPos.method_10216(), centerPos.method_10214(), centerPos.method_10215(), 2 /* Particles amount */, 5.0 /* Diffusion on x */, 5.0 /* Diffusion on y */, 5.0 /* Diffusion on z */, 2.0 /* Particle speed */);
        // The flames also repeat every 2 ticks until the schedule is cleared.
        scheduleAction(serverWorld.method_8510() + 2, () -> drawFlameParticles());
    }
    
    // Generates and spawns particles in the shape of a spherical surface with a given radius
    private static void spawnSphere()
    {
        // Define the center of the sphere based on the ritual's center position
        double posX = centerPos.method_10216();
        // Note: Adjust y-coordinate slightly
        double posY = centerPos.method_10214() - 4 + 4.5f; 
        double posZ = centerPos.method_10215();
        // Create a custom particle effect with specific color and size
        class_2390 dust = new class_2390(0x00FFFF , 1.0F);
        // List to store generated particle positions
        List<class_243> particlePositions = new ArrayList<>(particles);
        // Generate particle positions on the sphere's surface
        for (int i = 0 ; i < particles ; i++)
        {
            // random angle around the y-axis
            double theta = 2 * Math.PI * Math.random();
            // random cosine value
            double z = 2 * Math.random() - 1;
            // Calculate the correct value
            double r = Math.sqrt(1 - z * z);
            // Calculate particle position based on spherical coordinates
            double particleX = posX + radius * r * Math.cos(theta);
            // The circle plane is x-y, and z is the axis. This is still a sphere, just with its
            // poles along z.
            double particleY = posY + radius * r * Math.sin(theta);
            double particleZ = posZ + radius * z;
            particlePositions.add(new class_243(particleX, particleY, particleZ));
        }
        // Spawn particles for all players on the server
        for (class_3222 serverPlayerEntity : serverWorld.method_8503().method_3760().method_14571())
            // Iterate over each particle position
            for (class_243 pos : particlePositions)
                if (Math.random() > lavaChance)
                    serverWorld.method_14166(serverPlayerEntity, dust, true, false, pos.field_1352, pos.field_1351, pos.field_1350, 1 /* Particles amount */, 0.0 /* Diffusion on x */, 0.0 /* Diffusion on y */, 0.0 /* Diffusion on z */, 0.0 /* Particle speed */);
                else
                    serverWorld.method_14166(serverPlayerEntity, class_2398.field_11223, true, false, pos.field_1352, pos.field_1351, pos.field_1350, 1 /* Particles amount */, 0.0 /* Diffusion on x */, 0.0 /* Diffusion on y */, 0.0 /* Diffusion on z */, 0.0 /* Particle speed */);
        scheduleAction(serverWorld.method_8510() + 5, () -> spawnSphere());
    }

    // Interpolates between two values based on a given fraction
    public static double interpolate(double start, double end, float fraction)
    {
        return start + (end - start) * fraction;
    }
}
