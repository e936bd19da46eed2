package net.minecraft;

import java.util.HashSet;
import java.util.Set;

// Stand-in for Minecraft's InputUtil: the keys down now, and letter keys by translation key.
public class class_3675 {
	static final Set<Integer> DOWN = new HashSet<>();

	public static boolean method_15987(long window, int code) {
		return DOWN.contains(code);
	}

	public static class_306 method_15981(String translationKey) {
		return new class_306(Character.toUpperCase(translationKey.charAt(translationKey.length() - 1)));
	}

	public enum class_307 {
		field_1668 // the keyboard
	}

	public record class_306(int method_1444) {
		public String translationKey() {
			return "key.keyboard." + Character.toLowerCase((char) method_1444);
		}
	}
}
