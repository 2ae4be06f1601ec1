// Stand-in for Minecraft's MouseHandler: the scroll method that MouseHandlerMixin hooks.
package net.minecraft.client;

public class MouseHandler {
	public void onScroll(long window, double horizontal, double vertical) {
	}
}
