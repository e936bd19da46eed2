package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Minecraft's Registry: values by id.
public class class_2378<T> {
	private final Map<class_2960, T> values = new HashMap<>();

	public static <T> T method_10230(class_2378<? super T> registry, class_2960 id, T value) {
		// A second value for the same id replaces the first here; the game's registry throws.
		registry.values.put(id, value);
		return value;
	}

	public T method_10223(class_2960 id) {
		return values.get(id);
	}
}
