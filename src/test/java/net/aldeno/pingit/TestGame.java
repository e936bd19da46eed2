package net.aldeno.pingit;

import java.nio.file.Files;
import java.nio.file.Path;

import example.Example;
import net.minecraft.class_310;
import net.minecraft.class_3222;

/**
 * Starts the mod once for all tests, as the example does, with no config file yet: Alex, the local player, is in the
 * overworld with Steve, and Kai is in the nether.
 */
public class TestGame {
	public static final Path CONFIG = Path.of("config", "pingit.json");
	public static final boolean CONFIG_CREATED;

	static {
		try {
			Files.deleteIfExists(CONFIG);
			Example.start();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		CONFIG_CREATED = Files.exists(CONFIG);
	}

	public static final class_310 CLIENT = Example.CLIENT;
	public static final class_3222.Server SERVER = Example.SERVER;
	public static final class_3222.World OVERWORLD = Example.OVERWORLD;
	public static final class_3222 ALEX = Example.ALEX, STEVE = Example.STEVE, KAI = Example.KAI;

	public static void press(int key) {
		CLIENT.key(key, true);
		CLIENT.key(key, false);
	}
}
