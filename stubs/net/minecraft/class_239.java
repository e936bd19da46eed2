package net.minecraft;

// Stand-in for Minecraft's HitResult: its type and the point hit.
public record class_239(class_240 method_17783, class_243 method_17784) {
	public enum class_240 {
		field_1333, // missed
		field_1332 // hit a block
	}
}
