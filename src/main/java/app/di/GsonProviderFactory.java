/*
 * Provider whose get returns a new ScopeState on every call and keeps no state of its own.
 */
package app.di;

import components.ScopeState;

import providers.ValueProvider;

public final class GsonProviderFactory implements ValueProvider {
    public GsonProviderFactory() {
    }

    @Override
    public final Object get() {
        return new ScopeState();
    }
}
