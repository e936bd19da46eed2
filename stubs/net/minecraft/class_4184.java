package net.minecraft;

// Stand-in for Minecraft's Camera: at the local player's eyes.
public class class_4184 {
	public class_243 method_19326() {
		return class_310.method_1551().field_1724.method_5836(1);
	}
}
