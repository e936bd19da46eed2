/*
 * Client entry point. It registers keybinds and the renderer, and turns each ping payload from the
 * server into a Ping stored in PingManager. It also adds a key, U by default, that opens the
 * config screen on any client tick in which method_1436 reports true.
 */
package net.aldeno.pingit;

import net.aldeno.pingit.config.ModConfigScreen;
import net.aldeno.pingit.keybinds.PingKeybinds;
import net.aldeno.pingit.networking.PingPayload;
import net.aldeno.pingit.ping.Ping;
import net.aldeno.pingit.ping.PingManager;
import net.aldeno.pingit.ping.PingType;
import net.aldeno.pingit.renderer.PingRenderer;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class PingItClient implements ClientModInitializer {
	/**
	 * Null until onInitializeClient assigns it.
	 */
	public static class_304 OPEN_CONFIG_KEY;

	@Override
	public void onInitializeClient() {
		PingKeybinds.register();
		PingRenderer.register();

		ClientPlayNetworking.registerGlobalReceiver(PingPayload.ID, (payload, context) -> context.client().execute(() -> {
			PingType type;
			// The type arrives as a free string, and valueOf matches constant names exactly and
			// case-sensitively, so a string such as "danger" falls back to GENERIC rather than
			// dropping the ping.
			try {
				type = PingType.valueOf(payload.type());
			} catch (IllegalArgumentException e) {
				type = PingType.GENERIC;
			}
			PingManager.addPing(new Ping(payload.pos(), payload.owner(), type));
		}));

		OPEN_CONFIG_KEY = new class_304(
				"key.pingit.open_config",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_U,
				"category.pingit.general"
		);

		KeyBindingHelper.registerKeyBinding(OPEN_CONFIG_KEY);

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			if (OPEN_CONFIG_KEY.method_1436()) {
				// The screen is opened with a null parent.
				client.method_1507(ModConfigScreen.getScreen(null));
			}
		});
	}

}
