/*
 * Client entry point: loads the config before ZoomLens.initialize reads its default level,
 * registers the cached zoom key with the game's key bindings, and adds a HUD layer, drawn after
 * the existing ones, that shows the zoom factor.
 */
package net.quabedex.zoom;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.resources.Identifier;
import net.quabedex.zoom.client.ZoomHudLayer;
import net.quabedex.zoom.config.ZoomLensConfig;

public class ZoomLensClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		ZoomLensConfig.load();
		ZoomLens.INSTANCE.initialize();
		KeyMappingHelper.registerKeyMapping(ZoomLens.INSTANCE.getZoomKey());
		HudElementRegistry.addLast(Identifier.fromNamespaceAndPath(ZoomLens.MODID, "zoom"),
				(gfx, deltaTracker) -> ZoomHudLayer.render(gfx, deltaTracker.getGameTimeDeltaPartialTick(false)));
	}
}
