package com.lorbevik.mod.item;

import net.minecraft.world.item.ItemStack;

/**
 * A photograph that captured a "perfect shot" - glows with foil to indicate rarity.
 * Logic mirrors PhotographItem but always shows the enchantment foil.
 */
public class GlowingPhotographItem extends PhotographItem {
    /**
     * Returns true whatever the tag holds, so the PerfectShot flag is not consulted here.
     */
    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }
}
