// Stand-in for Waystones' WaystoneManagerImpl, one per server.
package net.blay09.mods.waystones.core;

import java.util.*;
import net.blay09.mods.waystones.api.Waystone;
import net.minecraft.server.MinecraftServer;

public class WaystoneManagerImpl {
    private static final Map<MinecraftServer, WaystoneManagerImpl> MANAGERS = new WeakHashMap<>();
    private final Map<UUID, Waystone> waystones = new HashMap<>();

    /**
     * Waystones stores its manager as overworld saved data; here it lives in memory per server
     * object.
     */
    public static WaystoneManagerImpl get(MinecraftServer server) {
        return MANAGERS.computeIfAbsent(server, key -> new WaystoneManagerImpl());
    }

    public Optional<Waystone> getWaystoneById(UUID waystoneUid) {
        return Optional.ofNullable(waystones.get(waystoneUid));
    }

    public void addWaystone(Waystone waystone) {
        waystones.put(waystone.getWaystoneUid(), waystone);
    }

    public void removeWaystone(Waystone waystone) {
        waystones.remove(waystone.getWaystoneUid());
    }
}
