// Stand-in for Minecraft's Options: the mouse sensitivity, 0.5 as the game starts it, and the
// key list that the Controls screen shows.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class Options {
	public final List<KeyMapping> keyMappings = new ArrayList<>();
	private final OptionInstance<Double> sensitivity = new OptionInstance<>(0.5);

	public OptionInstance<Double> sensitivity() {
		return sensitivity;
	}
}
