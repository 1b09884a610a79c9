package bridetia.createsabers;

import bridetia.createsabers.init.CreateSabersModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import org.junit.jupiter.api.BeforeAll;

/** Boots the mod through the stand-in loader once; the game's server, level and players. */
abstract class HostTest {
	static MinecraftServer server;
	static ServerLevel level;
	static ServerPlayer player;
	static Minecraft client;

	@BeforeAll
	static void boot() {
		ModLoader.load();
		server = ServerLifecycleHooks.getCurrentServer();
		level = server.overworld();
		player = server.getPlayerList().getPlayers().get(0);
		client = Minecraft.getInstance();
	}

	static ItemStack stack(String id) {
		return new ItemStack(CreateSabersModItems.item(id).get());
	}

	/** One game tick: the server, then the client. */
	static void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			server.tickServer(() -> true);
			client.tick();
		}
	}
}
