/*
 * Copies providers from a set of ComponentProvider wrappers into a HashMap, using
 * DependencyKey.class as the key; the no-argument constructor leaves the map empty.
 */
package app.di;

import java.util.HashMap;
import java.util.Set;

public final class ComponentMap {
    public final java.util.HashMap components = new HashMap<>();
    
    public ComponentMap(@org.jetbrains.annotations.NotNull()
    java.util.Set set) {
        super();
        for (ComponentProvider entry : (Set<ComponentProvider>) set) {
            components.put(DependencyKey.class, entry.provider);
        }
    }

    public ComponentMap() {
    }
}
