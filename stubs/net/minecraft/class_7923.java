package net.minecraft;

// Stand-in for Minecraft's Registries: the sound events, holding those of the game that the mod can select.
public class class_7923 {
	public static final class_2378<class_3414> field_41172 = new class_2378<>();

	static {
		for (String path : new String[] {"block.note_block.bell", "block.note_block.bass", "block.note_block.chime", "entity.experience_orb.pickup"}) {
			class_2960 id = class_2960.method_60655("minecraft", path);
			class_2378.method_10230(field_41172, id, class_3414.method_47908(id));
		}
	}
}
