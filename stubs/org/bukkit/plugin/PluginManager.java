// Stand-in for the Bukkit API, which no registry here serves; a real server provides it.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Loads the plugin that plugin.yml on the classpath names, and runs its event handlers. */
public class PluginManager {
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<Handler> handlers = new ArrayList<>();

    private static final class Handler {
        final JavaPlugin plugin;
        final Listener listener;
        final Method method;
        final EventHandler info;

        Handler(JavaPlugin plugin, Listener listener, Method method) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
            this.info = method.getAnnotation(EventHandler.class);
        }
    }

    /** The plugin's data folder is pluginsFolder/<name>/. */
    public JavaPlugin loadPlugin(File pluginsFolder) throws Exception {
        Map<String, Object> description;
        // Reads plugin.yml from the classpath and ignores any jar, whereas Bukkit's loadPlugin
        // takes the plugin's jar file and reads plugin.yml from it.
        try (InputStream in = PluginManager.class.getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        plugin.init(description, new File(pluginsFolder, (String) description.get("name")));
        return plugin;
    }

    public void enablePlugin(JavaPlugin plugin) {
        plugins.add(plugin);
        plugin.onEnable();
    }

    /** Calls onDisable, then drops the plugin's handlers and commands. */
    public void disablePlugin(JavaPlugin plugin) {
        plugin.onDisable();
        handlers.removeIf(handler -> handler.plugin == plugin);
        plugins.remove(plugin);
    }

    public PluginCommand getCommand(String label) {
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.getCommand(label);
            if (command != null) {
                return command;
            }
        }
        return null;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // Only public methods are scanned here; Bukkit also registers handler methods that the
        // listener class declares as non-public.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(new Handler(plugin, listener, method));
            }
        }
        // A stable sort: within one priority, handlers keep the order of registration.
        handlers.sort(Comparator.comparing(handler -> handler.info.priority()));
    }

    public void callEvent(Event event) {
        for (Handler handler : handlers) {
            if (!handler.method.getParameterTypes()[0].isInstance(event)
                    || handler.info.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
                continue;
            }
            try {
                handler.method.invoke(handler.listener, event);
            } catch (IllegalAccessException | InvocationTargetException e) {
                // A handler's exception ends the event here and reaches the caller; Bukkit logs it
                // and goes on to the remaining handlers.
                throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + handler.listener.getClass().getSimpleName(), e);
            }
        }
    }
}
