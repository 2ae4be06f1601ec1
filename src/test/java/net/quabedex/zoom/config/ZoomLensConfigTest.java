package net.quabedex.zoom.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.quabedex.zoom.config.ZoomLensConfig.ConfigData;

import org.junit.jupiter.api.Test;

class ZoomLensConfigTest {
	static final Path FILE = Path.of("config", "zoomlens.json");

	// Loads as ZoomLensClient does, from the given file text, or with no file when it is null.
	static ConfigData loadFrom(String json) throws IOException {
		Files.deleteIfExists(FILE);
		if (json != null) {
			Files.createDirectories(FILE.getParent());
			Files.writeString(FILE, json);
		}
		ZoomLensConfig.load();
		return ZoomLensConfig.get();
	}

	static JsonObject written() throws IOException {
		return JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
	}

	@Test
	void missingMalformedOrEmptyFileGivesDefaultsAndIsRewritten() throws IOException {
		for (String json : new String[] {null, "{\"defaultZoomLevel\": ", ""}) {
			ConfigData config = loadFrom(json);
			assertEquals(2, config.configVersion);
			assertEquals(3.0, config.defaultZoomLevel);
			assertEquals(50.0, config.maxZoomLevel);
			assertTrue(config.smoothZoom);
			assertEquals(2, written().get("configVersion").getAsInt());
			assertEquals(3.0, written().get("defaultZoomLevel").getAsDouble());
		}
	}

	@Test
	void migrationSetsZoomLevelBelowVersionTwoOnly() throws IOException {
		ConfigData old = loadFrom("{\"defaultZoomLevel\": 5, \"maxZoomLevel\": 20, \"smoothZoom\": false}");
		assertEquals(3.0, old.defaultZoomLevel);
		assertEquals(2, old.configVersion);
		assertEquals(20.0, old.maxZoomLevel);
		assertFalse(old.smoothZoom);
		assertEquals(2, written().get("configVersion").getAsInt());
		assertEquals(20.0, written().get("maxZoomLevel").getAsDouble());

		assertEquals(3.0, loadFrom("{\"configVersion\": 1, \"defaultZoomLevel\": 5}").defaultZoomLevel);
		assertEquals(5.0, loadFrom("{\"configVersion\": 2, \"defaultZoomLevel\": 5}").defaultZoomLevel);
		assertEquals(5.0, written().get("defaultZoomLevel").getAsDouble());
	}
}
