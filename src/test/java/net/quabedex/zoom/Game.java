package net.quabedex.zoom;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Camera;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.GameRenderer;
import net.quabedex.zoom.config.ZoomLensConfig;
import net.quabedex.zoom.mixin.GameRendererFovMixin;
import net.quabedex.zoom.mixin.GameRendererTickMixin;
import net.quabedex.zoom.mixin.MouseHandlerMixin;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** The game's part: no mixin weaver runs here, so each hook calls its handler as the woven method would. */
final class Game {
	static final KeyMapping KEY = ZoomLens.INSTANCE.getZoomKey();
	private static final GameRenderer RENDERER = new GameRenderer();

	// A default config file, the key up and no zoom on.
	static void reset() throws IOException {
		Files.deleteIfExists(Path.of("config", "zoomlens.json"));
		ZoomLensConfig.load();
		KEY.setDown(false);
		for (int i = 0; i < 50 && ZoomLens.INSTANCE.isZooming(); i++) {
			frame();
		}
	}

	static void tick() {
		call(GameRendererTickMixin.class, new CallbackInfo("tick", false));
	}

	// One frame at partialTick 1; returns the field of view it renders with.
	static float frame() {
		Camera camera = new Camera();
		CallbackInfoReturnable<Float> fov = new CallbackInfoReturnable<>("getFov", true, RENDERER.getFov(camera, 1, true));
		call(GameRendererFovMixin.class, camera, 1f, true, fov);
		return fov.getReturnValue();
	}

	// Returns the last frame's FOV.
	static float frames(int count) {
		float fov = 0;
		for (int i = 0; i < count; i++) {
			fov = frame();
		}
		return fov;
	}

	// Key down and one tick, as the game starts a zoom, then frames.
	static float press(int frames) {
		KEY.setDown(true);
		tick();
		return frames(frames);
	}

	static void scroll(double vertical) {
		call(MouseHandlerMixin.class, 0L, 0.0, vertical, new CallbackInfo("onScroll", false));
	}

	// The game's HUD pass on a 320x240 screen; returns what it drew.
	static List<GuiGraphicsExtractor.Text> hud() {
		GuiGraphicsExtractor gfx = new GuiGraphicsExtractor(320, 240);
		HudElementRegistry.render(gfx, runsNormally -> 1);
		return gfx.drawn;
	}

	// Each mixin holds its one handler.
	private static void call(Class<?> mixin, Object... args) {
		try {
			Method handler = mixin.getDeclaredMethods()[0];
			handler.setAccessible(true);
			handler.invoke(mixin.getDeclaredConstructor().newInstance(), args);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
