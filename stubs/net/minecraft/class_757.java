package net.minecraft;

// Stand-in for Minecraft's GameRenderer: its camera, and the names of the shaders that the mod sets.
public class class_757 {
	private final class_4184 camera = new class_4184();

	public class_4184 method_19418() {
		return camera;
	}

	public static String method_34540() {
		return "position_color";
	}

	public static String method_34542() {
		return "position_tex";
	}
}
