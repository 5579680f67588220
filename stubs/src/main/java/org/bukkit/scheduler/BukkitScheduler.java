package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the Bukkit 1.12.2 API (stubs/): tasks queued for the server's next tick.
 */
public class BukkitScheduler {
    private final List<Runnable> pending = new ArrayList<>();

    public synchronized void runTask(Plugin plugin, Runnable task) {
        pending.add(task);
    }

    /**
     * The server's tick: runs what was queued before it.
     */
    public void mainThreadHeartbeat() {
        List<Runnable> due;
        synchronized (this) {
            due = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable task : due) {
            task.run();
        }
    }
}
