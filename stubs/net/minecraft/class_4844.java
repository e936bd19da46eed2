package net.minecraft;

import java.util.UUID;

// Stand-in for Minecraft's Uuids: the UUID packet codec.
public class class_4844 {
	public static final class_9139<class_9129, UUID> field_48453 = new class_9139<>(
			(buf, id) -> buf.data.putLong(id.getMostSignificantBits()).putLong(id.getLeastSignificantBits()),
			buf -> new UUID(buf.data.getLong(), buf.data.getLong()));
}
