package net.minecraft;

// Stand-in for Minecraft's VertexFormat.
public class class_293 {
	public enum class_5596 {
		field_27380 // triangle strip
	}
}
