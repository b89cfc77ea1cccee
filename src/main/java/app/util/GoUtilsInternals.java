/*
 * The part of GoUtils that belongs to other libraries' internals: Google Mobile Ads' internal
 * classes (com.google.android.gms.internal.ads.*: the ad overlay launch, debug-logging update,
 * crash logging, remote listener calls, the shaded iterables, executors and flags) and Kotlin's
 * internal FilePathComponents (toPathComponents). None of these is public API served by a
 * registry, so this part stays out of the build (it is on the pom's staging list); the rest of
 * GoUtils compiles.
 */
package app.util;

import wrapper.Unwrapper;
import wrapper.WrappedObject;

import adclient.ClickListener;
import adlaunch.AdConfig;
import adlaunch.AdOverlayManager;
import adlaunch.AdSize;
import ads.AdsGlobals;

import adutil.DebugLogUpdater;
import adutil.OverlayLauncher;

import tasks.PendingResult;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;
import kotlin.io.FilePathComponents;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.AP;
import com.google.android.gms.internal.ads.AQ;
import com.google.android.gms.internal.ads.BP;
import com.google.android.gms.internal.ads.CQ;
import com.google.android.gms.internal.ads.Dk;
import com.google.android.gms.internal.ads.Ek;
import com.google.android.gms.internal.ads.KN;
import com.google.android.gms.internal.ads.Lb;
import com.google.android.gms.internal.ads.PQ;
import com.google.android.gms.internal.ads.Tb;
import com.google.android.gms.internal.ads.WN;
import com.google.android.gms.internal.ads.Wt;
import com.google.android.gms.internal.ads.ai;
import com.google.android.gms.internal.ads.b0_2;
import com.google.android.gms.internal.ads.hc;
import com.google.android.gms.internal.ads.lI;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Static helpers with no shared state; each method stands alone.
 */
public class GoUtilsInternals {
   /**
    * Splits a file's path into a root and the names after it, using the platform separator: the
    * root is the path up to beginIndex and the rest is split into one File per name. With '/' as
    * separator, "/usr/bin" gives root "/" and names usr and bin, while "a/b" gives an empty root.
    */
   public static final FilePathComponents toPathComponents(File receiver) {
      String path = receiver.getPath();
      char separator = File.separatorChar;
      int firstSeparator = StringsKt.indexOf(path, separator, 0, false);
      int beginIndex;
      // A leading separator: a doubled one starts a network path, otherwise the root is that
      // single separator.
      if (firstSeparator == 0) {
         if (path.length() > 1 && path.charAt(1) == separator) {
            // network path: the root spans the host and share parts
            int hostEnd = StringsKt.indexOf(path, separator, 2, false);
            // With no separator after the host the root falls back to one character; with a host
            // but no separator after the share, the whole path becomes the root and no names
            // remain.
            if (hostEnd >= 0) {
               int shareEnd = StringsKt.indexOf(path, separator, hostEnd + 1, false);
               if (shareEnd >= 0) {
                  beginIndex = shareEnd + 1;
               } else {
                  beginIndex = path.length();
               }
            } else {
               beginIndex = 1;
            }
         } else {
            beginIndex = 1;
         }
      } else if (firstSeparator > 0 && path.charAt(firstSeparator - 1) == ':') {
         // A separator right after a colon keeps the drive and separator as root, so with '\' as
         // separator "C:\a" has root "C:\".
         beginIndex = firstSeparator + 1;
      } else if (firstSeparator != -1 || !path.endsWith(":")) {
         // Relative paths have an empty root; the same holds for a path with no separator that
         // does not end in a colon.
         beginIndex = 0;
      } else {
         // A bare drive such as "C:" is all root, leaving no names.
         beginIndex = path.length();
      }

      String root = path.substring(0, beginIndex);
      String rest = path.substring(beginIndex);
      List segments;
      if (rest.length() == 0) {
         segments = EmptyList.INSTANCE;
      } else {
         // split keeps empty strings, so a trailing or doubled separator in the rest yields an
         // empty name.
         Iterable parts = (Iterable)StringsKt.split(rest, new char[]{separator}, false, 0);
         ArrayList files = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));

         for (String part : (Iterable<String>)parts) {
            files.add(new File(part));
         }

