/*
 * Records draws instead of rendering them: each one goes into DRAWN with the rectangle the top
 * matrix maps it to, and with its colour.
 */
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

// Stand-in for Minecraft's DrawContext: it records each draw where the matrix puts it on screen, with its colour.
public class class_332 {
	// What the last frame drew.
	public static final List<Draw> DRAWN = new ArrayList<>();
	private final class_4587 matrices = new class_4587();

	public class_4587 method_51448() {
		return matrices;
	}

	public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		float[] color = RenderSystem.getShaderColor();
		record(texture.toString(), x, y, width, height, Draw.argb(color[0], color[1], color[2], color[3]));
	}

	public int method_51433(class_310.TextRenderer textRenderer, String text, int x, int y, int color, boolean shadow) {
		int width = textRenderer.method_1727(text);
		record('"' + text + '"', x, y, width, 9, color);
		return x + width;
	}

	private void record(String what, int x, int y, int width, int height, int color) {
		Matrix4f matrix = matrices.peek();
		Vector3f from = matrix.transformPosition(new Vector3f(x, y, 0)), to = matrix.transformPosition(new Vector3f(x + width, y + height, 0));
		DRAWN.add(new Draw(what, from.x, from.y, to.x - from.x, to.y - from.y, color));
	}

	public record Draw(String what, float x, float y, float width, float height, int color) {
		static int argb(float r, float g, float b, float a) {
			return Math.round(a * 255) << 24 | Math.round(r * 255) << 16 | Math.round(g * 255) << 8 | Math.round(b * 255);
		}

		@Override
		public String toString() {
			return String.format("%s at %.1f,%.1f size %.1fx%.1f colour %08x", what, x, y, width, height, color);
		}
	}
}
