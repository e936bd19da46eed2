package example;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
	public static void main(String[] args) throws Exception {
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

		class_3222.Server server = new class_3222.Server();
		class_3222.World overworld = new class_3222.World("minecraft:overworld");
		class_310 client = class_310.method_1551();
		client.join(new class_3222(server, overworld, "Alex"));
		new class_3222(server, overworld, "Steve");
		new class_3222(server, new class_3222.World("minecraft:the_nether"), "Kai");

		// Alex stands at 0, 64, 0 looking south, at a block 12 ahead of his eyes.
		overworld.solidBlocks.add(List.of(0, 65, 12));
		client.key(GLFW.GLFW_KEY_Z, true);
		client.key(GLFW.GLFW_KEY_Z, false);
		client.tick();
		client.frame();

		System.out.println("The server sent the ping to: " + server.method_3760().method_14571().stream().filter(player -> !player.received.isEmpty()).toList());
		System.out.println("Sound played: " + client.method_1483().played);
		System.out.println("The HUD drew:");
		class_332.DRAWN.forEach(draw -> System.out.println("  " + draw));
	}
}
