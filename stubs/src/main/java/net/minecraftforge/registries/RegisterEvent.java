// Stand-in for Forge's RegisterEvent.
package net.minecraftforge.registries;

public class RegisterEvent {
    private final ForgeRegistry<?> registry;
    /**
     * Forge's event also has a registry key and register helpers, which this stub leaves out.
     */
    public RegisterEvent(ForgeRegistry<?> registry) { this.registry = registry; }
    public ForgeRegistry<?> getForgeRegistry() { return registry; }
}
