/*
 * Checks the mod's start-up and its ping round trip against the stub game that TestGame starts
 * once. The start-up test covers the config file, the four pingit sounds and the payload codec in
 * both directions. The second test sends a ping from the local client and checks that Steve, who
 * shares Alex's dimension, receives it, that Kai does not, and that Alex's client keeps it as an
 * active ping.
 */
package net.aldeno.pingit;

import static net.aldeno.pingit.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.aldeno.pingit.networking.PingPayload;
import net.aldeno.pingit.ping.PingManager;
import net.aldeno.pingit.ping.PingType;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class PingItTest {
	/**
	 * The fractional and negative coordinates would show any precision lost by the codec round
	 * trip, and the type travels as a plain string.
	 */
	private final PingPayload payload = new PingPayload(new class_243(1.5, 70, -3.25), ALEX.method_5667(), "DANGER");

	@Test
	void initializerCreatesTheConfigAndRegistersSoundsAndBothDirections() {
		assertTrue(CONFIG_CREATED);
		for (String sound : List.of("ding", "sonar", "notification", "notification_2")) {
			assertNotNull(class_7923.field_41172.method_10223(class_2960.method_60655("pingit", sound)), sound);
		}
		for (PayloadTypeRegistry direction : List.of(PayloadTypeRegistry.playC2S(), PayloadTypeRegistry.playS2C())) {
			// transfer encodes and then decodes with the codec registered for that direction, so a
			// missing registration fails here with a NullPointerException.
			PingPayload sent = (PingPayload) direction.transfer(payload);
			// The stub class_243 defines no equals, so positions are compared by a distance of
			// zero.
			assertEquals(0, sent.pos().method_1022(payload.pos()));
			assertEquals(List.of(payload.owner(), payload.type()), List.of(sent.owner(), sent.type()));
		}
	}

	@Test
	void aPingReachesEveryPlayerInTheSendersDimensionAndNoOther() {
		// The players are shared by every test class, so their received lists are emptied first.
		SERVER.method_3760().method_14571().forEach(player -> player.received.clear());
		ClientPlayNetworking.send(payload);
		assertEquals(1, ALEX.received.size());
		assertEquals(1, STEVE.received.size());
		assertEquals(List.of(), KAI.received);
		// Alex gets his own ping back because the server also sends it to Alex's server player,
		// and the stub passes that on to the local client.
		assertEquals(PingType.DANGER, PingManager.getActivePings().stream().filter(p -> p.getOwner().equals(ALEX.method_5667())).findFirst().orElseThrow().getType());
	}
}
