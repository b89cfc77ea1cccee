package app.util;

import json.JsonReadError;
import json.NullValue;
import json.SyntaxError;
import json.JsonValue;
import jsonadapters.JsonAdapters;
import jsonstream.JsonTokenReader;
import jsonstream.JsonReaderException;

import app.util2.GameStateBuilder;
import app.util2.Overlay;

import dialog.ContextHolder;
import dialog.DialogAction;

import compat.ViewHelper;
import compat.ViewPropertyCache;

import content.ColorCompat;
import color.ColorHelper;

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
import scale.ScaleInfo;
import strategy.ScaleDrawable;
import strategy.AlternateStrategy;
import strategy.DefaultStrategy;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import widget.ScrollableView;
import attr.AttributeResolver;
import model.Identifiable;
import app.view.util.StringSplitter;
import app.image.UriUtils;
import functions.Block;
import threads.BlockThread;
import kotlin.text.StringsKt;
import files.PathParts;

import go.engine.BoardPoint;
import boardutil.BoardCoords;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.LongRange;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.afollestad.materialdialogs.internal.button.DialogActionButton;
import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout;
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

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public class GoUtils implements Overlay, Identifiable {
   public static void updateAccumulatedOffset(View v, ScaleDrawable drawable) {
      ScaleInfo info = drawable.state.info;
      if (info != null && info.enabled) {
         ViewParent parent = v.getParent();

         float accumulatedOffsetY;
         for(accumulatedOffsetY = 0.0F; parent instanceof View; parent = parent.getParent()) {
            View parentView = (View)parent;
            WeakHashMap<View, ViewPropertyCache> propertyCache = ViewHelper.propertyCache;
            accumulatedOffsetY += ViewHelper.Impl.getTranslationY(parentView);
         }

         ScaleDrawable.ScaleState state = drawable.state;
         if (state.accumulatedOffset != accumulatedOffsetY) {
            state.accumulatedOffset = accumulatedOffsetY;
            drawable.refresh();
         }

      }
   }

   public static void runInThread(Block block) {
      new BlockThread(block).start();
   }

   public static final PathParts toPathComponents(File receiver) {
      String path = receiver.getPath();
      char separator = File.separatorChar;
      int firstSeparator = StringsKt.indexOf(path, separator, 0, false);
      int beginIndex;
      if (firstSeparator == 0) {
         if (path.length() > 1 && path.charAt(1) == separator) {
            // network path: the root spans the host and share parts
            int hostEnd = StringsKt.indexOf(path, separator, 2, false);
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
         beginIndex = firstSeparator + 1;
      } else if (firstSeparator != -1 || !StringsKt.contains(path, ':', false)) {
         beginIndex = 0;
      } else {
         beginIndex = path.length();
      }

      String root = path.substring(0, beginIndex);
      String rest = path.substring(beginIndex);
      List segments;
      if (rest.length() == 0) {
         segments = EmptyList.INSTANCE;
      } else {
         Iterable parts = (Iterable)StringsKt.split(rest, new char[]{separator}, false, 0);
         ArrayList files = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));

         for (String part : (Iterable<String>)parts) {
            files.add(new File(part));
         }

         segments = files;
      }

      return new PathParts(new File(root), segments);
   }

   public static final int dpToPx(int dp) {
      return (int)((float)dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
   }

   public static Object firstOrDefault(BP source, String defaultValue) {
      WN iterator = new AP(source);
      if (iterator.hasNext()) {
         return iterator.next();
      }

      return defaultValue;
   }

   public static Date dateFromTimestamp(long seconds) {
      return new Date((seconds + -2082844800L) * 1000L);
   }

   public static void logException(WrappedObject wrappedContext, Throwable throwable, String message) {
      ai.c((Context)Unwrapper.unwrap(wrappedContext)).b(throwable, message, ((Double)hc.g.d()).floatValue());
   }

   public static void updateDebugLogging(Context context) {
      Object lock = Dk.b;
      if ((Boolean)Tb.a.d()) {
         int developmentSettings;
         try {
            developmentSettings = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0);
         } catch (Exception e) {
            Ek.h("Fail to determine debug setting.", e);
            return;
         }

         if (developmentSettings != 0) {
            boolean enabled;
            synchronized (Dk.b) {
               enabled = Dk.c;
            }

            if (!enabled) {
               PendingResult result = new DebugLogUpdater(context).update();
               Ek.f("Updating ad debug logging enablement.");
               b0_2.q(result, "AdDebugLogUpdater.updateEnablement");
               return;
            }
         }
      }
   }

   public static final void launchAdOverlay(Context context, AdOverlayInfoParcel intent, boolean shouldCallOnOverlayOpened) {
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
         Context launchContext = config != null && config.useActivityContext && activity != null ? activity : context;
         AdOverlayManager overlayManager = AdsGlobals.instance.overlayManager;
         AdSize adSize = config != null ? config.adSize : null;
         AdOverlayManager.showOverlay(launchContext, config, intent.i, adSize);
         return;
      }

      Intent launchIntent = new Intent();
      launchIntent.setClassName(context, "com.google.android.gms.ads.AdActivity");
      launchIntent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", intent.m.d);
      launchIntent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened);
      Bundle bundle = new Bundle(1);
      bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", intent);
      launchIntent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
      if (!(context instanceof Activity)) {
         launchIntent.addFlags(268435456);
      }

      OverlayLauncher overlayLauncher = AdsGlobals.instance.overlayLauncher;
      OverlayLauncher.launch(context, launchIntent);
   }

   public static void invokeListener(AtomicReference listenerReference, lI invocation) {
      Object listener = listenerReference.get();
      if (listener != null) {
         try {
            // lets the RemoteException handler below compile
            if (false) {
               throw (RemoteException)null;
            }

            invocation.a(listener);
         } catch (RemoteException e) {
            Ek.i("#007 Could not call remote method.", e);
         } catch (NullPointerException e) {
            Ek.h("NullPointerException occurs when invoking a method from a delegating listener.", e);
         }

      }
   }

   public static final void appendJoined(StringBuilder builder, Iterable parts, String separator) {
      Iterator iterator = parts.iterator();

      try {
         if (iterator.hasNext()) {
            Object part = iterator.next();
            CharSequence sequence = part instanceof CharSequence ? (CharSequence)part : part.toString();

            while(true) {
               ((Appendable)builder).append(sequence);
               if (!iterator.hasNext()) {
                  return;
               }

               ((Appendable)builder).append((CharSequence)separator);
               Object next = iterator.next();
               sequence = next instanceof CharSequence ? (CharSequence)next : next.toString();
            }
         }

      } catch (IOException e) {
         throw new AssertionError(e);
      }
   }

   public static Executor wrapExecutor(Executor executor, CQ clock) {
      if (executor == AQ.INSTANCE) {
         return executor;
      } else {
         return new PQ(executor, clock);
      }
   }

   public static void addIfNotEmpty(ArrayList list, Lb value) {
      String text = (String)value.d();
      if (!TextUtils.isEmpty(text)) {
         list.add(text);
      }
   }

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

   public static final String randomRangeError(Number from, Number until) {
      return "Random range is empty: [" + from + ", " + until + ").";
   }

   public static final void requirePositiveParallelism(int parallelism) {
      if (parallelism < 1) {
         String message = UriUtils.appendInt("Expected positive parallelism level, but got ", parallelism);
         throw new IllegalArgumentException(message.toString());
      }
   }

   public static int scaleAlpha(int color, int percentage) {
      return ColorHelper.withAlpha(color, Color.alpha(color) * percentage / 255);
   }

   public static BoardPoint parseMove(int size, String s) {
      if (s.equalsIgnoreCase("pass")) {
         return BoardCoords.pass();
      }

      if (s.equalsIgnoreCase("resign")) {
         return new BoardPoint(-3, -3);
      }

      try {
         int x = "ABCDEFGHJKLMNOPQRSTUVWXYZ".indexOf(s.charAt(0));
         int y = size - Integer.parseInt(s.substring(1).trim());
         return new BoardPoint(x, y);
      } catch (Exception e) {
         e.printStackTrace();
         return BoardCoords.pass();
      }
   }

   public static GameStateBuilder createStrategy(int type) {
      GameStateBuilder strategy;
      switch(type) {
      case 0:
         strategy = new DefaultStrategy();
         break;
      case 1:
         strategy = new AlternateStrategy();
         break;
      default:
         strategy = new DefaultStrategy();
      }

      return strategy;
   }

   public static final DialogActionButton getActionButton(ContextHolder dialog, DialogAction which) {
      DialogActionButtonLayout buttonsLayout = dialog.view.getButtonsLayout();
      if (buttonsLayout != null) {
         DialogActionButton[] actionButtons = buttonsLayout.getActionButtons();
         if (actionButtons != null) {
            DialogActionButton button = actionButtons[which.index];
            if (button != null) {
               return button;
            }
         }
      }

      throw new IllegalStateException("The dialog does not have an attached buttons layout.");
   }

   public static int resolveAttrInt(Context context, int attrRes, int defaultValue) {
      TypedValue attr = AttributeResolver.resolveTypedValue(context, attrRes);
      if (attr != null) {
         int resourceId = attr.resourceId;
         Integer resolved;
         if (resourceId != 0) {
            resolved = ColorCompat.getColor(context, resourceId);
         } else {
            int data = attr.data;
            resolved = data;
         }

         if (resolved != null) {
            defaultValue = resolved;
         }
      }

      return defaultValue;
   }

   public static int resolveViewAttr(View view, int attrRes) {
      Context context = view.getContext();
      TypedValue value = AttributeResolver.resolveTypedValueOrThrow(view.getContext(), attrRes, view.getClass().getCanonicalName());
      int color = value.resourceId;
      if (color == 0) {
         color = value.data;
      } else {
         color = ColorCompat.getColor(context, color);
      }

      return color;
   }

   public static int getColumnIndexSafe(Cursor cursor, String columnName) {
      int index = cursor.getColumnIndex(columnName);
      int result;
      if (index >= 0) {
         result = index;
      } else {
         result = cursor.getColumnIndexOrThrow("`" + columnName + "`");
      }

      return result;
   }

   public static ArrayList<BoardPoint> getHandicapPoints(int size, int stones) {
      int margin;
      if (size < 13) {
         margin = 3;
      } else {
         margin = 4;
      }

      int upperMargin = size - (margin - 1);
      int middleCord = size >> 1;
      int lowerCord = margin - 1;
      int upperCord = upperMargin - 1;
      ArrayList coordsList = new ArrayList();
      coordsList.add(new BoardPoint(lowerCord, lowerCord));
      coordsList.add(new BoardPoint(lowerCord, middleCord));
      coordsList.add(new BoardPoint(lowerCord, upperCord));
      coordsList.add(new BoardPoint(middleCord, lowerCord));
      coordsList.add(new BoardPoint(middleCord, middleCord));
      coordsList.add(new BoardPoint(middleCord, upperCord));
      coordsList.add(new BoardPoint(upperCord, lowerCord));
      coordsList.add(new BoardPoint(upperCord, middleCord));
      coordsList.add(new BoardPoint(upperCord, upperCord));
      ArrayList intersections = new ArrayList();
      switch(stones) {
      case 2:
         intersections.add(coordsList.get(2));
         intersections.add(coordsList.get(6));
         break;
      case 3:
         intersections.add(coordsList.get(0));
         intersections.add(coordsList.get(2));
         intersections.add(coordsList.get(6));
         break;
      case 4:
         intersections.add(coordsList.get(0));
         intersections.add(coordsList.get(2));
         intersections.add(coordsList.get(6));
         intersections.add(coordsList.get(8));
         break;
      case 5:
         intersections.add(coordsList.get(0));
         intersections.add(coordsList.get(2));
         intersections.add(coordsList.get(4));
         intersections.add(coordsList.get(6));
         intersections.add(coordsList.get(8));
         break;
      case 6:
         intersections.add(coordsList.get(0));
         intersections.add(coordsList.get(1));
         intersections.add(coordsList.get(2));
         intersections.add(coordsList.get(6));
         intersections.add(coordsList.get(7));
         intersections.add(coordsList.get(8));
         break;
      case 7:
         intersections.add(coordsList.get(0));
         intersections.add(coordsList.get(1));
         intersections.add(coordsList.get(2));
         intersections.add(coordsList.get(4));
         intersections.add(coordsList.get(6));
         intersections.add(coordsList.get(7));
         intersections.add(coordsList.get(8));
         break;
      case 8:
         intersections.add(coordsList.get(0));
         intersections.add(coordsList.get(1));
         intersections.add(coordsList.get(2));
         intersections.add(coordsList.get(3));
         intersections.add(coordsList.get(5));
         intersections.add(coordsList.get(6));
         intersections.add(coordsList.get(7));
         intersections.add(coordsList.get(8));
         break;
      case 9:
         intersections.add(coordsList.get(0));
         intersections.add(coordsList.get(1));
         intersections.add(coordsList.get(2));
         intersections.add(coordsList.get(3));
         intersections.add(coordsList.get(4));
         intersections.add(coordsList.get(5));
         intersections.add(coordsList.get(6));
         intersections.add(coordsList.get(7));
         intersections.add(coordsList.get(8));
      }

      return intersections;
   }

   public static final boolean hasVisibleButtons(ContextHolder dialog) {
      boolean none = false;
      DialogActionButtonLayout buttonsLayout = dialog.view.getButtonsLayout();
      boolean result;
      if (buttonsLayout != null) {
         DialogActionButton[] visibleButtons = buttonsLayout.getVisibleButtons();
         boolean empty = none;
         if (visibleButtons != null) {
            empty = none;
            if (visibleButtons.length == 0) {
               empty = true;
            }

            result = empty ^ true;
            return result;
         }
      }

      result = false;
      return result;
   }

   public static boolean isLightColor(int color) {
      if (color != 0) {
         ThreadLocal tempArray = ColorHelper.tempArray;
         double[] outXyz = (double[])tempArray.get();
         if (outXyz == null) {
            outXyz = new double[3];
            tempArray.set(outXyz);
         }

         int red = Color.red(color);
         int green = Color.green(color);
         int blue = Color.blue(color);
         if (outXyz.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
         }

         // sRGB components to linear values
         double sr = red / 255.0;
         double r;
         if (sr < 0.04045) {
            r = sr / 12.92;
         } else {
            r = Math.pow((sr + 0.055) / 1.055, 2.4);
         }

         double sg = green / 255.0;
         double g;
         if (sg < 0.04045) {
            g = sg / 12.92;
         } else {
            g = Math.pow((sg + 0.055) / 1.055, 2.4);
         }

         double sb = blue / 255.0;
         double b;
         if (sb < 0.04045) {
            b = sb / 12.92;
         } else {
            b = Math.pow((sb + 0.055) / 1.055, 2.4);
         }

         // linear RGB to XYZ; Y is the luminance
         outXyz[0] = (0.1805 * b + (0.3576 * g + 0.4124 * r)) * 100.0;
         double luminance = outXyz[1] = (0.0722 * b + (0.7152 * g + 0.2126 * r)) * 100.0;
         outXyz[2] = (b * 0.9505 + (g * 0.1192 + r * 0.0193)) * 100.0;
         if (luminance / 100.0 > 0.5) {
            return true;
         }
      }

      return false;
   }

   public static int blendColor(int color1, float blendingCoef, int color2) {
      return ColorHelper.compositeColors(ColorHelper.withAlpha(color2, Math.round(Color.alpha(color2) * blendingCoef)), color1);
   }

   public static final int nextIntInRange(Random.Default random, IntRange range) {
      if (range.isEmpty()) {
         throw new IllegalArgumentException("Cannot get random in empty range: " + range);
      } else {
         int first = range.first;
         int last = range.last;
         int value;
         if (last < Integer.MAX_VALUE) {
            value = Random.Default.nextInt(first, last + 1);
         } else if (first > Integer.MIN_VALUE) {
            value = Random.Default.nextInt(first - 1, last) + 1;
         } else {
            value = Random.Default.nextInt();
         }

         return value;
      }
   }

   public static final long nextLongInRange(Random.Default random, LongRange range) {
      if (range.isEmpty()) {
         throw new IllegalArgumentException("Cannot get random in empty range: " + range);
      } else {
         long first = range.first;
         long last = range.last;
         long value;
         if (last < Long.MAX_VALUE) {
            value = Random.Default.nextLong(first, last + 1L);
         } else if (first > Long.MIN_VALUE) {
            value = Random.Default.nextLong(first - 1L, last) + 1L;
         } else {
            value = Random.Default.nextLong();
         }

         return value;
      }
   }

   public static void setHintFromParent(View v, EditorInfo info, InputConnection connection) {
      if (connection != null && info.hintText == null) {
         for(ViewParent parent = v.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof ScrollableView) {
               info.hintText = ((ScrollableView)parent).getHintText();
               break;
            }
         }
      }

   }

   public static JsonValue parseJsonElement(JsonTokenReader reader) {
      boolean isEmpty = true;
      try {
         // let the handlers below compile
         if (false) {
            throw (EOFException)null;
         }

         if (false) {
            throw (JsonReaderException)null;
         }

         reader.peek();
         isEmpty = false;
         return (JsonValue)JsonAdapters.VALUE.read(reader);
      } catch (EOFException e) {
         if (!isEmpty) {
            throw new SyntaxError(e);
         }

         return NullValue.INSTANCE;
      } catch (JsonReaderException e) {
         throw new SyntaxError(e);
      } catch (IOException e) {
         throw new JsonReadError(e);
      } catch (NumberFormatException e) {
         throw new SyntaxError(e);
      }
   }

   public static String formatCoordinate(int size, BoardPoint coordinates) {
      String result;
      if (coordinates.x < size && coordinates.y < size) {
         if (coordinates.x == -1) {
            result = "pass";
         } else if (coordinates.x == -3) {
            result = "resign";
         } else {
            result = String.valueOf("ABCDEFGHJKLMNOPQRSTUVWXYZ".charAt(coordinates.x)) + (size - coordinates.y);
         }
      } else {
         result = "pass";
      }

      return result;
   }

   public static String formatCoordinateArray(int[] coordinates, int size) {
      Point move = new BoardPoint(coordinates[0], coordinates[1]);
      String result;
      if (move.x < size && move.y < size) {
         if (move.x == -1) {
            result = "pass";
         } else if (move.x == -3) {
            result = "resign";
         } else {
            result = String.valueOf("ABCDEFGHJKLMNOPQRSTUVWXYZ".charAt(move.x)) + (size - move.y);
         }
      } else {
         result = "pass";
      }

      return result;
   }

   public static int findUrlEnd(int startPos, CharSequence input) {
      if (startPos >= input.length()) {
         return -1;
      } else if (input.charAt(startPos) == '<') {
         int next;
         do {
            ++startPos;
            if (startPos >= input.length()) {
               return -1;
            }

            char c = input.charAt(startPos);
            if (c == '\n' || c == '<') {
               return -1;
            }

            if (c == '>') {
               return startPos + 1;
            }

            if (c == '\\') {
               next = startPos + 1;
               if (StringSplitter.isEscapedAt(next, input)) {
                  startPos = next;
               }
            }
         } while(true);
      } else {
         int urlEnd = -1;
         int startBracket = 0;
         int pos = startPos;

         while(pos < input.length()) {
            char c = input.charAt(pos);
            if (c != '\u0000' && c != ' ') {
               if (c == '\\') {
                  int next = pos + 1;
                  if (StringSplitter.isEscapedAt(next, input)) {
                     pos = next;
                  }
               } else if (c == '(') {
                  ++startBracket;
                  if (startBracket > 32) {
                     return urlEnd;
                  }
               } else if (c != ')') {
                  if (Character.isISOControl(c)) {
                     if (pos == startPos) {
                        return urlEnd;
                     }

                     return pos;
                  }
               } else {
                  if (startBracket == 0) {
                     return pos;
                  }

                  --startBracket;
               }

               ++pos;
            } else {
               if (pos == startPos) {
                  return -1;
               }

               return pos;
            }
         }

         urlEnd = input.length();
         return urlEnd;
      }
   }

   public static int findClosingBracket(int startPos, CharSequence input) {
      while(startPos < input.length()) {
         switch(input.charAt(startPos)) {
         case '[':
            return -1;
         case '\\':
            int next = startPos + 1;
            if (StringSplitter.isEscapedAt(next, input)) {
               startPos = next;
            }
            break;
         case ']':
            return startPos;
         }

         ++startPos;
      }

      return input.length();
   }

   public static int indexOfUnescaped(char regex, int fromIndex, CharSequence input) {
      while(fromIndex < input.length()) {
         char c = input.charAt(fromIndex);
         if (c == '\\') {
            int next = fromIndex + 1;
            if (StringSplitter.isEscapedAt(next, input)) {
               fromIndex = next;
               ++fromIndex;
               continue;
            }
         }

         if (c == regex) {
            return fromIndex;
         }

         if (regex == ')' && c == '(') {
            return -1;
         }

         ++fromIndex;
      }

      return input.length();
   }

   public static ArrayList<String> tokenizeFen(String fen) {
      ArrayList tokens = new ArrayList();
      String currentToken = "";
      int max = fen.length();

      for(int i = 0; i < max; ++i) {
         char c = fen.charAt(i);
         if (Character.isDigit(c)) {
            currentToken = currentToken + c;
         } else {
            if (currentToken.length() > 0) {
               tokens.add(currentToken);
               currentToken = "";
            }

            if (Character.isLetter(c)) {
               tokens.add(String.valueOf(c));
            }
         }
      }

      if (currentToken.length() > 0) {
         tokens.add(currentToken);
      }

      return tokens;
   }

   public static final void setPositiveEnabled(ContextHolder dialog, boolean enabled) {
      DialogAction action = DialogAction.POSITIVE;
      DialogActionButton button = getActionButton(dialog, action);
      button.setEnabled(enabled);
   }

   public static void updateBackgroundOffset(View view) {
      Drawable background = view.getBackground();
      if (background instanceof ScaleDrawable) {
         updateAccumulatedOffset(view, (ScaleDrawable)background);
      }

   }

   @Override
   public Object createDeque() {
      return new ArrayDeque();
   }
}
