// Stand-in for Fabric API's HudElementRegistry: it keeps the added elements in order, and render
// is the game's HUD pass over them.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
	private static final Map<Identifier, HudElement> ELEMENTS = new LinkedHashMap<>();

	public static void addLast(Identifier id, HudElement element) {
		ELEMENTS.put(id, element);
	}

	public static void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
		ELEMENTS.values().forEach(element -> element.render(graphics, deltaTracker));
	}
}
