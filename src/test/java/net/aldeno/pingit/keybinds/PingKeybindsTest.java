/*
 * Drives the Z and R key bindings through the stub client and reads back the pings the server
 * forwarded to Steve, who shares Alex's world. Before each test the player stands at 0.5, 64, 0.5
 * with yaw 0, facing south toward positive z, and a solid block is placed at 0, 65, 10 straight
 * ahead.
 */
package net.aldeno.pingit.keybinds;

import static net.aldeno.pingit.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.aldeno.pingit.networking.PingPayload;
import net.aldeno.pingit.screen.RadialMenuScreen;
import net.minecraft.class_243;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class PingKeybindsTest {
	@BeforeEach
	void standAtTheOriginLookingSouth() {
		CLIENT.field_1724.pos = new class_243(0.5, 64, 0.5);
		CLIENT.field_1724.yaw = 0;
		CLIENT.field_1724.pitch = 0;
		OVERWORLD.solidBlocks.add(List.of(0, 65, 10));
		STEVE.received.clear();
	}

	private List<String> sentTypes() {
		return STEVE.received.stream().map(payload -> ((PingPayload) payload).type()).toList();
	}

	@Test
	void zSendsOneGenericPingAPressAtTheBlockOrAlongTheLook() {
		press(GLFW.GLFW_KEY_Z);
		press(GLFW.GLFW_KEY_Z);
		// Both presses were queued before this one tick, and each one sends its own ping.
		CLIENT.tick();
		assertEquals(List.of("GENERIC", "GENERIC"), sentTypes());
		class_243 hit = ((PingPayload) STEVE.received.getFirst()).pos();
		// The ray meets the block's face at z 10, and y is 65.62, which is 64 plus the eye height
		// of 1.62, because the look is level.
		assertEquals(10, hit.field_1350, 1 / 64.0);
		assertEquals(65.62, hit.field_1351, 1e-9);

		// Yaw 90 faces negative x, where there is no block, so the ping lies 256 along the look,
		// at x 0.5 minus 256, which is -255.5.
		CLIENT.field_1724.yaw = 90;
		press(GLFW.GLFW_KEY_Z);
		CLIENT.tick();
		class_243 far = ((PingPayload) STEVE.received.getLast()).pos();
		assertEquals(0, far.method_1022(new class_243(0.5 - 256, 65.62, 0.5)), 1e-9);
	}

	@Test
	void rTapSendsGenericAndAHeldMenuSendsTheTypeUnderTheMouse() throws InterruptedException {
		// A press released by the next tick counts as a tap and sends GENERIC.
		CLIENT.key(GLFW.GLFW_KEY_R, true);
		CLIENT.tick();
		CLIENT.key(GLFW.GLFW_KEY_R, false);
		CLIENT.tick();
		assertEquals(List.of("GENERIC"), sentTypes());

		holdRAndReleaseWithTheMouseAt(-40, 40);
		holdRAndReleaseWithTheMouseAt(0, 0);
		assertEquals(List.of("GENERIC", "DANGER"), sentTypes());
	}

	private void holdRAndReleaseWithTheMouseAt(int dx, int dy) throws InterruptedException {
		CLIENT.key(GLFW.GLFW_KEY_R, true);
		CLIENT.tick();
		// The menu opens only after R has been held for some real time, not for a number of ticks;
		// 250 ms is enough in this setup.
		Thread.sleep(250);
		CLIENT.tick();
		assertInstanceOf(RadialMenuScreen.class, CLIENT.field_1755);
		// The offset from the centre of the window picks the menu entry; of these two releases
		// only one sends a ping, DANGER.
		CLIENT.mouseX = CLIENT.method_22683().method_4486() / 2 + dx;
		CLIENT.mouseY = CLIENT.method_22683().method_4502() / 2 + dy;
		// A frame lets the open menu see the mouse before R is released, and another frame follows
		// the release.
		CLIENT.frame();
		CLIENT.key(GLFW.GLFW_KEY_R, false);
		CLIENT.frame();
		CLIENT.tick();
		assertNull(CLIENT.field_1755);
	}
}
