/*
 * Wraps a shared HttpClient in a process-wide singleton. get forwards the path and arguments to
 * the client's get, and post sends them through request with the POST method. The constructor
 * takes the client once, from HttpClient's lazily resolved instance delegate.
 */
package app.api;

import http.DisplaySettingsScreen;
import http.GameFragment2;
import http.HttpClient;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Pair;

public final class ApiClient {
   public static final ApiClient instance = new ApiClient();

   public final HttpClient client;

   public final GameFragment2 get(String path, List<? extends Pair<String, ? extends Object>> args) {
      Intrinsics.checkNotNullParameter(path, "path");
      return this.client.get(path, args);
   }

   public final GameFragment2 post(String path, List<? extends Pair<String, ? extends Object>> args) {
      Intrinsics.checkNotNullParameter(path, "path");
      HttpClient client = this.client;
      return client.request(DisplaySettingsScreen.POST, path, args);
   }

   public ApiClient() {
      HttpClient.companion.getClass();
      Object value = HttpClient.instanceDelegate.getValue(HttpClient.Properties.all[0]);
      this.client = (HttpClient)value;
   }
}
