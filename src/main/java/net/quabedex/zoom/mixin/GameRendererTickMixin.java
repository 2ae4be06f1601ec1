/*
 * Calls ZoomLens.updateZoom at the start of every GameRenderer tick, so presses and releases of
 * the zoom key are picked up once per tick.
 */
package net.quabedex.zoom.mixin;

import net.minecraft.client.renderer.GameRenderer;
import net.quabedex.zoom.ZoomLens;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GameRenderer.class)
public class GameRendererTickMixin {
	@Inject(at = @At("HEAD"), method = "tick")
	private void zoomlens$onTick(CallbackInfo ci) {
		ZoomLens.INSTANCE.updateZoom();
	}
}
