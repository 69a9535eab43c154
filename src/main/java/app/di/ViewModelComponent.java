/*
 * Holds the network component and a single provider built from GsonProviderFactory and wrapped by
 * CachedProviders.of. Despite its field name, that provider's get yields a ScopeState. The self
 * field refers back to this instance and is set before the other fields.
 */
package app.di;

import builders.BuilderEntry;

import caching.CachedProviders;

import managers.ManagerEntry;
import managers.ProviderEntry;

import markers.GeneratedComponent;

import providers.ValueProvider;

public final class ViewModelComponent implements BuilderEntry, ManagerEntry, ProviderEntry, GeneratedComponent {
    public final NetworkComponent networkComponent;
    public ValueProvider gsonProvider;
    public final ViewModelComponent self;

    public ViewModelComponent(NetworkComponent networkComponent) {
        this.self = this;
        this.networkComponent = networkComponent;
        this.gsonProvider = CachedProviders.of(new GsonProviderFactory());
    }
}
