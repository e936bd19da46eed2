package net.minecraft;

// Stand-in for Minecraft's BufferRenderer: it records the shape that a buffer holds.
public class class_286 {
	public static void method_43433(class_287 buffer) {
		class_332.DRAWN.add(new class_332.Draw(buffer.vertices + " vertices", buffer.minX, buffer.minY, buffer.maxX - buffer.minX, buffer.maxY - buffer.minY, buffer.color));
	}
}
