// Stand-in for Fabric Loader: it knows this mod alone, from the fabric.mod.json on the classpath,
// and the game directory is the working directory.
package net.fabricmc.loader.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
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
		JsonObject mod = readModJson();
		if (!mod.get("id").getAsString().equals(id)) {
			return Optional.empty();
		}
		return Optional.of(new ModContainer(new ModMetadata(new Version(mod.get("version").getAsString()))));
	}

	private static JsonObject readModJson() {
		try (Reader reader = new InputStreamReader(FabricLoader.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
