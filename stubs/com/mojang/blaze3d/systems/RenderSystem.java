package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

// Stand-in for Minecraft's RenderSystem: it keeps the shader colour for the recorded draws; nothing is rendered.
public class RenderSystem {
	private static float[] shaderColor = {1, 1, 1, 1};

	public static void setShaderColor(float r, float g, float b, float a) {
		shaderColor = new float[] {r, g, b, a};
	}

	public static float[] getShaderColor() {
		return shaderColor;
	}

	public static void enableBlend() {
	}

	public static void disableBlend() {
	}

	public static void defaultBlendFunc() {
	}

	public static void setShader(Supplier<?> shader) {
	}
}
