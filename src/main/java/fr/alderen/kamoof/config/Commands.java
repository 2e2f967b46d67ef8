/*
 * Groups one settings object per command; JsonConfig creates any missing one on load and gives
 * each a default permission value.
 */
package fr.alderen.kamoof.config;

import fr.alderen.kamoof.config.commands.Disguise;
import fr.alderen.kamoof.config.commands.Givehead;
import fr.alderen.kamoof.config.commands.Pact;
import fr.alderen.kamoof.config.commands.Reload;
import fr.alderen.kamoof.config.commands.Ritual;
import fr.alderen.kamoof.config.commands.Setup;
import fr.alderen.kamoof.config.commands.Undisguise;

public class Commands {
    public Disguise disguise;
    public Undisguise undisguise;
    public Givehead givehead;
    public Pact pact;
    public Setup setup;
    public Reload reload;
    public Ritual ritual;
}
