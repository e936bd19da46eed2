/*
 * Sends server-to-client pings to Alex, the local player, and checks the client's active pings and
 * the sounds recorded by the stub sound manager. The tests cover one ping kept for each owner, an
 * unknown type becoming GENERIC, the volumes for one's own and for other players' pings, muting
 * other players' pings, the chosen sound, and a ping expiring after its lifetime.
 */
package net.aldeno.pingit.ping;

import static net.aldeno.pingit.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;

import net.aldeno.pingit.config.ModConfig;
import net.aldeno.pingit.networking.PingPayload;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1109;
import net.minecraft.class_243;
import net.minecraft.class_2960;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PingManagerTest {
	/**
	 * This is the sound manager's shared list, so each test clears it before counting.
	 */
	private final List<class_1109> played = CLIENT.method_1483().played;

	@AfterEach
	void restoreTheConfig() {
		ModConfig.INSTANCE = new ModConfig();
	}

	private void receive(UUID owner, String type) {
		// Each ping goes to Alex's server player, so it reaches the local client whatever its
		// owner.
		ServerPlayNetworking.send(ALEX, new PingPayload(new class_243(3, 64, 8), owner, type));
	}

	private List<PingType> pingsOf(UUID owner) {
		return PingManager.getActivePings().stream().filter(p -> p.getOwner().equals(owner)).map(Ping::getType).toList();
	}

	@Test
	void receivedPingsKeepOneAnOwnerAndPlayTheSelectedSoundAtItsVolume() {
		ModConfig.INSTANCE.selectedSound = ModConfig.PingSound.SONAR;
		played.clear();
		receive(STEVE.method_5667(), "LOOK");
		receive(STEVE.method_5667(), "NO_SUCH_TYPE");
		// Steve's LOOK ping is replaced by his next one, and the unknown type name arrives as
		// GENERIC.
		assertEquals(List.of(PingType.GENERIC), pingsOf(STEVE.method_5667()));
		receive(ALEX.method_5667(), "MINE");
		assertEquals(List.of(PingType.MINE), pingsOf(ALEX.method_5667()));
		assertEquals(List.of(class_2960.method_60655("pingit", "sonar")), played.stream().map(sound -> sound.sound().id()).distinct().toList());
		// With the default config, Steve's two pings play at 0.7 and Alex's own ping plays at 1.0.
		assertEquals(List.of(0.7f, 0.7f, 1.0f), played.stream().map(class_1109::volume).toList());

		ModConfig.INSTANCE.playOtherPingSounds = false;
		receive(STEVE.method_5667(), "DANGER");
		// With other players' sounds turned off, Steve's ping adds nothing, so the count stays at
		// 3.
		assertEquals(3, played.size());
		ModConfig.INSTANCE.selectedSound = ModConfig.PingSound.BELL;
		receive(ALEX.method_5667(), "DANGER");
		// BELL plays the game's note block bell sound, and Alex's own pings still play.
		assertEquals(class_2960.method_60655("minecraft", "block.note_block.bell"), played.getLast().sound().id());
	}

	@Test
	void pingsAreGoneAfterFiveSeconds() {
		long now = System.currentTimeMillis();
		// This ping is 4000 ms into a lifetime of 5000 ms, so it is still active.
		PingManager.addPing(new Ping(new class_243(0, 0, 0), STEVE.method_5667(), PingType.LOOK, now - 4000, 5000));
		assertEquals(List.of(PingType.LOOK), pingsOf(STEVE.method_5667()));
		// This ping replaces Steve's earlier one and is exactly 5000 ms old, so it already counts
		// as expired and the list is empty.
		PingManager.addPing(new Ping(new class_243(0, 0, 0), STEVE.method_5667(), PingType.LOOK, now - 5000, 5000));
		assertEquals(List.of(), pingsOf(STEVE.method_5667()));
	}
}
