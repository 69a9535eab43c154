/*
 * Builds a new WebViewViewModel on each get. It takes the API service proxy from the network
 * component, pairs it with the default task dispatcher in an ApiRepository, and wraps the
 * repository in j_2.
 */
package app.di;

import api.ApiService;

import com.google.android.material.datepicker.j_2;
import com.tv.screens.webview.WebViewViewModel;

import coroutines.TaskDispatcher;

import dispatchers.DispatcherDefaults;

import providers.ValueProvider;

import repository.ApiRepository;

public final class WebViewViewModelProvider implements ValueProvider {
    public final ViewModelFactory viewModelComponent;

    public WebViewViewModelProvider(ViewModelFactory viewModelComponent) {
        this.viewModelComponent = viewModelComponent;
    }

    @Override
    public final Object get() {
        NetworkComponent ncomp = this.viewModelComponent.networkComponent;
        // okHttpProvider is NetworkComponent's index-0 provider, so the value is the ApiService
        // proxy, not an HTTP client.
        ApiService okHttpApi = (ApiService) ncomp.okHttpProvider.get();
        TaskDispatcher defaultDispatcher = DispatcherDefaults.defaultDispatcher;
        // A null default dispatcher makes the call fail with NullPointerException instead of
        // producing a view model.
        if (defaultDispatcher != null) {
            return new WebViewViewModel(new j_2(new ApiRepository(okHttpApi, defaultDispatcher)));
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
