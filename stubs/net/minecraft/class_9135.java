package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.function.Function;

// Stand-in for Minecraft's PacketCodecs: strings, and the packet codec of a serialization codec.
public class class_9135 {
	public static final class_9139<class_9129, String> field_48554 = new class_9139<>((buf, text) -> {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		buf.data.putInt(bytes.length).put(bytes);
	}, buf -> {
		byte[] bytes = new byte[buf.data.getInt()];
		buf.data.get(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	});

	public static <T> class_9139<class_9129, T> method_56368(Codec<T> codec) {
		return new class_9139<>((buf, value) -> field_48554.encode(buf, codec.encoder().apply(value)),
				buf -> codec.decoder().apply(field_48554.decode(buf)));
	}

	// Stand-in for a serialization codec: turns a value into text and back.
	public record Codec<T>(Function<T, String> encoder, Function<String, T> decoder) {
	}
}
