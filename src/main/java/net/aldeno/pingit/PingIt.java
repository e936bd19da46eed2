/*
 * Common entry point. It loads the JSON config and registers sounds, then registers one ping
 * payload type for both directions. It also installs a server receiver that sends each incoming
 * ping on, unchanged, to every player whose check matches the sender's, which includes the sender.
 */
package net.aldeno.pingit;

import net.aldeno.pingit.config.ModConfig;
import net.aldeno.pingit.networking.PingPayload;
import net.aldeno.pingit.sounds.ModSounds;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PingIt implements ModInitializer {
	public static final String MOD_ID = "pingit";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		ModConfig.loadConfig();
		ModSounds.registerSounds();

		// The same ID and codec are registered in both directions because the server sends back
		// out the very payload object it received.
		PayloadTypeRegistry.playC2S().register(PingPayload.ID, PingPayload.CODEC);
		PayloadTypeRegistry.playS2C().register(PingPayload.ID, PingPayload.CODEC);

		// Relay each ping to every player in the sender's dimension
		ServerPlayNetworking.registerGlobalReceiver(PingPayload.ID, (payload, context) -> context.server().execute(() -> {
			// The payload is forwarded as is; nothing here checks its position, owner or type.
			for (class_3222 player : context.server().method_3760().method_14571()) {
				// The comparison uses ==, so it relies on both sides being the same instance.
				if (player.method_37908().method_27983() == context.player().method_37908().method_27983()) {
					ServerPlayNetworking.send(player, payload);
				}
			}
		}));

	}
}
