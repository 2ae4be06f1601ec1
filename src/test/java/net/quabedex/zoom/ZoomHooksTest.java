/*
 * Runs the hooks through Game, which calls each mixin handler by reflection. It checks the field
 * of view (70 from the stub renderer) and the sensitivity (0.5 at start) against the zoom level,
 * and each test begins from a default config with the key up.
 */
package net.quabedex.zoom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.quabedex.zoom.config.ZoomLensConfig;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ZoomHooksTest {
	/**
	 * This is the client singleton's option, so it carries over whatever value an earlier test
	 * left until the reset runs.
	 */
	static final OptionInstance<Double> SENSITIVITY = Minecraft.getInstance().options.sensitivity();

	@BeforeEach
	void noZoom() throws IOException {
		Game.reset();
	}

	@Test
	void zoomInNarrowsFovAndScalesSensitivityFromTheFirstValue() {
		// Smooth zoom is on by default, so the first frame is at level 1.7, not 3. That gives
		// 70/1.7 ≈ 41.18 and 0.5/1.7 ≈ 0.294, since sensitivity is divided by the same level as
		// the FOV.
		assertEquals(70 / 1.7, Game.press(1), 1e-4);
		assertEquals(0.5 / 1.7, SENSITIVITY.get(), 1e-9);
		assertEquals(70 / 3.0, Game.press(30), 1e-3);
		assertEquals(0.5 / 3.0, SENSITIVITY.get(), 1e-4);
	}

	@Test
	void releaseRestoresFovAndExactSensitivity() {
		// These checks use no tolerance, so after release the level must land on exactly 1.0 and
		// the sensitivity on exactly 0.5.
		Game.press(30);
		Game.KEY.setDown(false);
		Game.tick();
		float fov = Game.frames(10);
		assertFalse(ZoomLens.INSTANCE.isZooming());
		assertEquals(1.0, ZoomLens.INSTANCE.getActualZoomLevel());
		assertEquals(70, fov);
		assertEquals(0.5, SENSITIVITY.get());
	}

	@Test
	void withoutSmoothZoomFovJumpsBothWays() {
		ZoomLensConfig.get().smoothZoom = false;
		assertEquals(70 / 3f, Game.press(1));
		Game.KEY.setDown(false);
		Game.tick();
		assertEquals(70, Game.frame());
		assertEquals(0.5, SENSITIVITY.get());
	}

	@Test
	void scrollScalesLevelWithinLimitsOnlyWhileZooming() {
		ZoomLensConfig.get().smoothZoom = false;
		ZoomLensConfig.get().minZoomLevel = 2.9;
		ZoomLensConfig.get().maxZoomLevel = 3.5;
		Game.scroll(1);
		Game.KEY.setDown(true);
		// A frame before the tick that starts the zoom: the scroll above left no level behind.
		assertEquals(70, Game.frame());
		Game.press(1);
		// Starting from 3: up ×1.1 gives 3.3; up again gives 3.63, clamped to 3.5; down ×0.9 gives
		// 3.15; down again gives 2.835, clamped to 2.9.
		double[] levels = {3.3, 3.5, 3.15, 2.9};
		int[] notches = {1, 1, -1, -1};
		for (int i = 0; i < levels.length; i++) {
			Game.scroll(notches[i]);
			assertEquals(70 / levels[i], Game.frame(), 1e-4);
		}
	}
}
