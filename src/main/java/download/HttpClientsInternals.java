/*
 * The part of HttpClients that builds an unidentified class: apiClientLazy and its factory, whose
 * invoke makes a "GameController" of package download around HttpClients.defaultClient. No class
 * of that name and constructor is in the tree or in a served library, and nothing reads
 * apiClientLazy, so this part stays out of the build (it is on the pom's staging list).
 * Assignment order mattered in HttpClients: defaultClient was set before apiClientLazy because
 * the factory's invoke reads defaultClient.
 */
package download;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HttpClientsInternals {
    public static final Lazy apiClientLazy = LazyKt.lazy(ApiClientFactory.instance);

    /**
     * A single shared zero-argument factory; each invoke builds a new GameController around
     * defaultClient, so it relies on static initialization having assigned that field.
     */
    public static final class ApiClientFactory extends Lambda implements Function0 {
        public static final ApiClientFactory instance = new ApiClientFactory(0);

        public ApiClientFactory(int arity) {
            super(arity);
        }

        @Override
        public final Object invoke() {
            return new GameController(HttpClients.defaultClient);
        }
    }
}
