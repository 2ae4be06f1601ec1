/*
 * Holds the client-side zoom state in a single enum instance and turns a held key into a narrower
 * field of view. updateZoom, run once per renderer tick, latches the start of a press and resets
 * the target to 1.0 on release. changeFovBasedOnZoom divides the incoming FOV by an animated zoom
 * factor and lowers mouse sensitivity by the same factor, saving the original sensitivity first
 * and restoring it once the factor is back at 1.0. onMouseScroll changes the chosen level while
 * zooming. All of these read and write the same level, target, factor and saved-sensitivity
 * fields.
 */
package net.quabedex.zoom;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.util.Mth;
import net.quabedex.zoom.config.ZoomLensConfig;

import org.lwjgl.glfw.GLFW;

public enum ZoomLens {
	INSTANCE;

	public static final String MODID = "zoomlens";
	public static final Minecraft MC = Minecraft.getInstance();

	/**
	 * Static and filled lazily by getZoomKey, so the same KeyMapping object is both registered and
	 * later polled.
	 */
	private static KeyMapping zoomKeyCache;

	/**
	 * Level chosen by the user: the configured default plus scroll steps, reset to the default on
	 * each new press and on every full exit.
	 */
	private Double currentLevel;
	/**
	 * Null means no sensitivity is saved; a non-null value is written back when the zoom ends.
	 */
	private Double defaultMouseSensitivity;

	private double targetZoomLevel = 1.0;
	/**
	 * Animated factor that divides the FOV; 1.0 means no zoom.
	 */
	private double currentZoomLevel = 1.0;
	private boolean isZooming = false;

	public void initialize() {
		FabricLoader.getInstance().getModContainer(MODID).ifPresent(container -> {
			String version = container.getMetadata().getVersion().getFriendlyString();
			System.out.println("Starting ZoomLens v" + version);
		});
		currentLevel = ZoomLensConfig.get().defaultZoomLevel;
	}

	public void updateZoom() {
		boolean keyPressed = getZoomKey().isDown();

		if (keyPressed) {
			// Only the first tick of a press resets the animation, so holding the key does not
			// restart it.
			if (!isZooming) {
				isZooming = true;
				currentZoomLevel = 1.0;
				currentLevel = ZoomLensConfig.get().defaultZoomLevel;
				targetZoomLevel = currentLevel;

				if (ZoomLensConfig.get().debugLogging) {
					System.out.println("[ZoomLens] Starting zoom transition to: " + currentLevel);
				}
			}
		} else if (isZooming) {
			targetZoomLevel = 1.0;
		}
	}

	public double changeFovBasedOnZoom(double fov, float tickDelta) {
		OptionInstance<Double> mouseSensitivitySetting = MC.options.sensitivity();
		boolean keyPressed = getZoomKey().isDown();

		if (!keyPressed) {
			return handleZoomDeactivation(fov, mouseSensitivitySetting);
		} else {
			return handleZoomActivation(fov, tickDelta, mouseSensitivitySetting);
		}
	}

	private double handleZoomDeactivation(double fov, OptionInstance<Double> mouseSensitivitySetting) {
		if (ZoomLensConfig.get().smoothZoom && isZooming) {
			// Exit the zoom in reverse
			double smoothing = 0.35 * 1.5;
			currentZoomLevel += (1.0 - currentZoomLevel) * smoothing;

			if (Math.abs(currentZoomLevel - 1.0) < 0.01) {
				// Zoom fully returned to normal
				isZooming = false;
				currentZoomLevel = 1.0;
				targetZoomLevel = 1.0;
				currentLevel = ZoomLensConfig.get().defaultZoomLevel;

				if (defaultMouseSensitivity != null) {
					mouseSensitivitySetting.set(defaultMouseSensitivity);
					defaultMouseSensitivity = null;
				}
			} else {
				// Still animating out
				if (defaultMouseSensitivity != null) {
					double adjustedSensitivity = defaultMouseSensitivity * (1.0 / currentZoomLevel);
					mouseSensitivitySetting.set(adjustedSensitivity);
				}
				return fov / currentZoomLevel;
			}
		} else {
			// Without smoothing, or when no zoom is active, every call resets the state and
			// restores sensitivity at once.
			isZooming = false;
			currentZoomLevel = 1.0;
			targetZoomLevel = 1.0;
			currentLevel = ZoomLensConfig.get().defaultZoomLevel;

			if (defaultMouseSensitivity != null) {
				mouseSensitivitySetting.set(defaultMouseSensitivity);
				defaultMouseSensitivity = null;
			}
		}

		return fov;
	}

	private double handleZoomActivation(double fov, float tickDelta, OptionInstance<Double> mouseSensitivitySetting) {
		// Only the first zoomed frame saves the sensitivity, because later frames would capture
		// the already scaled value.
		if (defaultMouseSensitivity == null) {
			defaultMouseSensitivity = mouseSensitivitySetting.get();
		}

		if (ZoomLensConfig.get().smoothZoom) {
			// Eases toward the target: with tickDelta 1.0, a target of 3.0 and a current factor of
			// 1.0, the factor becomes 1.0 + 2.0 * 0.35 = 1.7, so an FOV of 70 becomes about 41.2.
			double smoothing = 0.35 * tickDelta;
			currentZoomLevel += (targetZoomLevel - currentZoomLevel) * smoothing;
		} else {
			currentZoomLevel = targetZoomLevel;
		}

		// Sensitivity falls with the zoom, so 0.5 at zoom 2.0 becomes 0.25.
		double adjustedSensitivity = defaultMouseSensitivity * (1.0 / currentZoomLevel);
		mouseSensitivitySetting.set(adjustedSensitivity);

		return fov / currentZoomLevel;
	}

	public void onMouseScroll(double amount) {
		// Scrolling changes the zoom only while the key is held or an exit animation is still
		// running.
		if (getZoomKey().isDown() || isZooming) {
			if (currentLevel == null) {
				currentLevel = ZoomLensConfig.get().defaultZoomLevel;
			}

			if (amount > 0) {
				// Each notch is 10%: 3.0 becomes 3.3 on scroll up or 2.7 on scroll down, and an
				// amount of 0 only re-clamps.
				currentLevel *= 1.1;
			} else if (amount < 0) {
				currentLevel *= 0.9;
			}

			currentLevel = Mth.clamp(currentLevel, ZoomLensConfig.get().minZoomLevel, ZoomLensConfig.get().maxZoomLevel);
			targetZoomLevel = currentLevel;

			if (ZoomLensConfig.get().debugLogging) {
				System.out.println("[ZoomLens] Zoom level changed to: " + currentLevel);
			}
		}
	}

	public KeyMapping getZoomKey() {
		if (zoomKeyCache == null) {
			zoomKeyCache = new KeyMapping(
					"key.zoomlens.zoom",
					InputConstants.Type.KEYSYM,
					GLFW.GLFW_KEY_C,
					KeyMapping.Category.MISC);
		}
		return zoomKeyCache;
	}

	public double getActualZoomLevel() {
		return currentZoomLevel;
	}

	public boolean isZooming() {
		return isZooming;
	}
}