         segments = files;
      }

      return new FilePathComponents(new File(root), segments);
   }

   /**
    * Only the first element is read; when there is none the default string is returned, so the
    * result is either an element or that string.
    */
   public static Object firstOrDefault(BP source, String defaultValue) {
      WN iterator = new AP(source);
      if (iterator.hasNext()) {
         return iterator.next();
      }

      return defaultValue;
   }

   public static void logException(WrappedObject wrappedContext, Throwable throwable, String message) {
      // The context is unwrapped before use, and the Double from hc.g is narrowed to float before
      // being passed on with the throwable and message.
      ai.c((Context)Unwrapper.unwrap(wrappedContext)).b(throwable, message, ((Double)hc.g.d()).floatValue());
   }

   public static void updateDebugLogging(Context context) {
      Object lock = Dk.b;
      // Nothing happens unless the Tb.a flag is true.
      if ((Boolean)Tb.a.d()) {
         int developmentSettings;
         try {
            // A missing setting counts as 0; an exception while reading it is logged and ends the
            // call.
            developmentSettings = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0);
         } catch (Exception e) {
            Ek.h("Fail to determine debug setting.", e);
            return;
         }

         if (developmentSettings != 0) {
            boolean enabled;
            // Dk.c is read under the Dk.b lock, and the update starts only when it is false and
            // the setting is nonzero.
            synchronized (Dk.b) {
               enabled = Dk.c;
            }

            if (!enabled) {
               PendingResult result = new DebugLogUpdater(context).update();
               Ek.f("Updating ad debug logging enablement.");
               // The pending result is handed over with a label naming the step.
               b0_2.q(result, "AdDebugLogUpdater.updateEnablement");
               return;
            }
         }
      }
   }

   public static final void launchAdOverlay(Context context, AdOverlayInfoParcel intent, boolean shouldCallOnOverlayOpened) {
      // Kind 4 with no c field is shown in-process: both listeners present are notified first,
      // then the overlay is shown.
      if (intent.k == 4 && intent.c == null) {
         ClickListener clickListener = intent.b;
         if (clickListener != null) {
            clickListener.onAdClicked();
         }

         Wt listener = intent.u;
         if (listener != null) {
            listener.v();
         }

         Activity activity = intent.d.j();
         AdConfig config = intent.a;
         // The activity is used only when a config exists, asks for the activity context and an
         // activity is available; otherwise the caller's context.
         Context launchContext = config != null && config.useActivityContext && activity != null ? activity : context;
         AdOverlayManager overlayManager = AdsGlobals.instance.overlayManager;
         AdSize adSize = config != null ? config.adSize : null;
         AdOverlayManager.showOverlay(launchContext, config, intent.i, adSize);
         return;
      }

      // Every other case starts AdActivity with the overlay info inside a one-entry Bundle under
      // the same key as the extra.
      Intent launchIntent = new Intent();
      launchIntent.setClassName(context, "com.google.android.gms.ads.AdActivity");
      launchIntent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", intent.m.d);
      launchIntent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened);
      Bundle bundle = new Bundle(1);
      bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", intent);
      launchIntent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
      // A context that is not an Activity gets the extra launch flag; an Activity context launches
      // without it.
      if (!(context instanceof Activity)) {
         launchIntent.addFlags(268435456);
      }

      OverlayLauncher overlayLauncher = AdsGlobals.instance.overlayLauncher;
      OverlayLauncher.launch(context, launchIntent);
   }

   public static void invokeListener(AtomicReference listenerReference, lI invocation) {
      // The reference is read once; a null listener means nothing is invoked.
      Object listener = listenerReference.get();
      if (listener != null) {
         try {
            // lets the RemoteException handler below compile
            if (false) {
               throw (RemoteException)null;
            }

            // RemoteException and NullPointerException are logged and swallowed; any other
            // exception propagates to the caller.
            invocation.a(listener);
         } catch (RemoteException e) {
            Ek.i("#007 Could not call remote method.", e);
         } catch (NullPointerException e) {
            Ek.h("NullPointerException occurs when invoking a method from a delegating listener.", e);
         }

      }
   }

   public static Executor wrapExecutor(Executor executor, CQ clock) {
      // AQ.INSTANCE is returned unchanged; any other executor is wrapped with the clock in a new
      // PQ on every call.
      if (executor == AQ.INSTANCE) {
         return executor;
      } else {
         return new PQ(executor, clock);
      }
   }

   public static void addIfNotEmpty(ArrayList list, Lb value) {
      // Null or empty text is skipped, so only non-empty strings are added.
      String text = (String)value.d();
      if (!TextUtils.isEmpty(text)) {
         list.add(text);
      }
   }

   /**
    * Walks down from the last index: elements above end are removed when the predicate matches,
    * the one at end is kept, and indexes start to end - 1 are all removed. Size 6, start 1, end 3
    * tests 5 and 4, then removes index 2 and index 1. With start at or above end, only the
    * elements above end are tested.
    */
   public static void removeMatchingInRange(List<?> list, KN predicate, int start, int end) {
      int i = list.size();

      while(true) {
         --i;
         if (i <= end) {
            --end;
            if (end < start) {
               return;
            }

            list.remove(end);
         } else if (predicate.a(list.get(i))) {
            list.remove(i);
         }
      }
   }
}
