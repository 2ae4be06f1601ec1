package net.quabedex.zoom;

import net.fabricmc.api.ClientModInitializer;
import net.quabedex.zoom.config.ZoomLensConfig;

public class ZoomLensClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Load the config before initialize reads defaultZoomLevel from it.
		ZoomLensConfig.load();
		ZoomLens.INSTANCE.initialize();
	}
}
