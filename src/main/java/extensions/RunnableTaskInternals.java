/*
 * The part of RunnableTask.run that calls TogetherAd's internal static helper BaseAdProvider.i
 * (an obfuscated member the library keeps for its own splash listener): every kind other than 0,
 * which nothing in extensions asks for (LongPressState posts kind 0). TogetherAd is not served by
 * a registry and its stand-in has no such member, so this part stays out of the build (it is on
 * the pom's staging list).
 */
package extensions;

import com.ifmvo.togetherad.core.listener.SplashListener;
import com.ifmvo.togetherad.core.provider.BaseAdProvider;

final class RunnableTaskInternals {
  static void run(RunnableTask task) {
    switch (task.kind) {
      default:
        BaseAdProvider.i(
          (String) task.arg1,
            (SplashListener) task.arg2,
            (String) task.arg3);
        return;
    }
  }
}
