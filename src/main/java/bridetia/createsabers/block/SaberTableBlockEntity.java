package bridetia.createsabers.block;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import bridetia.createsabers.init.CreateSabersModBlockEntities;
import bridetia.createsabers.init.CreateSabersModRecipes;
import bridetia.createsabers.recipe.SaberTableRecipe;
import bridetia.createsabers.recipe.SaberTableRecipeInput;

import net.createmod.ponder.api.level.PonderLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Containers;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * Holds the Saber Table's handler-backed inventory: a <strong>center item</strong>
 * and an <strong>orbit ring</strong> (0..{@value #ORBIT_SLOTS} items around it).
 * The first item deposited sits in the center; each further item joins the ring.
 * <p>
 * Inventory layout: slot 0 = center item, slots 1..{@value #ORBIT_SLOTS} = ring.
 * {@link #getHeldItem()}/{@link #setHeldItem} address slot 0; {@link #getOrbitItem}
 * /{@link #depositOrbitItem} the ring.
 */
public class SaberTableBlockEntity extends KineticBlockEntity {

    /** Maximum items orbiting the center item. */
    public static final int ORBIT_SLOTS = 5;

    /**
     * One center slot plus five ring slots gives six slots, indices 0..5.
     */
    private static final int SLOT_COUNT = 1 + ORBIT_SLOTS;

    /** Per-tick settle rate (0->1) so a just-placed item eases into its rest spot. */
    private static final float SETTLE_SPEED = .15f;

    // Rest position variation: each item keeps a small randomized offset. The offset
    // is scaled by the settle envelope (lerp(settle, SLIDE_START_MULTIPLIER, 1)),
    // so the rest distance is exactly jitterRadius.
    private static final float JITTER_RADIUS_MIN = .05f;
    /**
     * The rest offset is drawn uniformly between these two values, in blocks.
     */
    private static final float JITTER_RADIUS_MAX = .15f;

    /** Offset multiplier right after placing; eases to 1. */
    private static final float SLIDE_START_MULTIPLIER = 2.5f;

    /**
     * This is the full width of the spread, centered on the approach angle, so the offset lands
     * within +/-30 degrees of it.
     */
    private static final float APPROACH_ANGLE_SPREAD = (float) Math.toRadians(60);

    // Rest orientation: a small random +/- yaw deviation so items don't share one facing.
    private static final float REST_YAW_SPREAD = 15f;

    // Crafting: at this speed (rpm) or above, progress advances at the full rate;
    // slower speeds scale it down proportionally.
    private static final float CRAFT_REFERENCE_RPM = 64;

    /**
     * This handler is also exposed through the capability, so automation sees the same one-item
     * slots.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(SLOT_COUNT) {
        @Override
        public int getSlotLimit(int slot) {
            // Every slot holds a single item, whether filled by hand or by insertion.
            return 1;
        }

        @Override
        protected void onContentsChanged(int slot) {
            // Marks the block as changed first, then re-matches recipes, then syncs to clients.
            setChanged();
            // Without a level there is nothing to sync to and no recipe manager to query.
            if (level == null)
                return;
            // Only the authoritative side (server, or a ponder world — see
            // isAuthoritative) resolves recipes; a real client just receives
            // activeRecipe through the sync instead.
            if (isAuthoritative())
                refreshRecipe();
            if (!level.isClientSide)
                sendData();
        }
    };

    // Randomized rest placement and settle tween.
    private float jitterAngle;
    private float jitterRadius;
    private float baseYaw;
    private float restYaw;
    private float settleProgress = 1f;
    private float prevSettleProgress = 1f;

    // Crafting state — see isCrafting() and tick().
    private RecipeHolder<SaberTableRecipe> activeRecipe;
    /**
     * Set only by read(); while non-null, activeRecipe may still hold the value from before the
     * read.
     */
    private ResourceLocation pendingRecipeId; // consumed in tick() once a Level exists
    private float craftProgress;
    private float prevCraftProgress;

    public SaberTableBlockEntity(BlockPos pos, BlockState state) {
        super(CreateSabersModBlockEntities.SABER_TABLE.get(), pos, state);
    }

    /**
     * Registers the Saber Table's item-handler capability so other blocks can
     * move items in and out of its inventory.
     */
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // The same handler is returned for every side, including a null side.
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, CreateSabersModBlockEntities.SABER_TABLE.get(),
                (be, side) -> be.inventory);
    }

    // ── Center item (slot 0) ─────────────────────────────────────────────────

    public ItemStack getHeldItem() {
        return inventory.getStackInSlot(0);
    }

    public void setHeldItem(ItemStack stack) {
        inventory.setStackInSlot(0, stack);
    }

    // ── Orbit ring (slots 1..ORBIT_SLOTS) ────────────────────────────────────

    public ItemStack getOrbitItem(int i) {
        // i is the 0-based ring index, 0..ORBIT_SLOTS-1, mapped onto slots 1..ORBIT_SLOTS.
        return inventory.getStackInSlot(1 + i);
    }

    private void setOrbitItem(int i, ItemStack stack) {
        inventory.setStackInSlot(1 + i, stack);
    }

    public int getOrbitCount() {
        int n = 0;
        for (int i = 0; i < ORBIT_SLOTS; i++)
            if (!getOrbitItem(i).isEmpty())
                n++;
        return n;
    }

    public boolean hasFreeOrbitSlot() {
        return firstEmptyOrbitSlot() >= 0;
    }

    public void depositOrbitItem(ItemStack stack) {
        // Call only after hasFreeOrbitSlot() returns true. With a full ring the index is -1, and 1
        // + (-1) addresses slot 0, the center item.
        setOrbitItem(firstEmptyOrbitSlot(), stack);
    }

    private int firstEmptyOrbitSlot() {
        for (int i = 0; i < ORBIT_SLOTS; i++)
            if (getOrbitItem(i).isEmpty())
                return i;
        return -1;
    }

    /**
     * Removes and returns the most recently added item (last ring item, else
     * the center item) — players pick items off in reverse order.
     */
    public ItemStack takeLastItem() {
        // Scans from the highest ring slot down, so the center item is taken only once the ring is
        // empty.
        for (int i = ORBIT_SLOTS - 1; i >= 0; i--) {
            ItemStack orbit = getOrbitItem(i);
            if (!orbit.isEmpty()) {
                setOrbitItem(i, ItemStack.EMPTY);
                return orbit;
            }
        }
        ItemStack held = getHeldItem();
        if (!held.isEmpty())
            setHeldItem(ItemStack.EMPTY);
        // Returns ItemStack.EMPTY when the table holds nothing.
        return held;
    }

    /**
     * Places the <em>center</em> item with a random rest offset (within +/-30 deg
     * of the approach direction, 0.05..0.15 blocks out) and a small random
     * yaw-only orientation, resetting the settle tween. Called when an item is
     * deposited as the first item.
     *
     * @param approachAngle horizontal angle (radians, {@code atan2(dz,dx)}) from
     *                      the block center toward where the player was standing.
     */
    public void depositItem(ItemStack stack, float approachAngle) {
        // Random base yaw + small deviation keeps items upright while giving varied facings.
        RandomSource r = level != null ? level.getRandom() : RandomSource.create();
        // The base yaw is uniform in 0..360 degrees.
        depositItem(stack, approachAngle, r.nextFloat() * 360f);
    }

    /** Overload with an explicit base yaw (degrees). */
    public void depositItem(ItemStack stack, float approachAngle, float baseYawDegrees) {
        RandomSource r = level != null ? level.getRandom() : RandomSource.create();
        // (r - 0.5) * 60 degrees gives a deviation in [-30, 30) degrees around the approach angle.
        jitterAngle = approachAngle + (r.nextFloat() - .5f) * APPROACH_ANGLE_SPREAD;
        jitterRadius = Mth.lerp(r.nextFloat(), JITTER_RADIUS_MIN, JITTER_RADIUS_MAX);

        baseYaw = baseYawDegrees;
        // restYaw lies in [-15, 15) degrees.
        restYaw = (r.nextFloat() - .5f) * 2f * REST_YAW_SPREAD;

        // Both values are reset so interpolation does not blend from the previous settled value of
        // 1.
        settleProgress = 0f;
        prevSettleProgress = 0f;
        // The slot is set last, so the sync triggered by this change already carries the new
        // placement values.
        setHeldItem(stack);
    }

    /**
     * Horizontal offset of the center item toward its jitter direction. Starts
     * far out ({@link #SLIDE_START_MULTIPLIER} x radius) and eases to the rest
     * distance as the item settles.
     */
    public Vec3 getRenderOffset(float partialTicks) {
        // The scale eases from 2.5 down to 1. A radius of 0.1 starts at 0.25 blocks out and rests
        // at 0.1.
        float scale = Mth.lerp(getSettleProgress(partialTicks), SLIDE_START_MULTIPLIER, 1f);
        float radius = jitterRadius * scale;
        return new Vec3(Mth.cos(jitterAngle) * radius, 0, Mth.sin(jitterAngle) * radius);
    }

    /** Settle-tweened random +/- yaw deviation (degrees) about the fixed base yaw. */
    public float getRenderYaw(float partialTicks) {
        // The yaw deviation uses the same envelope, so it starts at 2.5x restYaw and eases back to
        // restYaw.
        return baseYaw + restYaw * Mth.lerp(getSettleProgress(partialTicks), SLIDE_START_MULTIPLIER, 1f);
    }

    private float getSettleProgress(float partialTicks) {
        // Blends the previous and current tick values by partialTicks for smooth rendering between
        // ticks.
        return prevSettleProgress + (settleProgress - prevSettleProgress) * partialTicks;
    }

    // ── crafting visual state ────────────────────────────────────────────────

    /** Whether a recipe is currently matched against the block's inventory. */
    public boolean isCrafting() {
        return activeRecipe != null;
    }

    /** Interpolated [0,1] crafting progress, mirroring {@link #getSettleProgress}. */
    public float getCraftProgress(float partialTicks) {
        return prevCraftProgress + (craftProgress - prevCraftProgress) * partialTicks;
    }

    /** True on the server proper, or on a Ponder world (which runs client-side but handles recipe state like a server). */
    private boolean isAuthoritative() {
        // A PonderLevel reports isClientSide, so it is checked separately.
        return level != null && (!level.isClientSide || level instanceof PonderLevel);
    }

    /**
     * Re-matches the inventory against loaded Saber Table recipes, resetting
     * craft progress whenever the active recipe isn't the one just matched.
     * A null match while a recipe was active means an input was removed — that
     * cancels the craft; the next match starts a fresh, from-zero craft.
     */
    private void refreshRecipe() {
        if (!isAuthoritative())
            return;
        // Empty ring slots are skipped, so the recipe sees only the filled ring items, in slot
        // order.
        List<ItemStack> orbitStacks = new ArrayList<>();
        for (int i = 0; i < ORBIT_SLOTS; i++) {
            ItemStack s = getOrbitItem(i);
            if (!s.isEmpty())
                orbitStacks.add(s);
        }
        SaberTableRecipeInput input = new SaberTableRecipeInput(getHeldItem(), orbitStacks);
        Optional<RecipeHolder<SaberTableRecipe>> match =
            level.getRecipeManager().getRecipeFor(CreateSabersModRecipes.SABER_TABLE_TYPE.get(), input, level);

        if (match.isPresent()) {
            RecipeHolder<SaberTableRecipe> found = match.get();
            // Re-matching the same recipe id keeps the current progress. A different id starts
            // again from zero.
            if (activeRecipe == null || !activeRecipe.id().equals(found.id())) {
                activeRecipe = found;
                craftProgress = 0;
                prevCraftProgress = 0;
                setChanged();
            }
        } else if (activeRecipe != null) {
            activeRecipe = null;
            craftProgress = 0;
            prevCraftProgress = 0;
            setChanged();
        }
    }

    /** Looks up a recipe by id; null if it no longer exists. */
    @SuppressWarnings("unchecked")
    private RecipeHolder<SaberTableRecipe> resolveRecipe(ResourceLocation id) {
        return (RecipeHolder<SaberTableRecipe>) level.getRecipeManager().byKey(id).orElse(null);
    }

    /** Authoritative-only: consumes inputs and replaces the center item with the result. */
    private void completeCraft() {
        RecipeHolder<SaberTableRecipe> recipe = activeRecipe;
        if (recipe == null || level == null)
            return;

        List<ItemStack> orbitStacks = new ArrayList<>();
        for (int i = 0; i < ORBIT_SLOTS; i++) {
            ItemStack s = getOrbitItem(i);
            if (!s.isEmpty())
                orbitStacks.add(s);
        }

        // The result is rolled from the ring before it is cleared. Each clear fires
        // onContentsChanged, which re-runs refreshRecipe and can null activeRecipe; the local copy
        // above is kept for that reason.
        ItemStack result = recipe.value().rollResult(level.random, orbitStacks);

        // Consume the ring and replace the center item with the result.
        for (int i = 0; i < ORBIT_SLOTS; i++)
            setOrbitItem(i, ItemStack.EMPTY);
        // The result goes into the center slot, leaving a finished item in place for pickup.
        setHeldItem(result);

        activeRecipe = null;
        craftProgress = 0;
        prevCraftProgress = 0;
        setChanged();
    }

    @Override
    public void tick() {
        super.tick();
        // Advance the settle tween until it reaches 1.
        prevSettleProgress = settleProgress;
        if (settleProgress < 1f)
            settleProgress = Math.min(1f, settleProgress + SETTLE_SPEED);

        // A recipe id loaded from NBT is parked by read(); resolve it now that a Level exists.
        if (pendingRecipeId != null && level != null) {
            // A recipe that no longer exists resolves to null, which stops the craft.
            activeRecipe = resolveRecipe(pendingRecipeId);
            pendingRecipeId = null;
        }

        // Both sides advance progress against the (synced) activeRecipe; only the
        // authoritative side completes the craft.
        prevCraftProgress = craftProgress;
        if (activeRecipe != null && craftProgress < 1f) {
            // Direction does not matter, and speed above 64 rpm gives no extra rate. At 32 rpm the
            // factor is 0.5, so a processing time of 100 takes 200 ticks. At zero speed the recipe
            // stays active but makes no progress.
            float clampedSpeed = Mth.clamp(Math.abs(getSpeed()), 0, CRAFT_REFERENCE_RPM);
            float speedFactor = clampedSpeed / CRAFT_REFERENCE_RPM;
            craftProgress = Math.min(1f, craftProgress + speedFactor / activeRecipe.value().getProcessingTime());

            // A real client stops at 1 and waits for the server's sync showing the result.
            if (craftProgress >= 1f && isAuthoritative())
                completeCraft();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Every slot is dropped, the center slot and all ring slots.
        for (int i = 0; i < inventory.getSlots(); i++)
            Containers.dropItemStack(level, worldPosition.getX(), worldPosition.getY(), worldPosition.getZ(),
                    inventory.getStackInSlot(i));
    }

    @Override
    public AABB getRenderBoundingBox() {
        // Extend past the block so the items around it aren't culled early.
        return new AABB(getBlockPos()).inflate(1.5);
    }

    @Override
    protected void write(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
        compound.put("Inventory", inventory.serializeNBT(registries));
        compound.putFloat("JitterAngle", jitterAngle);
        compound.putFloat("JitterRadius", jitterRadius);
        compound.putFloat("BaseYaw", baseYaw);
        compound.putFloat("RestYaw", restYaw);
        compound.putFloat("SettleProgress", settleProgress);
        compound.putFloat("CraftProgress", craftProgress);
        // The key is omitted when idle. read() relies on its absence to clear activeRecipe.
        if (activeRecipe != null)
            compound.putString("ActiveRecipe", activeRecipe.id().toString());
        super.write(compound, registries, clientPacket);
    }

    @Override
    protected void read(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
        inventory.deserializeNBT(registries, compound.getCompound("Inventory"));
        jitterAngle = compound.getFloat("JitterAngle");
        jitterRadius = compound.getFloat("JitterRadius");
        baseYaw = compound.getFloat("BaseYaw");
        restYaw = compound.getFloat("RestYaw");
        // Setting prev equal to the current value avoids an interpolation jump after a load or
        // sync.
        prevSettleProgress = settleProgress = compound.getFloat("SettleProgress");
        prevCraftProgress = craftProgress = compound.getFloat("CraftProgress");

        // The level may not be available yet when read() runs -- park the id
        // for tick() to resolve once a Level exists.
        pendingRecipeId = compound.contains("ActiveRecipe") ? ResourceLocation.parse(compound.getString("ActiveRecipe"))
                : null;
        // When the key is present, the old activeRecipe stays until tick() resolves the parked id.
        if (pendingRecipeId == null)
            activeRecipe = null; // no recipe was active in the saved/synced state

        super.read(compound, registries, clientPacket);
    }
}
