package net.aldeno.pingit;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_310;
import net.minecraft.class_3222;

/**
 * Starts the mod once for all tests, as the loader does, with no config file yet. I am in the overworld with Steve,
 * and Kai is in the nether.
 */
public class TestGame {
	public static final Path CONFIG = Path.of("config", "pingit.json");
	public static final class_310 CLIENT = class_310.method_1551();
	public static final class_3222.Server SERVER = new class_3222.Server();
	public static final class_3222.World OVERWORLD = new class_3222.World("minecraft:overworld");
	public static final class_3222 ME, STEVE, KAI;
	public static final boolean CONFIG_CREATED;

	static {
		try {
			Files.deleteIfExists(CONFIG);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		new PingIt().onInitialize();
		CONFIG_CREATED = Files.exists(CONFIG);
		new PingItClient().onInitializeClient();
		ME = new class_3222(SERVER, OVERWORLD, "Alex");
		STEVE = new class_3222(SERVER, OVERWORLD, "Steve");
		KAI = new class_3222(SERVER, new class_3222.World("minecraft:the_nether"), "Kai");
		CLIENT.join(ME);
	}

	public static void press(int key) {
		CLIENT.key(key, true);
		CLIENT.key(key, false);
	}
}
