// Stand-in for Minecraft's TextureManager: registered dynamic textures by location, until released.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, DynamicTexture> textures = new HashMap<>();
    private final Map<String, Integer> registrations = new HashMap<>();

    /**
     * Nothing is uploaded to the graphics card here, unlike Minecraft, which loads the texture on
     * registering.
     */
    public ResourceLocation m_118490_(String name, DynamicTexture texture) {
        int n = registrations.merge(name, 1, Integer::sum);
        ResourceLocation location = new ResourceLocation("minecraft", "dynamic/" + name + "_" + n);
        textures.put(location, texture);
        return location;
    }

    public void m_118513_(ResourceLocation location) { textures.remove(location); }

    public DynamicTexture get(ResourceLocation location) { return textures.get(location); }
}
