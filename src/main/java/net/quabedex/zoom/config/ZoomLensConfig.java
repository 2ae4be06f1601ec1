/*
 * Loads, migrates and writes the mod's JSON settings in the loader's config directory, keeping one
 * cached ConfigData that get loads on first use. load falls back to defaults when the file is
 * missing, empty or unreadable, and it runs migrate and save unless reading or parsing failed.
 * save swallows I/O errors, so settings that cannot be written still apply for the session.
 */
package net.quabedex.zoom.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class ZoomLensConfig {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("zoomlens.json");
	private static ConfigData cached;

	private ZoomLensConfig() {
	}

	public static ConfigData get() {
		if (cached == null) {
			load();
		}
		return cached;
	}

	public static void load() {
		if (Files.exists(CONFIG_PATH)) {
			try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
				// Gson returns null for an empty file, and the null check below turns that into
				// defaults.
				cached = GSON.fromJson(reader, ConfigData.class);
			} catch (IOException | JsonSyntaxException e) {
				// Not saved, so the user's file stays for repair.
				cached = new ConfigData();
				return;
			}
		} else {
			cached = new ConfigData();
		}

		if (cached == null) {
			cached = new ConfigData();
		}

		// A readable file is always rewritten, so it gains any missing fields and the current version.
		migrate();
		save();
	}

	private static void migrate() {
		// A fresh ConfigData starts at version 0, so new and old files alike have defaultZoomLevel
		// forced to 3.0 once and are then marked as version 2.
		if (cached.configVersion < 2) {
			cached.defaultZoomLevel = 3.0;
			cached.configVersion = 2;
		}
	}

	public static void save() {
		if (cached == null) {
			cached = new ConfigData();
		}
		try {
			// Creates the config directory first, in case it does not exist yet.
			Files.createDirectories(CONFIG_PATH.getParent());
			try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
				GSON.toJson(cached, writer);
			}
		} catch (IOException ignored) {
		}
	}

	public static final class ConfigData {
		public int configVersion = 0;
		public double defaultZoomLevel = 3.0;
		public double minZoomLevel = 1.0;
		public double maxZoomLevel = 50.0;
		public double zoomTransitionSpeed = 0.2;
		public boolean smoothZoom = true;
		public boolean debugLogging = false;
	}
}
