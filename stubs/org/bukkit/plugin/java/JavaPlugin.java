// Stand-in for the Bukkit API, which no registry here serves; a real server provides it.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private File configFile;
    private FileConfiguration config;

    /** Called by the plugin manager once it has read plugin.yml. */
    @SuppressWarnings("unchecked")
    public final void init(Map<String, Object> description, File dataFolder) {
        configFile = new File(dataFolder, "config.yml");
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        if (declared != null) {
            declared.forEach((name, properties) -> commands.put(name.toLowerCase(Locale.ROOT),
                    new PluginCommand(properties == null ? null : (String) properties.get("usage"))));
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    /** A command from plugin.yml, whatever the case of its name; null if there is none. */
    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase(Locale.ROOT));
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /** Rereads config.yml from the data folder, over the defaults in the jar's config.yml. */
    public void reloadConfig() {
        config = new FileConfiguration(configFile, getClass().getResourceAsStream("/config.yml"));
    }

    public void saveConfig() {
        // A failed write throws here; Bukkit's saveConfig logs it.
        getConfig().save(configFile);
    }
}
