package net.quabedex.zoom.mixin;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.GameRenderer;
import net.quabedex.zoom.ZoomLens;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(GameRenderer.class)
public class GameRendererFovMixin {
	/**
	 * Runs on the way out of getFov, so the zoom divides the field of view the game has already
	 * worked out.
	 */
	@Inject(at = @At("RETURN"), method = "getFov", cancellable = true)
	private void zoomlens$onGetFov(Camera camera, float partialTick, boolean useFovSetting, CallbackInfoReturnable<Float> cir) {
		cir.setReturnValue((float) ZoomLens.INSTANCE.changeFovBasedOnZoom(cir.getReturnValue(), partialTick));
	}
}
