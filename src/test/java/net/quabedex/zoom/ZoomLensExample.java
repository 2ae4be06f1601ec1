/*
 * Starts the mod through the stub loader's entrypoints, then holds the key and prints FOV,
 * sensitivity and HUD text each frame. It scrolls up at frames 12 and 16, down at 20, and releases
 * the key at 30.
 */
package net.quabedex.zoom;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor.Text;

/** Starts ZoomLens as the game would and plays one zoom, printing a line a frame. */
public class ZoomLensExample {
	public static void main(String[] args) {
		FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		Game.KEY.setDown(true);
		// The frame == 1 check lets the first pass run before any tick has started a zoom, and the
		// loop ends once the zoom has wound down.
		for (int frame = 1; frame == 1 || ZoomLens.INSTANCE.isZooming(); frame++) {
			if (frame == 12 || frame == 16) {
				Game.scroll(1);
			} else if (frame == 20) {
				Game.scroll(-1);
			} else if (frame == 30) {
				Game.KEY.setDown(false);
			}
			Game.tick();
			float fov = Game.frame();
			List<Text> hud = Game.hud();
			System.out.printf("frame %d: FOV %.2f, sensitivity %.3f, HUD %s%n", frame, fov,
					Minecraft.getInstance().options.sensitivity().get(), hud.isEmpty() ? "-" : hud.get(0).text());
		}
	}
}
