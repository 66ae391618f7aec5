// Stand-in for the game: NeoForge loading the mod.
package standin;

import dev.zalrador.createwaystones.CreateWaystonesMod;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

public class Game {
    // NeoForge's part: the mod is constructed on its bus and common setup is posted; the caller runs
    // the work queued on it.
    public static FMLCommonSetupEvent loadMod() {
        IEventBus modBus = BusBuilder.builder().build();
        new CreateWaystonesMod(modBus);
        return modBus.post(new FMLCommonSetupEvent());
    }

    public static void main(String[] args) {
        loadMod().runEnqueuedWork();
        System.out.println("Loaded " + CreateWaystonesMod.MOD_ID);
    }
}
