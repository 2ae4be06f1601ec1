/*
 * Sets up the zoom mod on the client side. Its constructor registers the client config spec.
 * During client setup it upgrades configs older than version 2, then starts the shared ZoomLens
 * instance. It also registers the zoom key mapping.
 */
package net.quabedex.zoom;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.quabedex.zoom.config.ZoomLensConfig;

@Mod("zoomlens")
@EventBusSubscriber(modid = "zoomlens", value = Dist.CLIENT)
public final class ZoomLensInitializer {

    public ZoomLensInitializer(ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.CLIENT, ZoomLensConfig.CLIENT_SPEC);
    }

    @SubscribeEvent
    public static void onClientSetup(final FMLClientSetupEvent event) {
        // Migrate configs older than version 2 to the new default zoom level
        if (ZoomLensConfig.CLIENT.configVersion.get() < 2) {
            ZoomLensConfig.CLIENT.defaultZoomLevel.set(3.0);
            // Raising the version to 2 means this reset happens only once, so a later user-chosen
            // zoom level is kept.
            ZoomLensConfig.CLIENT.configVersion.set(2);
        }
        // This runs after the version check, so any migrated values are already set.
        ZoomLens.INSTANCE.initialize();
    }

    @SubscribeEvent
    public static void registerBindings(RegisterKeyMappingsEvent event) {
        event.register(ZoomLens.INSTANCE.getZoomKey());
    }
}
