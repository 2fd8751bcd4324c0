// Stand-in for Minecraft's ServerLevel: a flat world (surface at Y 64, no block gives light) with day time, weather,
// one biome everywhere and its entities: the player and those summoned.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public class ServerLevel extends Level {
    public long dayTime = 6000;
    public boolean raining;
    public ResourceLocation biome = new ResourceLocation("minecraft", "plains");
    public final List<Entity> entities = new ArrayList<>();

    public ServerLevel() {
        super(false);
    }

    public long m_46468_() { return dayTime; }

    public boolean m_46471_() { return raining; }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB area) {
        return entities.stream().filter(type::isInstance).filter(e -> e.m_20191_().m_82381_(area)).map(type::cast).toList();
    }

    public <T extends Entity> List<T> m_142425_(EntityTypeTest<Entity, T> test, AABB area, Predicate<? super T> filter) {
        return entities.stream().filter(e -> e.m_20191_().m_82381_(area)).map(test::m_141992_).filter(Objects::nonNull)
                .filter(filter).toList();
    }

    /**
     * Every position gets the one biome field, with a new Biome on each call.
     */
    public Holder<Biome> m_204166_(BlockPos pos) { return new Holder<>(new ResourceKey<>(biome), new Biome()); }

    /**
     * Always 64 whatever the heightmap type or column, where a real level reads its terrain.
     */
    public int m_6924_(Heightmap.Types type, int x, int z) { return 64; }

    public int m_7146_(BlockPos pos) { return 0; }
}
