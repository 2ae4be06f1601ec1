// Stand-in for Fabric API's KeyMappingHelper: it adds the key to the list the Controls screen shows.
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

public final class KeyMappingHelper {
	public static KeyMapping registerKeyMapping(KeyMapping key) {
		Minecraft.getInstance().options.keyMappings.add(key);
		return key;
	}
}
