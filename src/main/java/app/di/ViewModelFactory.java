/*
 * Entry point for view-model providers. It keeps the network component and creates a
 * WebViewViewModelProvider that points back at this object, and that provider later reaches the
 * network component through it.
 */
package app.di;

import components.ViewModelEntry;

import markers.GeneratedComponent;

public final class ViewModelFactory implements ViewModelEntry, GeneratedComponent {
    public final NetworkComponent networkComponent;
    public WebViewViewModelProvider webViewViewModelProvider;

    public ViewModelFactory(NetworkComponent networkComponent, ViewModelComponent viewModelComponent) {
        this.networkComponent = networkComponent;
        this.webViewViewModelProvider = new WebViewViewModelProvider(this);
    }
}
