package net.minecraft;

// Stand-in for Minecraft's BufferBuilder: it keeps the count, the bounds and the colour of its vertices.
public class class_287 {
	float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
	int vertices;
	int color;

	public class_287 method_22912(float x, float y, float z) {
		minX = Math.min(minX, x);
		minY = Math.min(minY, y);
		maxX = Math.max(maxX, x);
		maxY = Math.max(maxY, y);
		vertices++;
		return this;
	}

	public class_287 method_22915(float r, float g, float b, float a) {
		color = class_332.Draw.argb(r, g, b, a);
		return this;
	}

	public class_287 method_60800() {
		return this;
	}
}
