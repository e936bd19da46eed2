package net.minecraft;

import java.nio.ByteBuffer;

// Stand-in for Minecraft's RegistryByteBuf: the bytes that packet codecs write, flipped to be read back.
public class class_9129 {
	public final ByteBuffer data = ByteBuffer.allocate(1 << 16);
}
