// Stand-in for Fabric Loader: it knows this mod alone, from the fabric.mod.json on the classpath,
// and the game directory is the working directory.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	public record ModContainer(ModMetadata getMetadata) {
	}

	public record ModMetadata(Version getVersion) {
	}

	public record Version(String getFriendlyString) {
	}

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public Path getConfigDir() {
		return Path.of("config");
	}

	public Optional<ModContainer> getModContainer(String id) {
		JsonObject mod = modJson();
		if (!mod.get("id").getAsString().equals(id)) {
			return Optional.empty();
		}
		return Optional.of(new ModContainer(new ModMetadata(new Version(mod.get("version").getAsString()))));
	}

	// Creates each class that fabric.mod.json names under the key.
	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> entrypoints = new ArrayList<>();
		// A key that fabric.mod.json lacks gives null here and the loop throws, whereas Fabric
		// Loader returns an empty list.
		for (JsonElement name : modJson().getAsJsonObject("entrypoints").getAsJsonArray(key)) {
			try {
				entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		return entrypoints;
	}

	private static JsonObject modJson() {
		return JsonParser.parseReader(new InputStreamReader(FabricLoader.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject();
	}
}
