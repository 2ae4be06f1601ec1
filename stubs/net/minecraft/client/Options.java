// Stand-in for Minecraft's Options: mouse sensitivity (0.5 at start) and the Controls key list.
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
