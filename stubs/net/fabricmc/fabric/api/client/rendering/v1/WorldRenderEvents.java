package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_4184;

import org.joml.Matrix4f;

// Stand-in for Fabric API's WorldRenderEvents and its context.
public class WorldRenderEvents {
	public static final Event<End> END = new Event<>();

	public interface End {
		void onEnd(WorldRenderContext context);
	}

	/**
	 * The context holds only three values, unlike Fabric's much fuller context.
	 */
	public record WorldRenderContext(Matrix4f positionMatrix, Matrix4f projectionMatrix, class_4184 camera) {
	}
}
