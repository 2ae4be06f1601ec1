/*
 * Draws the current zoom factor as white text near the bottom-right corner while a zoom is active
 * or the key is held.
 */
package net.quabedex.zoom.client;

import java.text.DecimalFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.quabedex.zoom.ZoomLens;

public final class ZoomHudLayer {
    private static final DecimalFormat ZOOM_FORMAT = new DecimalFormat("#.#");
    private static final int TEXT_COLOR = 0xFFFFFFFF;

    public static void render(GuiGraphicsExtractor gfx, float partialTick) {
        Minecraft mc = Minecraft.getInstance();

        double zoomLevel = ZoomLens.INSTANCE.getActualZoomLevel();
        boolean shouldShow = (ZoomLens.INSTANCE.isZooming() || ZoomLens.INSTANCE.getZoomKey().isDown())
                && Math.abs(zoomLevel - 1.0) > 0.01;

        if (!shouldShow) {
            return;
        }

        // At most one decimal is shown: 2.96 prints as "3x" and 3.34 as "3.3x".
        String text = ZOOM_FORMAT.format(zoomLevel) + "x";
        int textWidth = mc.font.width(text);
        int screenWidth = gfx.guiWidth();
        int screenHeight = gfx.guiHeight();

        // Right-aligned 10 pixels from the right edge and 20 pixels above the bottom.
        int x = screenWidth - textWidth - 10;
        int y = screenHeight - 20;

        gfx.text(mc.font, text, x, y, TEXT_COLOR);
    }
}
