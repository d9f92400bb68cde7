/*
 * An empty abstract class whose class object serves as the map key in ComponentMap.
 */
package app.di;

public abstract class DependencyKey {
}
