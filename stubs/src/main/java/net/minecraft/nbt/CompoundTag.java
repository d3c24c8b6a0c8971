// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    /**
     * Getters throw on a value of another type; Minecraft returns the default.
     */
    public CompoundTag m_128469_(String key) { return (CompoundTag) tags.getOrDefault(key, new CompoundTag()); }
    public int m_128451_(String key) { return (int) tags.getOrDefault(key, 0); }
    public String m_128461_(String key) { return (String) tags.getOrDefault(key, ""); }
    public void m_128365_(String key, CompoundTag value) { tags.put(key, value); }
    public void m_128405_(String key, int value) { tags.put(key, value); }
    public void m_128359_(String key, String value) { tags.put(key, value); }
}
