// Stand-in for Minecraft's Level: blocks, block entities and entities; ticks them; records sounds.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Containers;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.capabilities.BlockCapability;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public abstract class Level implements LevelReader {
	public final boolean isClientSide;
	public final RandomSource random = RandomSource.create();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	public final List<Entity> entities = new ArrayList<>();
	public final List<Sound> sounds = new ArrayList<>();
	private long gameTime;

	public record Sound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}

	protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }

	public boolean isClientSide() { return isClientSide; }
	public RandomSource getRandom() { return random; }
	public long getGameTime() { return gameTime; }
	public RegistryAccess registryAccess() { return ServerLifecycleHooks.getCurrentServer().registryAccess(); }
	public RecipeManager getRecipeManager() { return ServerLifecycleHooks.getCurrentServer().getRecipeManager(); }
	public GameRules getGameRules() { return ServerLifecycleHooks.getCurrentServer().getGameRules(); }

	public DamageSources damageSources() { return new DamageSources(registryAccess()); }

	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

	/**
	 * Flags are ignored and no neighbours or clients are updated as in Minecraft; only onRemove
	 * runs, then the block entity is kept or made.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockState old = getBlockState(pos);
		if (old == state) return false;
		if (state.isAir()) blocks.remove(pos);
		else blocks.put(pos, state);
		old.onRemove(this, pos, state, false);
		if (state.getBlock() instanceof EntityBlock eb) {
			BlockEntity be = getBlockEntity(pos);
			if (be != null && be.getType().isValid(state)) be.setBlockState(state);
			else if ((be = eb.newBlockEntity(pos, state)) != null) setBlockEntity(be);
		}
		return true;
	}

	/**
	 * Drops one item of the block rather than Minecraft's loot-table drops, with no break effects.
	 */
	public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
		BlockState state = getBlockState(pos);
		if (dropBlock) Containers.dropItemStack(this, pos.getX(), pos.getY(), pos.getZ(), new ItemStack(state.getBlock()));
		return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
	}

	/**
	 * Empty here; Minecraft sends the change to clients or redraws it.
	 */
	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

	public void setBlockEntity(BlockEntity be) {
		be.setLevel(this);
		BlockEntity old = blockEntities.put(be.getBlockPos(), be);
		if (old != null && old != be) old.setRemoved();
	}

	public void removeBlockEntity(BlockPos pos) {
		BlockEntity be = blockEntities.remove(pos);
		if (be != null) be.setRemoved();
	}

	public <T, C> T getCapability(BlockCapability<T, C> cap, BlockPos pos, C context) {
		return cap.getCapability(this, pos, getBlockState(pos), getBlockEntity(pos), context);
	}

	public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

	public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> predicate) {
		return entities.stream().filter(e -> e != except && !e.isRemoved() && e.getBoundingBox().intersects(box) && predicate.test(e)).toList();
	}

	public void tick() {
		gameTime++;
		for (Entity e : List.copyOf(entities)) if (!e.isRemoved()) e.tick();
		entities.removeIf(Entity::isRemoved);
		for (BlockEntity be : List.copyOf(blockEntities.values())) if (!be.isRemoved()) tick(be);
	}

	@SuppressWarnings("unchecked")
	private <T extends BlockEntity> void tick(T be) {
		BlockState state = be.getBlockState();
		BlockEntityTicker<T> t = state.getBlock() instanceof EntityBlock eb ? eb.getTicker(this, state, (BlockEntityType<T>) be.getType()) : null;
		if (t != null) t.tick(this, be.getBlockPos(), state, be);
	}

	public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playSound(player, pos.getX() + .5, pos.getY() + .5, pos.getZ() + .5, sound, source, volume, pitch);
	}

	/**
	 * Only appends to sounds; nothing is played or sent to players as in Minecraft.
	 */
	public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		if (!isClientSide || player != null) sounds.add(new Sound(player, x, y, z, sound, source, volume, pitch));
	}

	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		if (isClientSide) sounds.add(new Sound(null, x, y, z, sound, source, volume, pitch));
	}
}
