/*
 * Exercises saber parrying end to end, with the server player and the client player standing at
 * one spot. Before each test both hold a brass saber and the client starts using it, so one tick
 * later the server side counts as blocking; after each test the client lets go. Tests spawn
 * zombies or arrows in front of or behind the player and check whether the damage lands, which
 * sparks, sounds and flourish weights follow, how long the block window lasts after the last
 * refresh, and that the laceration overlay is drawn on the hit player's screen and then fades.
 */
package bridetia.createsabers;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Optional;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import bridetia.createsabers.client.SaberGuardFlourish;
import bridetia.createsabers.init.CreateSabersModDataComponents;
import bridetia.createsabers.init.CreateSabersModEnchantments;
import bridetia.createsabers.init.CreateSabersModParticles;
import bridetia.createsabers.item.SaberActivation;
import bridetia.createsabers.item.SaberBlockState;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Parries and the laceration overlay, through the client's input, the payloads and the server's events. */
class ParryTest extends HostTest {
	/**
	 * Zombies and arrows are placed along z from this spot; in these tests a positive offset
	 * counts as in front.
	 */
	static final double X = 500, Y = 64, Z = 500;

	/** Both sides of the local player hold a saber; the client holds use on it for a tick. */
	@BeforeEach
	void holdUse() {
		player.setPos(X, Y, Z);
		player.setHealth(player.getMaxHealth());
		// Full health and 25 ticks let an earlier test's hurt cooldown and block window run out
		// first.
		tick(25);
		// Both copies get the saber, since use starts on the client while hits are judged on the
		// server.
		for (var p : new net.minecraft.world.entity.player.Player[] {player, client.player}) {
			p.stopUsingItem();
			p.setItemInHand(InteractionHand.MAIN_HAND, stack("brass_saber"));
		}
		client.player.startUsingItem(InteractionHand.MAIN_HAND);
		// Only the client starts using; the tick lets its refresh reach the server side.
		tick(1);
	}

	@AfterEach
	void letGo() {
		client.player.stopUsingItem();
	}

	Zombie zombieAt(double dz) {
		Zombie zombie = new Zombie(level);
		zombie.setPos(X, Y, Z + dz);
		level.addFreshEntity(zombie);
		return zombie;
	}

	boolean hitBy(DamageSource source) {
		// player.hurt returns false when the damage is cancelled, as a parry does, so this tells
		// whether the hit landed.
		return player.hurt(source, 4);
	}

	@Test
	void frontMeleeIsParriedWithSparksAndFlourish() {
		assertTrue(player.isUsingItem());
		// Particle count before the hit, so only sparks added by this parry are counted.
		int sparks = client.particleEngine.particles.size();
		assertFalse(hitBy(level.damageSources().mobAttack(zombieAt(2))));
		assertEquals(player.getMaxHealth(), player.getHealth());
		long added = client.particleEngine.particles.stream().skip(sparks)
				.filter(p -> p.options() == CreateSabersModParticles.IMPACT_SPARK.get()).count();
		// A parry gives three or four sparks, so either is accepted.
		assertTrue(added == 3 || added == 4);
		// Four ticks ahead, the second or third flourish weight must be above zero after a parry.
		float[] weights = SaberGuardFlourish.getWeights(client.level.getGameTime() + 4);
		assertTrue(weights[1] + weights[2] > 0);
	}

	@Test
	void rearBypassingUnlitAndLapsedHitsLand() {
		// From behind, by magic, and with the saber switched off, each hit must land; the 25-tick
		// gaps let the hurt cooldown pass in between.
		assertTrue(hitBy(level.damageSources().mobAttack(zombieAt(-2))));
		tick(25);
		assertTrue(hitBy(level.damageSources().magic()));
		tick(25);
		player.getMainHandItem().set(CreateSabersModDataComponents.SABER_ACTIVATION.get(), new SaberActivation(false, Optional.empty()));
		assertTrue(hitBy(level.damageSources().mobAttack(zombieAt(2))));
	}

