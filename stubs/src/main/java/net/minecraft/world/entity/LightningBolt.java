// Stand-in for Minecraft's LightningBolt entity.
package net.minecraft.world.entity;

public class LightningBolt extends Entity {}
