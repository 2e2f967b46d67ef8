/*
 * Handles the moment the configured number of maces has been crafted. onCrafted records each craft
 * in JsonData. Once JsonData.allMaceCrafted() holds, it passes the mace recipe entry to every
 * online player, rebuilds the server's recipes without the mace, and has the crafter block's
 * recipe cache validate again. containsMace walks an item stack, descending into container and
 * bundle contents, and reports its answer through the shared static isMace flag.
 */
package fr.alderen.kamoof;

import fr.alderen.kamoof.config.JsonConfig;
import fr.alderen.kamoof.data.JsonData;
import fr.alderen.kamoof.mixin.CrafterBlockAccessor;
import fr.alderen.kamoof.mixin.RecipeCacheInvoker;
import fr.alderen.kamoof.mixin.ServerRecipeManagerAccessor;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import net.minecraft.class_10209;
import net.minecraft.class_10289;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1860;
import net.minecraft.class_1863;
import net.minecraft.class_2788;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8786;
import net.minecraft.class_9276;
import net.minecraft.class_9288;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

public class Mace {

  /**
   * Shared across all calls and recursive descents; containsMace returns this flag rather than the
   * results of its anyMatch calls.
   */
  public static boolean isMace;
  /**
   * True only while the crafter cache validates in onCrafted, so code that reads it sees true
   * during that one call.
   */
  public static boolean redirectValidate = false;
  public static class_2960 MACE_ID = class_7923.field_41178.method_10221(class_1802.field_49814);

  public static void onCrafted(MinecraftServer server, class_1657 player, int crafted) {
    // A null player is allowed, and then no message is sent; the message carries the limit taken
    // from the config.
    if (player != null)
      player.method_7353(Kamoof.getSystemMessage(Kamoof.ALL_MACE_CRAFTED, JsonConfig.config.maceLimiter.limit.toString()), false);

    JsonData.addMaceCrafted(crafted);
    if (JsonData.allMaceCrafted()) {
      // Runs before the recipe set is replaced, so that its lookup by MACE_ID can still find the
      // mace recipe.
      updateRecipes(server);
      //modify recipes
      ServerRecipeManagerAccessor recipeManagerAccessor = ((ServerRecipeManagerAccessor) server.method_3772());
      // Rebuilds the server recipes from the prepared set minus every entry keyed by MACE_ID.
      recipeManagerAccessor.invokeApply(filterMace(recipeManagerAccessor.getPreparedRecipes()), server.method_34864(), class_10209.method_64146());
      //modify recipe cache of crafter block
      redirectValidate = true;
      ((RecipeCacheInvoker) CrafterBlockAccessor.getRecipeCache()).invokeValidateRecipeManager(server.method_30002());
      // Reset right after the call so that later validations are not redirected.
      redirectValidate = false;
    }
  }

  private static void updateRecipes(MinecraftServer server) {
    class_1863 manager = server.method_3772();

    new class_2788(manager.method_64692(), manager.method_64694());

    class_5321<class_1860<?>> recipeKey = class_5321.method_29179(
        class_7924.field_52178,
        MACE_ID
    );

    // Empty if no recipe is registered under the mace key, in which case no player is touched.
    Optional<class_8786<?>> recipeEntry = server.method_3772().method_8130(recipeKey);

    recipeEntry.ifPresent(entry -> {
      for (class_3222 serverPlayerEntity : server.method_3760().method_14571()) {
        serverPlayerEntity.method_7333(
            Collections.singleton(entry)
        );
      }
    });
  }

  public static class_10289 filterMace(class_10289 preparedRecipes) {
    // Entries are matched by the identifier inside their key; for example, three prepared entries
    // with one keyed by MACE_ID give a new set of two.
    List<class_8786<?>> filtered = preparedRecipes.method_64695().stream()
        .filter(entry -> !entry.comp_1932().method_29177().equals(MACE_ID))
        .collect(Collectors.toList());
    return class_10289.method_64700(filtered);
  }

  public static boolean containsMace(class_1799 itemStack) {
    if (isContainer(itemStack)) {
      class_9288 container = itemStack.method_58694(class_9334.field_49622);
      // The anyMatch result is not used; each nested stack goes through containsMace, which sets
      // isMace when it finds a mace at any depth.
      container.method_59712().anyMatch(Mace::containsMace);
    } else if (isBundle(itemStack)) {
      class_9276 container = itemStack.method_58694(class_9334.field_49650);
      container.method_59707().anyMatch(Mace::containsMace);
    } else if (isMace(itemStack)) {
      isMace = true;
    }
    return isMace;
  }

  private static boolean isContainer(class_1799 stack) {
    return stack.method_58694(class_9334.field_49622) != null;
  }

  private static boolean isBundle(class_1799 stack) {
    return stack.method_58694(class_9334.field_49650) != null;
  }

  private static boolean isMace(class_1799 stack) {
    return stack.method_7909() == class_1802.field_49814;
  }

}
