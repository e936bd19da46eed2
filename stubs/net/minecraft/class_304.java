package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Minecraft's KeyBinding: counts the presses not yet consumed and knows whether its key is held.
public class class_304 {
	// The registered bindings, which key input updates.
	public static final List<class_304> REGISTERED = new ArrayList<>();
	final int code;
	int timesPressed;
	boolean pressed;

	public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
		this.code = code;
	}

	public boolean method_1436() {
		if (timesPressed == 0) {
			return false;
		}
		timesPressed--;
		return true;
	}

	public boolean method_1434() {
		return pressed;
	}

	public String method_1428() {
		return new class_3675.class_306(code).translationKey();
	}
}
