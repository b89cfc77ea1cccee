/*
 * Wraps a shared HttpClient in a process-wide singleton. get forwards the path and arguments to
 * the client's get, and post sends them through request with the POST method. The constructor
 * takes the client once, from HttpClient's lazily resolved instance delegate.
 */
package app.api;

import com.github.kittinunf.fuel.core.Method;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.FuelManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Pair;

public final class ApiClient {
   public static final ApiClient instance = new ApiClient();

   public final FuelManager client;

   public final Request get(String path, List<? extends Pair<String, ? extends Object>> args) {
      Intrinsics.checkNotNullParameter(path, "path");
      return this.client.get(path, args);
   }

   public final Request post(String path, List<? extends Pair<String, ? extends Object>> args) {
      Intrinsics.checkNotNullParameter(path, "path");
      FuelManager client = this.client;
      return client.request(Method.POST, path, args);
   }

   public ApiClient() {
      FuelManager.Companion.getClass();
      Object value = FuelManager.Companion.getInstance();
      this.client = (FuelManager)value;
   }
}
