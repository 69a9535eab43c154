/*
 * Owns the network dependency graph. Four providers are each a ServiceProvider with a fixed index,
 * wrapped by CachedProviders.of, and each holds this component as its back reference. Index 2
 * yields the HTTP client and index 3 the JSON mapper. Index 1 builds the REST client from those
 * two, and index 0 builds the API service proxy from the REST client.
 */
package app.di;

import caching.CachedProviders;

import managers.HolderEntry;

import markers.GeneratedComponent;

import modules.NetworkModule;

import providers.ValueProvider;

public final class NetworkComponent implements NetworkEntry, HolderEntry, GeneratedComponent {
    public final NetworkModule retrofitComponent;
    public ValueProvider serviceProvider;
    public ValueProvider gsonProvider;
    public ValueProvider retrofitProvider;
    public ValueProvider okHttpProvider;
    public final NetworkComponent self;

    /**
     * ServiceProvider reads sibling providers from this object only inside get, so the order of
     * these assignments does not matter. What matters is that get runs after the constructor
     * finishes.
     */
    public NetworkComponent(NetworkModule retrofitComponent) {
        this.self = this;
        this.retrofitComponent = retrofitComponent;
        this.serviceProvider = CachedProviders.of(new ServiceProvider(this, 2));
        this.gsonProvider = CachedProviders.of(new ServiceProvider(this, 3));
        this.retrofitProvider = CachedProviders.of(new ServiceProvider(this, 1));
        this.okHttpProvider = CachedProviders.of(new ServiceProvider(this, 0));
    }
}
