// Stand-in for Minecraft's MinecraftServer: the integrated server: one level, player "Dev".
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import java.util.*;
import java.util.function.BooleanSupplier;
import net.minecraft.commands.*;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.*;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.GameRules;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

/**
 * Its constructor loads registries and recipes from data/ folders on the class path, makes one
 * overworld and adds an offline player named Dev, unlike the game's server, which loads worlds and
 * players separately.
 */
public class MinecraftServer {
	private final RegistryAccess registries;
	private final RecipeManager recipes;
	private final GameRules gameRules = new GameRules();
	private final Commands commands = new Commands();
	private final PlayerList playerList = new PlayerList();
	private final ServerLevel overworld;

	public MinecraftServer() {
		ServerLifecycleHooks.handleServerAboutToStart(this);
		ResourceManager rm = new MultiPackResourceManager(PackType.SERVER_DATA, List.of());
		registries = RegistryAccess.load(rm);
		recipes = new RecipeManager(registries);
		recipes.load(rm, registries);
		overworld = new ServerLevel(this);
		UUID id = UUID.nameUUIDFromBytes("OfflinePlayer:Dev".getBytes());
		ServerPlayer dev = new ServerPlayer(this, overworld, new GameProfile(id, "Dev"));
		playerList.getPlayers().add(dev);
		overworld.addFreshEntity(dev);
	}

	public RegistryAccess registryAccess() { return registries; }
	public RecipeManager getRecipeManager() { return recipes; }
	public GameRules getGameRules() { return gameRules; }
	public Commands getCommands() { return commands; }
	public PlayerList getPlayerList() { return playerList; }
	public ServerLevel overworld() { return overworld; }
	public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(); }

	public void tickServer(BooleanSupplier hasTimeLeft) {
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(hasTimeLeft, this));
		overworld.tick();
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(hasTimeLeft, this));
	}
}
