// Stand-in for Minecraft's EntityTypeTest: picks out the entities of one type among those of a base class.
package net.minecraft.world.level.entity;

public interface EntityTypeTest<B, T extends B> {
    T m_141992_(B entity);

    Class<? extends B> m_142225_();
}
