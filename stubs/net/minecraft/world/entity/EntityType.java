// Stand-in for Minecraft's EntityType: the vanilla types used here, with their sizes.
package net.minecraft.world.entity;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;

public class EntityType<T extends Entity> {
	public static final EntityType<Arrow> ARROW = new EntityType<>(0.5F, 0.5F, 0.13F);
	public static final EntityType<ItemEntity> ITEM = new EntityType<>(0.25F, 0.25F, 0.2125F);
	public static final EntityType<Player> PLAYER = new EntityType<>(0.6F, 1.8F, 1.62F);
	public static final EntityType<Zombie> ZOMBIE = new EntityType<>(0.6F, 1.95F, 1.74F);
	private final float width, height;
	final float eyeHeight;

	private EntityType(float width, float height, float eyeHeight) {
		this.width = width;
		this.height = height;
		this.eyeHeight = eyeHeight;
	}

	public float getWidth() { return width; }
	public float getHeight() { return height; }
}
