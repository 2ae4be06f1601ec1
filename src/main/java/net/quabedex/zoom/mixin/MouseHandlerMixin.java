package net.quabedex.zoom.mixin;

import net.minecraft.client.MouseHandler;
import net.quabedex.zoom.ZoomLens;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MouseHandler.class)
public class MouseHandlerMixin {
	/**
	 * Runs before the game handles the wheel; ZoomLens ignores it while no zoom is on.
	 */
	@Inject(at = @At("HEAD"), method = "onScroll")
	private void zoomlens$onScroll(long window, double horizontal, double vertical, CallbackInfo ci) {
		ZoomLens.INSTANCE.onMouseScroll(vertical);
	}
}