	@Test
	void blockWindowLastsFourTicksAfterTheLastRefresh() {
		// With no further refresh, blocking must hold for four ticks and end on the fifth, after
		// which a front hit lands.
		client.player.stopUsingItem();
		tick(4);
		assertTrue(SaberBlockState.isBlocking(player));
		tick(1);
		assertFalse(SaberBlockState.isBlocking(player));
		assertTrue(hitBy(level.damageSources().mobAttack(zombieAt(2))));
	}

	@Test
	void refreshForAStackThatIsNotALitSaberIsIgnored() {
		// The client still uses its saber, but the server's hand now holds a kyber crystal, so the
		// refresh concerns a stack that is not a lit saber.
		SaberBlockState.clear(player);
		player.stopUsingItem();
		player.setItemInHand(InteractionHand.MAIN_HAND, stack("kyber_crystal"));
		tick(1);
		assertFalse(SaberBlockState.isBlocking(player));
		assertFalse(player.isUsingItem());
	}

	Arrow arrow(double dz, double speed) {
		Arrow arrow = new Arrow(EntityType.ARROW, level);
		arrow.setPos(X, Y + 1, Z + dz);
		// Shot along minus the sign of dz, straight back toward the player's spot, with no
		// inaccuracy.
		arrow.shoot(0, 0, -Math.signum(dz), (float) speed, 0);
		level.addFreshEntity(arrow);
		return arrow;
	}

	@Test
	void frontArrowIsSentBackAtHalfSpeed() {
		level.sounds.clear();
		// Speed 3 from two blocks in front: once parried the arrow is owned by the player and
		// moves along the look direction at half speed, 1.5.
		Arrow arrow = arrow(2, 3);
		tick(1);
		assertSame(player, arrow.getOwner());
		Vec3 expected = player.getLookAngle().scale(1.5);
		assertEquals(0, arrow.getDeltaMovement().subtract(expected).length(), 1e-3);
		assertEquals(player.getMaxHealth(), player.getHealth());
		assertTrue(level.sounds.stream().anyMatch(s -> s.sound().getLocation().getPath().startsWith("swing")));
	}

	@Test
	void rearOrSlowArrowsHit() {
		Arrow rear = arrow(-2, 3);
		tick(1);
		assertNotSame(player, rear.getOwner());
		assertTrue(player.getHealth() < player.getMaxHealth());
		tick(25);
		player.setHealth(player.getMaxHealth());
		// Half a block in front but at speed 0.0005, this arrow must not be deflected, so
		// direction alone does not decide.
		Arrow slow = arrow(0.5, 0.0005);
		tick(1);
		assertNotSame(player, slow.getOwner());
	}

	@Test
	void lacerationPulsesTheHitPlayersScreen() {
		client.player.stopUsingItem();
		// Six ticks after letting go the four-tick block window has closed, so the attack is not
		// parried.
		tick(6);
		ServerPlayer attacker = new ServerPlayer(server, level, new GameProfile(UUID.randomUUID(), "Attacker"));
		ItemStack saber = stack("zinc_saber");
		saber.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(CreateSabersModEnchantments.LACERATION), 1);
		attacker.setItemInHand(InteractionHand.MAIN_HAND, saber);
		attacker.attack(player);
		GuiGraphics graphics = new GuiGraphics(client, new MultiBufferSource.BufferSource());
		client.guiLayers.render(graphics, client.getTimer());
		// The overlay shows as a fill with RGB 0xB00000 and a non-zero alpha.
		assertTrue(graphics.fills.stream().anyMatch(f -> (f.color() & 0xFFFFFF) == 0xB00000 && f.color() >>> 24 > 0));
		tick(21);
		GuiGraphics later = new GuiGraphics(client, new MultiBufferSource.BufferSource());
		client.guiLayers.render(later, client.getTimer());
		// 21 ticks later nothing is filled, so the overlay has faded out.
		assertTrue(later.fills.isEmpty());
	}
}
