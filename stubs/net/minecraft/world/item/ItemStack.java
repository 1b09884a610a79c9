// Stand-in for Minecraft's ItemStack: stacks with components, codec, tooltips.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;

public final class ItemStack {
	public static final Codec<ItemStack> CODEC = RecordCodecBuilder.create(i -> i.group(BuiltInRegistries.ITEM.byNameCodec().fieldOf("id").forGetter(ItemStack::getItem),
			Codec.intRange(1, 99).optionalFieldOf("count", 1).forGetter(ItemStack::getCount),
			Codec.<String, Object>dispatchedMap(Codec.STRING, k -> k.startsWith("!") ? Codec.unit(true) : type(k).codec()).optionalFieldOf("components", Map.of()).forGetter(ItemStack::savedPatch)).apply(i, (Item it, Integer n, Map<String, Object> p) -> new ItemStack(it, n, p)));
	public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
	private final Item item;
	private int count;
	private final Map<DataComponentType<?>, Optional<?>> patch = new HashMap<>();
	public ItemStack(ItemLike item) { this(item, 1); }
	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}
	private ItemStack(Item item, int count, Map<String, Object> saved) {
		this(item, count);
		saved.forEach((k, v) -> patch.put(type(k), k.startsWith("!") ? Optional.empty() : Optional.of(v)));
	}
	private static DataComponentType<?> type(String key) { return BuiltInRegistries.DATA_COMPONENT_TYPE.get(ResourceLocation.parse(key.replace("!", ""))); }
	private Map<String, Object> savedPatch() {
		Map<String, Object> out = new TreeMap<>();
		patch.forEach((t, v) -> { if (t.codec() != null) out.put((v.isEmpty() ? "!" : "") + BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(t), v.isEmpty() ? true : v.get()); });
		return out;
	}
	public Item getItem() { return isEmpty() ? Items.AIR : item; }
	public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
	public boolean is(Item other) { return getItem() == other; }
	public int getCount() { return isEmpty() ? 0 : count; }
	public void grow(int n) { count += n; }
	public void shrink(int n) { count -= n; }
	public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }
	public ItemStack copy() { return copyWithCount(count); }
	public ItemStack split(int amount) {
		ItemStack out = copyWithCount(Math.min(amount, getCount()));
		shrink(out.getCount());
		return out;
	}
	public ItemStack copyWithCount(int count) {
		if (isEmpty()) return EMPTY;
		ItemStack copy = new ItemStack(item, count);
		copy.patch.putAll(patch);
		return copy;
	}
	private Object prototype(DataComponentType<?> type) { return item == null ? null : item.components().get(type); }
	public <T> T get(DataComponentType<? extends T> type) { return (T) (patch.containsKey(type) ? patch.get(type).orElse(null) : prototype(type)); }
	public boolean has(DataComponentType<?> type) { return get(type) != null; }
	public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) { return Objects.requireNonNullElse(get(type), defaultValue); }
	public <T> T set(DataComponentType<? super T> type, T value) {
		T old = (T) get(type);
		if (Objects.equals(value, prototype(type))) patch.remove(type);
		else patch.put(type, Optional.ofNullable(value));
		return old;
	}
	public <T> T remove(DataComponentType<? extends T> type) { return (T) set((DataComponentType) type, null); }
	public static boolean isSameItem(ItemStack a, ItemStack b) { return a.is(b.getItem()); }
	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.is(b.getItem()) && (a.isEmpty() || a.patch.equals(b.patch)); }
	public static boolean matches(ItemStack a, ItemStack b) { return a == b || a.getCount() == b.getCount() && isSameItemSameComponents(a, b); }
	public void enchant(Holder<Enchantment> enchantment, int level) {
		var type = is(Items.ENCHANTED_BOOK) ? DataComponents.STORED_ENCHANTMENTS : DataComponents.ENCHANTMENTS;
		Map<Holder<Enchantment>, Integer> levels = new HashMap<>(getOrDefault(type, ItemEnchantments.EMPTY).levels());
		levels.merge(enchantment, Math.min(level, 255), Math::max);
		set(type, new ItemEnchantments(levels));
	}
	/**
	 * Only the ATTRIBUTE_MODIFIERS component is walked; Minecraft also adds the modifiers that
	 * enchantments give.
	 */
	public void forEachModifier(EquipmentSlot slot, BiConsumer<Holder<Attribute>, AttributeModifier> action) {
		getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).forEach(slot, action);
	}
	public boolean hurtEnemy(LivingEntity enemy, Player attacker) { return getItem().hurtEnemy(this, enemy, attacker); }
	public int getUseDuration(LivingEntity entity) { return getItem().getUseDuration(this, entity); }
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return getItem().use(level, player, hand); }
	public void inventoryTick(Level level, Entity entity, int slot, boolean selected) {
		if (!isEmpty()) item.inventoryTick(this, level, entity, slot, selected);
	}
	/**
	 * Unlike Minecraft, the lines are just the translated item name, the item's hover text and any
	 * edits from the event; there are no custom name, enchantment, attribute or advanced lines.
	 */
	public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
		ResourceLocation id = BuiltInRegistries.ITEM.getKey(getItem());
		List<Component> lines = new ArrayList<>(List.of(Component.translatable("item." + id.getNamespace() + "." + id.getPath())));
		getItem().appendHoverText(this, context, lines, flag);
		net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.ItemTooltipEvent(this, player, lines, flag, context));
		return lines;
	}
	public Tag save(HolderLookup.Provider registries) { return CODEC.encodeStart(registries.createSerializationContext(NbtOps.INSTANCE), this).getOrThrow(); }
	public static Optional<ItemStack> parse(HolderLookup.Provider registries, Tag tag) { return CODEC.parse(registries.createSerializationContext(NbtOps.INSTANCE), tag).resultOrPartial(System.err::println); }
	public String toString() { return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem()); }
}
