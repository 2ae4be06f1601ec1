// Stand-in for Minecraft's KeyMapping: the game reports the key's state through setDown.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
	public enum Category {
		MISC
	}

	private boolean down;

	public KeyMapping(String name, InputConstants.Type type, int keyCode, Category category) {
	}

	public boolean isDown() {
		return down;
	}

	public void setDown(boolean down) {
		this.down = down;
	}
}
