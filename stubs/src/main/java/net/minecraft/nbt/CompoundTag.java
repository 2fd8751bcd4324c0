// Stand-in for Minecraft's CompoundTag: named strings, booleans, longs and tags.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }

    public boolean m_128471_(String key) { return Boolean.TRUE.equals(values.get(key)); }

    public boolean m_128441_(String key) { return values.containsKey(key); }

    /**
     * The type argument is ignored here; Minecraft gives an empty list when the stored list holds
     * another element type.
     */
    public ListTag m_128437_(String key, int type) { return values.get(key) instanceof ListTag list ? list : new ListTag(); }

    public Tag m_128365_(String key, Tag tag) { return (Tag) values.put(key, tag); }

    public void m_128359_(String key, String value) { values.put(key, value); }

    /**
     * Kept as a Boolean, where Minecraft stores a byte tag.
     */
    public void m_128379_(String key, boolean value) { values.put(key, value); }

    public void m_128356_(String key, long value) { values.put(key, value); }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        values.forEach((key, value) -> copy.values.put(key, value instanceof Tag tag ? tag.m_6426_() : value));
        return copy;
    }

    @Override
    public boolean equals(Object other) { return other instanceof CompoundTag tag && values.equals(tag.values); }

    @Override
    public int hashCode() { return values.hashCode(); }

    /** Long strings, such as image data, are shown by their length. */
    @Override
    public String toString() {
        StringJoiner out = new StringJoiner(", ", "{", "}");
        values.forEach((key, value) -> out.add(key + ": " + (!(value instanceof String s) ? value
                : s.length() > 64 ? "<" + s.length() + " chars>" : '"' + s + '"')));
        return out.toString();
    }
}
