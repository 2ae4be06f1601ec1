/*
 * Checks that starting the client writes the config, lists the zoom key and adds a HUD element
 * that draws only while zooming, right-aligned near the bottom corner.
 */
package net.quabedex.zoom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor.Text;

import org.junit.jupiter.api.Test;

class ZoomLensClientTest {
	@Test
	void startWritesConfigRegistersKeyAndShowsLevel() throws IOException {
		Game.reset();
		Path config = Path.of("config", "zoomlens.json");
		// Deleting the file reset's load wrote proves onInitializeClient writes it.
		Files.delete(config);
		new ZoomLensClient().onInitializeClient();
		assertTrue(Files.exists(config));
		assertTrue(Minecraft.getInstance().options.keyMappings.contains(Game.KEY));
		assertEquals(List.of(), Game.hud());

		Game.press(20);
		// The stub font makes "3x" 12 wide, so x = 320 - 12 - 10 = 298 and y = 240 - 20.
		int x = 320 - Minecraft.getInstance().font.width("3x") - 10;
		assertEquals(List.of(new Text("3x", x, 220)), Game.hud());
		Game.scroll(1);
		Game.press(20);
		assertEquals("3.3x", Game.hud().get(0).text());
	}
}
