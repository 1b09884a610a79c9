// Stand-in for Create's KineticBlockEntity (with SmartBlockEntity's part).
package com.simibubi.create.content.kinetics.base;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class KineticBlockEntity extends BlockEntity {
	protected float speed;

	public KineticBlockEntity(BlockEntityType<?> t, BlockPos p, BlockState s) { super(t, p, s); }

	public float getSpeed() { return speed; }
	public void setSpeed(float s) { speed = s; setChanged(); sendData(); }
	/**
	 * tick and destroy are empty in this stub; in Create they tick and tear down the block
	 * entity's behaviours.
	 */
	public void tick() {}
	public void destroy() {}
	/** The client packet that the last sendData carried. */
	public CompoundTag sentData;
	public void sendData() {
		if (level == null || level.isClientSide) return;
		write(sentData = new CompoundTag(), level.registryAccess(), true);
		level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 2 | 4 | 16);
	}
	protected void write(CompoundTag tag, HolderLookup.Provider r, boolean clientPacket) { tag.putFloat("Speed", speed); }
	protected void read(CompoundTag tag, HolderLookup.Provider r, boolean clientPacket) { speed = tag.getFloat("Speed"); }
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider r) { write(tag, r, false); }
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider r) { read(tag, r, false); }
}
