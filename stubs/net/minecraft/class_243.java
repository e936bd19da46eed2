package net.minecraft;

// Stand-in for Minecraft's Vec3d: field_1352, field_1351 and field_1350 are x, y and z.
public class class_243 {
	/**
	 * The vector is encoded as text with the parts separated by spaces, unlike the game's codecs,
	 * which carry numbers; the round trip is still exact.
	 */
	public static final class_9135.Codec<class_243> field_38277 = new class_9135.Codec<>(
			v -> v.field_1352 + " " + v.field_1351 + " " + v.field_1350,
			text -> {
				String[] parts = text.split(" ");
				return new class_243(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]), Double.parseDouble(parts[2]));
			});

	public final double field_1352;
	public final double field_1351;
	public final double field_1350;

	public class_243(double x, double y, double z) {
		field_1352 = x;
		field_1351 = y;
		field_1350 = z;
	}

	public class_243 method_1019(class_243 other) {
		return new class_243(field_1352 + other.field_1352, field_1351 + other.field_1351, field_1350 + other.field_1350);
	}

	public class_243 method_1021(double factor) {
		return new class_243(field_1352 * factor, field_1351 * factor, field_1350 * factor);
	}

	public double method_1022(class_243 other) {
		double dx = field_1352 - other.field_1352, dy = field_1351 - other.field_1351, dz = field_1350 - other.field_1350;
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}
}
