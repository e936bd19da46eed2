package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.class_8710;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

// Stand-in for Fabric API's ServerPlayNetworking: the server's receivers, and payloads sent to players.
public class ServerPlayNetworking {
	private static final Map<class_8710.class_9154<?>, PlayPayloadHandler> RECEIVERS = new HashMap<>();

	public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
		return RECEIVERS.putIfAbsent(type, handler) == null;
	}

	// The player keeps what it is sent, which reaches the local client when the player is its own.
	public static void send(class_3222 player, class_8710 payload) {
		class_8710 sent = PayloadTypeRegistry.playS2C().transfer(payload);
		player.received.add(sent);
		class_746 local = class_310.method_1551().field_1724;
		if (local != null && local.serverPlayer == player) {
			ClientPlayNetworking.receive(sent);
		}
	}

	@SuppressWarnings("unchecked")
	public static void receive(class_3222 sender, class_8710 payload) {
		RECEIVERS.get(payload.method_56479()).receive(payload, new Context(sender));
	}

	public interface PlayPayloadHandler<T extends class_8710> {
		void receive(T payload, Context context);
	}

	public record Context(class_3222 player) {
		public class_3222.Server server() {
			return player.server;
		}
	}
}
