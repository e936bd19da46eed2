package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

// Stand-in for Minecraft's ServerPlayerEntity: a player on the server, in a world; it keeps what the server sent it.
public class class_3222 {
	public final Server server;
	public final List<class_8710> received = new ArrayList<>();
	private final World world;
	private final String name;
	private final UUID uuid;

	public class_3222(Server server, World world, String name) {
		this.server = server;
		this.world = world;
		this.name = name;
		uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		server.method_3760().method_14571().add(this);
	}

	public UUID method_5667() {
		return uuid;
	}

	public World method_37908() {
		return world;
	}

	@Override
	public String toString() {
		return name;
	}

	// Stand-in for the game's server: it runs tasks at once and lists its players.
	public static class Server {
		private final PlayerManager playerManager = new PlayerManager(new ArrayList<>());

		public void execute(Runnable task) {
			task.run();
		}

		public PlayerManager method_3760() {
			return playerManager;
		}
	}

	public record PlayerManager(List<class_3222> method_14571) {
	}

	// Stand-in for a world: its dimension key and its solid blocks, each a list of x, y and z.
	public static class World {
		public final Set<List<Integer>> solidBlocks = new HashSet<>();
		private final String dimension;

		public World(String dimension) {
			this.dimension = dimension;
		}

		public String method_27983() {
			return dimension;
		}
	}
}
