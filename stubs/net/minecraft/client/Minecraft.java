// Stand-in for the Minecraft client: the one instance, its options and its font.
package net.minecraft.client;

import net.minecraft.client.gui.Font;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();

	public final Options options = new Options();
	public final Font font = new Font();

	public static Minecraft getInstance() {
		return INSTANCE;
	}
}
