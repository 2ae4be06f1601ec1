/*
 * Checks how ZoomLensConfig.load reads config/zoomlens.json and writes it back. A missing or empty
 * file gives the defaults at version 2. A file without configVersion, or below 2, has
 * defaultZoomLevel reset to 3 while its other fields stay; version 2 keeps its value.
 */
package net.quabedex.zoom.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ZoomLensConfigTest {
	static final Path FILE = Path.of("config", "zoomlens.json");

	// Loads as ZoomLensClient does from the given file text, or from no file when it is null, and
	// returns the file that load wrote.
	static JsonObject load(String json) throws IOException {
		// Deleting first keeps an earlier test's file from being read.
		Files.deleteIfExists(FILE);
		if (json != null) {
			Files.createDirectories(FILE.getParent());
			Files.writeString(FILE, json);
		}
		ZoomLensConfig.load();
		// The parse needs the file to exist after load, so each case also proves load writes it.
		return JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
	}

	@Test
	void missingOrEmptyFileGivesDefaultsAndIsRewritten() throws IOException {
		// null means no file at all, "" an empty one.
		for (String json : new String[] {null, ""}) {
			JsonObject written = load(json);
			assertEquals(2, written.get("configVersion").getAsInt());
			assertEquals(3.0, written.get("defaultZoomLevel").getAsDouble());
			assertEquals(50.0, ZoomLensConfig.get().maxZoomLevel);
		}
	}

	@Test
	void migrationSetsZoomLevelBelowVersionTwoOnly() throws IOException {
		// With no configVersion, the 5 becomes 3, but maxZoomLevel 20 and smoothZoom false survive
		// and the file is stamped version 2.
		JsonObject written = load("{\"defaultZoomLevel\": 5, \"maxZoomLevel\": 20, \"smoothZoom\": false}");
		assertEquals(2, written.get("configVersion").getAsInt());
		assertEquals(3.0, ZoomLensConfig.get().defaultZoomLevel);
		assertEquals(20.0, written.get("maxZoomLevel").getAsDouble());
		assertFalse(ZoomLensConfig.get().smoothZoom);

		load("{\"configVersion\": 1, \"defaultZoomLevel\": 5}");
		assertEquals(3.0, ZoomLensConfig.get().defaultZoomLevel);
		// At version 2 the migration is skipped, so 5 stays.
		assertEquals(5.0, load("{\"configVersion\": 2, \"defaultZoomLevel\": 5}").get("defaultZoomLevel").getAsDouble());
		assertEquals(5.0, ZoomLensConfig.get().defaultZoomLevel);
	}
}
