// Stand-in for Minecraft's GuiGraphicsExtractor: a screen that keeps the text drawn on it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphicsExtractor {
	public record Text(String text, int x, int y) {
	}

	public final List<Text> drawn = new ArrayList<>();
	private final int width;
	private final int height;

	public GuiGraphicsExtractor(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int guiWidth() {
		return width;
	}

	public int guiHeight() {
		return height;
	}

	public void text(Font font, String text, int x, int y, int color) {
		drawn.add(new Text(text, x, y));
	}
}
