// Stand-in for Forge's ICapabilityProvider: what a stack can do beyond its item (the host keeps no capability registry; providers are asked directly).
package net.minecraftforge.common.capabilities;

public interface ICapabilityProvider {
}
