/*
 * Holds one Firebase inject Provider in a final field, for collection into a ComponentMap.
 */
package app.di;

public final class ComponentProvider {
    public final com.google.firebase.inject.Provider provider;
    
    public ComponentProvider(com.google.firebase.inject.Provider provider) {
        super();
        this.provider = provider;
    }
}
