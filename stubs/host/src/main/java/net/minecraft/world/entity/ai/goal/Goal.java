// Stand-in for Minecraft's Goal: something a mob strives for (the host runs no goals).
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
}
