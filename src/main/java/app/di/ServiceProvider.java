/*
 * Builds one of four network dependencies on demand, chosen by the index given at construction.
 * Each case reads its inputs through the owning NetworkComponent's providers. Building the API
 * proxy (0) pulls the REST client (1), which in turn pulls the HTTP client (2) and the JSON mapper
 * (3). Nothing is built until get is called.
 */
package app.di;

import adapters.BuiltInFactories;

import api.ApiService;

import calls.CallAdapterFactory;

import common.CommonUtils;

import converters.JsonConverterFactory;

import dispatch.CallbackExecutor;

import http.HttpClient;
import http.HttpClientConfig;
import http.Url;
import http.UrlBuilder;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import json.JsonMapper;

import modules.NetworkModule;

import providers.ValueProvider;

import rest.DefaultConverterFactory;
import rest.MethodChecker;
import rest.PlatformDefaults;
import rest.RestClient;
import rest.RestClientBuilder;
import rest.ServiceInvocationHandler;

public final class ServiceProvider implements ValueProvider {
    public final NetworkComponent networkComponent;
    public final int serviceIndex;

    /**
     * Any index is accepted here; a value outside 0 to 3 fails only later, in get.
     */
    public ServiceProvider(NetworkComponent networkComponent, int serviceIndex) {
        this.networkComponent = networkComponent;
        this.serviceIndex = serviceIndex;
    }

