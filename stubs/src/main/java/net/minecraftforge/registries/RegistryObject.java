// Stand-in for Forge's RegistryObject: looks its value up once registered.
package net.minecraftforge.registries;

import java.util.Objects;
import net.minecraft.resources.ResourceLocation;

public record RegistryObject<T>(ResourceLocation key, ForgeRegistry<?> registry) {
    @SuppressWarnings("unchecked")
    public T get() { return (T) Objects.requireNonNull(registry.getValue(key), () -> "Registry Object not present: " + key); }
}
