package com.lorbevik.mod.util;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * Server-side detector for "perfect shots" – rare events that
 * make a photo special and worth remembering.
 *
 * Perfect shot triggers:
 *  - Time of day is around sunset or sunrise
 *  - A lightning bolt is within 80 blocks
 *  - A rare mob is within 16 blocks
 *  - Player is in a rare biome
 *  - Player is at high altitude (Y > 180, at or above the surface), by chance
 *  - Player is below Y = 0 in total darkness, by chance
 */
public class PerfectShotDetector {

    /** Mobs whose presence makes any photo a perfect shot. */
    private static final List<EntityType<?>> RARE_MOBS = List.of(
            EntityType.f_20566_,
            EntityType.f_20504_,
            EntityType.f_20507_,
            EntityType.f_147039_,
            EntityType.f_217014_,
            EntityType.f_271264_,
            EntityType.f_217015_
    );

    /**
     * Compared against the full namespaced key, so every entry needs its "minecraft:" prefix.
     */
    private static final List<String> RARE_BIOMES = List.of(
            "minecraft:mushroom_fields",
            "minecraft:deep_dark",
            "minecraft:cherry_grove",
            "minecraft:eroded_badlands",
            "minecraft:jagged_peaks"
    );

    /**
     * Returns true if the current photo context qualifies as a "perfect shot".
     *
     * @param player the player taking the photo
     * @param level  the server level
     * @return true if any perfect-shot condition is met
     */
    public static boolean isPerfectShot(Player player, ServerLevel level) {
        BlockPos pos = player.m_20183_();

        // 1. Dawn or sunset (golden hour)
        long time = level.m_46468_() % 24000;
        // Day time wraps every 24000 ticks; for example, 36000 gives 12000, which falls inside the
        // sunset window.
        boolean isSunset = time >= 11500 && time <= 13000;
        // Sunrise spans the wrap point, hence the OR: 23000 to 23999, or 0 to 1000.
        boolean isSunrise = time >= 23000 || time <= 1000;
        // Checks run in order and the first match returns true, so later checks are skipped.
        if (isSunset || isSunrise) return true;

        // 2. Lightning bolt within 80 blocks
        boolean lightningNearby = level.m_45976_(LightningBolt.class,
                player.m_20191_().m_82400_(80)).size() > 0;
        if (lightningNearby) return true;

        // 3. Rare mob within 16 blocks
        boolean rareMobNearby = RARE_MOBS.stream().anyMatch(type ->
                !level.m_142425_(type, player.m_20191_().m_82400_(16), e -> true).isEmpty());
        if (rareMobNearby) return true;

        // 4. Rare biome
        String biomeKey = level.m_204166_(pos).m_203543_()
                .map(k -> k.m_135782_().toString()).orElse("");
        if (RARE_BIOMES.contains(biomeKey)) return true;

        // 5. High altitude (above Y = 180 and not indoors)
        int surfaceY = level.m_6924_(
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                pos.m_123341_(), pos.m_123343_());
        // All three conditions must hold, and Y must be strictly above 180. The result then rests
        // on chance alone, and the darkness check below is not reached.
        if (pos.m_123342_() >= surfaceY && pos.m_123342_() > 180 && !level.m_46471_()) {
            // Math.random is uniform over [0, 1), so this succeeds about one time in five.
            return Math.random() < 0.2; // 20% chance at altitude
        }

        // 6. Deep underground in total darkness
        if (pos.m_123342_() < 0 && level.m_7146_(pos) == 0) {
            // About one time in twenty.
            return Math.random() < 0.05; // 5% chance in total darkness
        }

        return false;
    }

    /**
     * Returns a human-readable biome name for the given player's position.
     * Strips the "minecraft:" prefix and replaces underscores with spaces.
     *
     * @param player player whose position to check
     * @param level  server level
     * @return formatted biome name like "dark forest"
     */
    public static String getBiomeName(Player player, ServerLevel level) {
        // Only the path is kept and the namespace is dropped. Only underscores are replaced, so
        // "minecraft:cherry_grove" becomes "cherry grove".
        return level.m_204166_(player.m_20183_())
                .m_203543_()
                .map(k -> {
                    String raw = k.m_135782_().m_135815_(); // local path only
                    return raw.replace('_', ' ');
                })
                .orElse("Unknown Biome");
    }
}
