// Stand-in for Create's KineticBlockEntity (with SmartBlockEntity's part): ticked, NBT via write/read, speed set on it.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class KineticBlockEntity extends BlockEntity {
	protected float speed;

	public KineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

	public float getSpeed() { return speed; }

	// No kinetic network here: set as the network would.
	public void setSpeed(float speed) {
		this.speed = speed;
		setChanged();
		sendData();
	}

	public void tick() {}
	public void destroy() {}

	public void sendData() {
		if (level != null && !level.isClientSide) level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 2 | 4 | 16);
	}

	protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) { tag.putFloat("Speed", speed); }
	protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) { speed = tag.getFloat("Speed"); }
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) { write(tag, registries, false); }
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) { read(tag, registries, false); }
}
