// Stand-in for Minecraft's EntityType: the types that can be summoned, each with a class of its own; as a test it
// picks out its own entities, and its base class is that of all entities.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.level.entity.EntityTypeTest;

public class EntityType<T extends Entity> implements EntityTypeTest<Entity, T> {
    public static final Map<String, EntityType<?>> BY_ID = new HashMap<>();
    public static final EntityType<Enderman> f_20566_ = new EntityType<>("enderman", Enderman.class, Enderman::new);
    public static final EntityType<Mooshroom> f_20504_ = new EntityType<>("mooshroom", Mooshroom.class, Mooshroom::new);
    public static final EntityType<Panda> f_20507_ = new EntityType<>("panda", Panda.class, Panda::new);
    public static final EntityType<Axolotl> f_147039_ = new EntityType<>("axolotl", Axolotl.class, Axolotl::new);
    public static final EntityType<Allay> f_217014_ = new EntityType<>("allay", Allay.class, Allay::new);
    public static final EntityType<Sniffer> f_271264_ = new EntityType<>("sniffer", Sniffer.class, Sniffer::new);
    public static final EntityType<Warden> f_217015_ = new EntityType<>("warden", Warden.class, Warden::new);
    public static final EntityType<LightningBolt> f_20465_ =
            new EntityType<>("lightning_bolt", LightningBolt.class, LightningBolt::new);

    private final Class<T> type;
    private final Supplier<T> factory;

    private EntityType(String name, Class<T> type, Supplier<T> factory) {
        this.type = type;
        this.factory = factory;
        BY_ID.put("minecraft:" + name, this);
    }

    @Override
    public T m_141992_(Entity entity) { return type.isInstance(entity) ? type.cast(entity) : null; }

    @Override
    public Class<? extends Entity> m_142225_() { return Entity.class; }

    /**
     * Takes no level, unlike Minecraft's create, which builds the entity in a given level.
     */
    public T create() { return factory.get(); }

    public static class Enderman extends Entity {}
    public static class Mooshroom extends Entity {}
    public static class Panda extends Entity {}
    public static class Axolotl extends Entity {}
    public static class Allay extends Entity {}
    public static class Sniffer extends Entity {}
    public static class Warden extends Entity {}
}
