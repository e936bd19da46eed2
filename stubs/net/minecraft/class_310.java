/*
 * Imitates the game client for tests: one shared instance whose join, key, tick and frame calls
 * set its state and call the registered Fabric listeners directly.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;

import org.joml.Matrix4f;

// Stand-in for Minecraft's MinecraftClient. It plays the game's part: joining, key input, ticks and frames.
public class class_310 {
	private static final class_310 INSTANCE = new class_310();
	public class_746 field_1724;
	public class_437 field_1755;
	public final class_757 field_1773 = new class_757();
	public final TextRenderer field_1772 = new TextRenderer();
	public int mouseX;
	public int mouseY;
	private final Window window = new Window();
	private final SoundManager soundManager = new SoundManager();

	public static class_310 method_1551() {
		return INSTANCE;
	}

	public Window method_22683() {
		return window;
	}

	public SoundManager method_1483() {
		return soundManager;
	}

	/**
	 * Runs every task at once on the caller's thread, where the game queues tasks sent from other
	 * threads.
	 */
	public void execute(Runnable task) {
		task.run();
	}

	/**
	 * Sets the screen's fields directly, without calling removed on the old screen or init on the
	 * new one as the game does.
	 */
	public void method_1507(class_437 screen) {
		field_1755 = screen;
		if (screen != null) {
			screen.field_22787 = this;
			screen.field_22789 = window.method_4486();
			screen.field_22790 = window.method_4502();
		}
	}

	public void join(class_3222 player) {
		field_1724 = new class_746(player);
	}

	public void key(int code, boolean down) {
		if (down) {
			class_3675.DOWN.add(code);
		} else {
			class_3675.DOWN.remove(code);
		}
		for (class_304 binding : class_304.REGISTERED) {
			if (binding.code == code) {
				binding.pressed = down;
				binding.timesPressed += down ? 1 : 0;
			}
		}
	}

	public void tick() {
		ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this));
	}

	// A frame renders the world, seen from the player's eyes along its look, then draws the HUD and the open screen.
	public void frame() {
		class_243 look = field_1724.method_5828(1);
		Matrix4f view = new Matrix4f().lookAlong((float) look.field_1352, (float) look.field_1351, (float) look.field_1350, 0, 1, 0);
		Matrix4f projection = new Matrix4f().perspective((float) Math.toRadians(70), (float) window.method_4486() / window.method_4502(), 0.05f, 1024);
		WorldRenderEvents.END.listeners.forEach(listener -> listener.onEnd(new WorldRenderEvents.WorldRenderContext(view, projection, field_1773.method_19418())));
		class_332.DRAWN.clear();
		class_332 context = new class_332();
		HudRenderCallback.EVENT.listeners.forEach(listener -> listener.onHudRender(context, new class_9779()));
		if (field_1755 != null) {
			field_1755.method_25394(context, mouseX, mouseY, 0);
		}
	}

	// The window, 854 by 480 at a GUI scale of 2.
	public static class Window {
		public long method_4490() {
			return 1;
		}

		public int method_4486() {
			return 427;
		}

		public int method_4502() {
			return 240;
		}
	}

	// Each glyph is 6 wide.
	public static class TextRenderer {
		public int method_1727(String text) {
			return text.length() * 6;
		}
	}

	public static class SoundManager {
		public final List<class_1109> played = new ArrayList<>();

		public void method_4873(class_1109 sound) {
			played.add(sound);
		}
	}
}
