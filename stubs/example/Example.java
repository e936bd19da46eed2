package example;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;

import org.lwjgl.glfw.GLFW;

/**
 * The example: it plays the loader's part, calling the entrypoints that fabric.mod.json names (main, then client), and
 * the game's, for one quick ping at a block. Alex, the local player, is in the overworld with Steve; Kai is in the nether.
 */
public class Example {
	public static final class_310 CLIENT = class_310.method_1551();
	public static final class_3222.Server SERVER = new class_3222.Server();
	public static final class_3222.World OVERWORLD = new class_3222.World("minecraft:overworld");
	public static final class_3222 ALEX = new class_3222(SERVER, OVERWORLD, "Alex");
	public static final class_3222 STEVE = new class_3222(SERVER, OVERWORLD, "Steve");
	public static final class_3222 KAI = new class_3222(SERVER, new class_3222.World("minecraft:the_nether"), "Kai");

	// Calls the entrypoints as the loader does, and joins Alex to the world.
	public static void start() throws ReflectiveOperationException, IOException {
		JsonObject entrypoints;
		try (Reader reader = new InputStreamReader(Example.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
			entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
		}
		for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
			((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
		}
		for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
			((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
		}
		CLIENT.join(ALEX);
	}

	public static void main(String[] args) throws Exception {
		start();
		// Alex stands at 0, 64, 0 looking south, at a block 12 ahead of his eyes.
		OVERWORLD.solidBlocks.add(List.of(0, 65, 12));
		CLIENT.key(GLFW.GLFW_KEY_Z, true);
		CLIENT.key(GLFW.GLFW_KEY_Z, false);
		CLIENT.tick();
		CLIENT.frame();

		System.out.println("The server sent the ping to: " + SERVER.method_3760().method_14571().stream().filter(player -> !player.received.isEmpty()).toList());
		System.out.println("Sound played: " + CLIENT.method_1483().played);
		System.out.println("The HUD drew:");
		class_332.DRAWN.forEach(draw -> System.out.println("  " + draw));
	}
}
