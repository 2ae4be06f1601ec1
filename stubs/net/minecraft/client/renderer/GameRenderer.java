// Stand-in for Minecraft's GameRenderer: the methods that ZoomLens's mixins hook.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;

public class GameRenderer {
	public void tick() {
	}

	// The field-of-view option's value.
	public float getFov(Camera camera, float partialTick, boolean useFovSetting) {
		return 70;
	}
}