    @Override
    public final Object get() {
        // The index selects which dependency this provider builds.
        switch (this.serviceIndex) {
            case 0:
                // API service proxy created from the REST client
                NetworkModule component = this.networkComponent.retrofitComponent;
                // The API proxy depends on the REST client, which is fetched through
                // retrofitProvider; NetworkComponent wires that provider to index 1.
                final RestClient retrofit = (RestClient) this.networkComponent.retrofitProvider.get();
                // Calling getClass on the module throws NullPointerException if the component was
                // built with a null module, so that case fails before any other work.
                component.getClass();
                CommonUtils.requireParam(retrofit, "retrofit");
                // Only an interface can back a java.lang.reflect.Proxy, so a class type is
                // rejected up front.
                if (!ApiService.class.isInterface()) {
                    throw new IllegalArgumentException("API declarations must be interfaces.");
                }
                // Breadth-first walk over ApiService and every superinterface it extends. The loop
                // returns only once the queue drains without meeting a generic interface.
                ArrayDeque arrayDeque = new ArrayDeque(1);
                arrayDeque.add(ApiService.class);
                while (true) {
                    if (arrayDeque.isEmpty()) {
                        // With eager validation on, every declared method is parsed now rather
                        // than on first call, so a malformed declaration fails at injection time.
                        // Default, static and synthetic methods are skipped, leaving only abstract
                        // declarations to load.
                        if (retrofit.validateEagerly) {
                            MethodChecker methodChecker = PlatformDefaults.methodChecker;
                            for (Method method : ApiService.class.getDeclaredMethods()) {
                                if (methodChecker.isDefaultMethod(method)) {
                                    continue;
                                } else if (Modifier.isStatic(method.getModifiers()) || method.isSynthetic()) {
                                    continue;
                                } else {
                                    retrofit.loadServiceMethod(ApiService.class, method);
                                }
                            }
                        }
                        // Every call on the returned object goes to a ServiceInvocationHandler
                        // that holds this REST client. requireResult rejects a null proxy before
                        // the cast.
                        Object newProxyInstance = Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class}, new ServiceInvocationHandler(retrofit));
                        CommonUtils.requireResult(newProxyInstance, "create(...)");
                        return (ApiService) newProxyInstance;
                    }
                    Class cls = (Class) arrayDeque.removeFirst();
                    // An interface without type parameters adds its superinterfaces to the queue.
                    // One with type parameters stops the walk with an error that names it, and
                    // also names ApiService when the offender is a parent interface.
                    if (!(cls.getTypeParameters().length != 0)) {
                        Collections.addAll(arrayDeque, cls.getInterfaces());
                    } else {
                        StringBuilder sb = new StringBuilder("Type parameters are unsupported on ");
                        sb.append(cls.getName());
                        if (cls != ApiService.class) {
                            sb.append(" which is an interface of ");
                            sb.append(ApiService.class.getName());
                        }
                        throw new IllegalArgumentException(sb.toString());
                    }
                }
            case 1:
                // REST client with the base URL, call adapters and JSON converters
                NetworkModule component2 = this.networkComponent.retrofitComponent;
                // The HTTP client comes from serviceProvider (index 2) and the JSON mapper from
                // gsonProvider (index 3). Both are null-checked before use.
                HttpClient client = (HttpClient) this.networkComponent.serviceProvider.get();
                JsonMapper gson = (JsonMapper) this.networkComponent.gsonProvider.get();
                component2.getClass();
                CommonUtils.requireParam(client, "okHttpClient");
                CommonUtils.requireParam(gson, "gson");
                RestClientBuilder builder = new RestClientBuilder();
                char[] alphabet = Url.ALPHABET;
                UrlBuilder urlBuilder = new UrlBuilder();
                urlBuilder.parse(null, "https://api.service.example");
                Url baseUrl = urlBuilder.build();
                List list = baseUrl.pathSegments;
                // The base URL's last path segment must be empty, meaning the URL ends with a
                // slash. For example, segments [v1, ""] pass, while [v1] throws.
                if (!"".equals(list.get(list.size() - 1))) {
                    throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
                }
                builder.baseUrl = baseUrl;
                CallAdapterFactory callAdapterFactory = new CallAdapterFactory();
                // The custom call adapter factory and the JSON converter factory are registered on
                // the builder before the platform defaults are merged in below.
                ArrayList arrayList = builder.callAdapterFactories;
                arrayList.add(callAdapterFactory);
                JsonConverterFactory converterFactory = new JsonConverterFactory(gson);
                ArrayList arrayList2 = builder.converterFactories;
                arrayList2.add(converterFactory);
                if (builder.baseUrl == null) {
                    throw new IllegalStateException("Base URL required.");
                }
                CallbackExecutor callbackExecutor = PlatformDefaults.callbackExecutor;
                BuiltInFactories builtInFactories = PlatformDefaults.builtInFactories;
                // The call adapter list holds the custom factory first, followed by the platform
                // defaults built for the callback executor.
                ArrayList arrayList3 = new ArrayList(arrayList);
                List defaultAdapterFactories = builtInFactories.callAdapterFactories(callbackExecutor);
                arrayList3.addAll(defaultAdapterFactories);
                List defaultConverterFactories = builtInFactories.converterFactories();
                // The converter list is sized exactly: one DefaultConverterFactory(0), then the
                // custom entries, then the platform defaults. With one custom entry and two
                // defaults, the capacity is 1 + 1 + 2 = 4.
                ArrayList arrayList4 = new ArrayList(defaultConverterFactories.size() + 1 + arrayList2.size());
                arrayList4.add(new DefaultConverterFactory(0));
                arrayList4.addAll(arrayList2);
                arrayList4.addAll(defaultConverterFactories);
                defaultAdapterFactories.size();
                // Both factory lists are wrapped unmodifiable, so their order can't be changed
                // through the references handed to the client.
                return new RestClient(client, builder.baseUrl, Collections.unmodifiableList(arrayList4), Collections.unmodifiableList(arrayList3));
            case 2:
                // HTTP client
                this.networkComponent.retrofitComponent.getClass();
                HttpClientConfig dispatcher = new HttpClientConfig();
                return new HttpClient(dispatcher);
            case 3:
                // JSON mapper
                this.networkComponent.retrofitComponent.getClass();
                return new JsonMapper();
            default:
                // Reached only for an index outside 0 to 3; the offending index becomes the
                // error's detail message.
                throw new AssertionError(this.serviceIndex);
        }
    }
}
