// Stand-in for NeoForge's common setup event.
package net.neoforged.fml.event.lifecycle;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.neoforged.bus.api.Event;

public class FMLCommonSetupEvent extends Event {
    private final List<Runnable> queue = new ArrayList<>();

    /**
     * Queued until runEnqueuedWork is called; NeoForge runs it automatically.
     */
    public CompletableFuture<Void> enqueueWork(Runnable work) {
        return CompletableFuture.runAsync(work, queue::add);
    }

    public void runEnqueuedWork() {
        queue.forEach(Runnable::run);
        queue.clear();
    }
}
