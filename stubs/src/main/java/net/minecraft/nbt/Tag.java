// Stand-in for Minecraft's NBT Tag: a tag that copies itself deeply.
package net.minecraft.nbt;

public interface Tag {
    Tag m_6426_();
}
