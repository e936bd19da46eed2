/*
 * Checks what the HUD pass draws for pings, read as text from the stub draw context: the texture
 * or text, its top-left corner, its size and its colour. Each case looks south from the origin,
 * places Alex's GENERIC ping and Steve's DANGER ping at given offsets from the eye, and renders
 * one frame.
 */
package net.aldeno.pingit.renderer;

import static net.aldeno.pingit.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.aldeno.pingit.config.ModConfig;
import net.aldeno.pingit.ping.Ping;
import net.aldeno.pingit.ping.PingManager;
import net.aldeno.pingit.ping.PingType;
import net.minecraft.class_243;
import net.minecraft.class_332;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PingRendererTest {
	@AfterEach
	void restoreTheConfig() {
		ModConfig.INSTANCE = new ModConfig();
	}

	// Looking south from the origin, with my ping and Steve's at the given offsets from my eyes.
	private List<String> drawnWithPingsAt(class_243 mine, class_243 steves) {
		// Yaw 0 faces positive z, so an offset of 0, 0, 12 lies 12 blocks straight ahead.
		CLIENT.field_1724.pos = new class_243(0, 64, 0);
		CLIENT.field_1724.yaw = 0;
		CLIENT.field_1724.pitch = 0;
		class_243 eye = CLIENT.field_1724.method_5836(1);
		PingManager.addPing(new Ping(eye.method_1019(mine), ALEX.method_5667(), PingType.GENERIC));
		PingManager.addPing(new Ping(eye.method_1019(steves), STEVE.method_5667(), PingType.DANGER));
		CLIENT.frame();
		return class_332.DRAWN.stream().map(Object::toString).toList();
	}

	@Test
	void pingsAheadAreDrawnAroundTheirPointWithTheirIconColourAndDistance() {
		ModConfig.INSTANCE.otherDangerIcon = ModConfig.PingIcon.WARNING_TRIANGLE;
		// Both pings lie on the line of sight, so both icons are centred on 213.5, 120. The 40 m
		// icon and label are 0.6 times the size of the 12 m ones (9.6 against 16). With colour
		// matching on, each label ends in its icon's six colour digits, ffff00 and aa0000.
		assertEquals(List.of(
				"pingit:textures/ping/circle.png at 205.5,112.0 size 16.0x16.0 colour ffffff00",
				"\"12m\" at 204.5,129.0 size 18.0x9.0 colour 00ffff00",
				"pingit:textures/ping/warning_base.png at 208.7,115.2 size 9.6x9.6 colour ffaa0000",
				"pingit:textures/ping/warning_overlay.png at 208.7,115.2 size 9.6x9.6 colour ffffffff",
				"\"40m\" at 208.1,125.4 size 10.8x5.4 colour 00aa0000"),
				drawnWithPingsAt(new class_243(0, 0, 12), new class_243(0, 0, 40)));

		ModConfig.INSTANCE.matchTextColorToPing = false;
		// With matching off, the label of one's own ping takes the six digits of myTextColor.
		ModConfig.INSTANCE.myTextColor = 0x123456;
		assertTrue(drawnWithPingsAt(new class_243(0, 0, 12), new class_243(0, 0, 40)).contains("\"12m\" at 204.5,129.0 size 18.0x9.0 colour 00123456"));
	}

	@Test
	void aPingBehindTheCameraOrFartherThan256IsNotDrawn() {
		// An offset of -5 lies behind the camera and 257 is past the 256 limit, so nothing at all
		// is drawn.
		assertEquals(List.of(), drawnWithPingsAt(new class_243(0, 0, -5), new class_243(0, 0, 257)));
	}
}
