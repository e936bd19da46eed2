package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

// Stand-in for Fabric API's ClientPlayNetworking: the local player's payloads reach the server as sent by its server player.
public class ClientPlayNetworking {
	private static final Map<class_8710.class_9154<?>, PlayPayloadHandler> RECEIVERS = new HashMap<>();

	public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
		return RECEIVERS.putIfAbsent(type, handler) == null;
	}

	/**
	 * This runs the server's receiver at once on the calling thread, unlike Fabric, which sends
	 * the payload over the connection.
	 */
	public static void send(class_8710 payload) {
		ServerPlayNetworking.receive(class_310.method_1551().field_1724.serverPlayer, PayloadTypeRegistry.playC2S().transfer(payload));
	}

	@SuppressWarnings("unchecked")
	public static void receive(class_8710 payload) {
		RECEIVERS.get(payload.method_56479()).receive(payload, new Context(class_310.method_1551()));
	}

	public interface PlayPayloadHandler<T extends class_8710> {
		void receive(T payload, Context context);
	}

	public record Context(class_310 client) {
	}
}
