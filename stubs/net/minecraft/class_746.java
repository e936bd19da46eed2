package net.minecraft;

import java.util.List;
import java.util.UUID;

// Stand-in for Minecraft's ClientPlayerEntity: where the local player stands and looks, joined to its server player.
public class class_746 {
	public final class_3222 serverPlayer;
	public class_243 pos = new class_243(0, 64, 0);
	public float yaw;
	public float pitch;

	public class_746(class_3222 serverPlayer) {
		this.serverPlayer = serverPlayer;
	}

	public UUID method_5667() {
		return serverPlayer.method_5667();
	}

	public class_243 method_5836(float tickDelta) {
		return pos.method_1019(new class_243(0, 1.62, 0));
	}

	public class_243 method_5828(float tickDelta) {
		double pitchRadians = Math.toRadians(pitch), yawRadians = Math.toRadians(-yaw);
		return new class_243(Math.sin(yawRadians) * Math.cos(pitchRadians), -Math.sin(pitchRadians), Math.cos(yawRadians) * Math.cos(pitchRadians));
	}

	// The first solid block along the look ray within reach, walked in steps of 1/64 of a block.
	public class_239 method_5745(double reach, float tickDelta, boolean includeFluids) {
		class_243 eye = method_5836(tickDelta), look = method_5828(tickDelta);
		for (double distance = 0; distance <= reach; distance += 1 / 64.0) {
			class_243 point = eye.method_1019(look.method_1021(distance));
			List<Integer> block = List.of((int) Math.floor(point.field_1352), (int) Math.floor(point.field_1351), (int) Math.floor(point.field_1350));
			if (serverPlayer.method_37908().solidBlocks.contains(block)) {
				return new class_239(class_239.class_240.field_1332, point);
			}
		}
		return new class_239(class_239.class_240.field_1333, eye.method_1019(look.method_1021(reach)));
	}
}
