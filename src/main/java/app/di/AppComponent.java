/*
 * Top-level container that holds the network component and the view-model component, so other code
 * can reach both through one object. It adds no behaviour beyond the interfaces it implements.
 */
package app.di;

import app.webview.AppInjector;

import components.AppEntry;

import markers.GeneratedComponent;

public final class AppComponent implements AppInjector, AppEntry, GeneratedComponent {
    public final NetworkComponent retrofitComponent;
    public final ViewModelComponent viewModelComponent;

    public AppComponent(NetworkComponent retrofitComponent, ViewModelComponent viewModelComponent) {
        this.retrofitComponent = retrofitComponent;
        this.viewModelComponent = viewModelComponent;
    }
}
