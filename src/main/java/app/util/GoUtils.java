package app.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;

import androidx.core.view.ViewCompat;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;

import androidx.appcompat.widget.WithHint;
import com.google.android.material.resources.MaterialAttributes;
import org.commonmark.internal.util.Parsing;
import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;

import go.engine.BoardPoint;
import app.imageutil.BoardCoords;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.LongRange;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.afollestad.materialdialogs.internal.button.DialogActionButton;
import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public class GoUtils implements ObjectConstructor {
   private static final ThreadLocal<double[]> TEMP_ARRAY = new ThreadLocal<>();

   public static void updateAccumulatedOffset(View v, MaterialShapeDrawable drawable) {
      if (drawable.isElevationOverlayEnabled()) {
         ViewParent parent = v.getParent();

         float accumulatedOffsetY;
         for(accumulatedOffsetY = 0.0F; parent instanceof View; parent = parent.getParent()) {
            View parentView = (View)parent;
            accumulatedOffsetY += ViewCompat.getElevation(parentView);
         }

         drawable.setParentAbsoluteElevation(accumulatedOffsetY);

      }
   }

   public static void runInThread(Function0<Unit> block) {
      ThreadsKt.thread(true, false, null, null, -1, block);
   }

   public static final int dpToPx(int dp) {
      return (int)((float)dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
   }

   public static Date dateFromTimestamp(long seconds) {
      return new Date((seconds + -2082844800L) * 1000L);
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

   public static final String randomRangeError(Number from, Number until) {
      return "Random range is empty: [" + from + ", " + until + ").";
   }

   public static final void requirePositiveParallelism(int parallelism) {
      if (parallelism < 1) {
         String message = "Expected positive parallelism level, but got " + parallelism;
         throw new IllegalArgumentException(message.toString());
      }
   }

   public static int scaleAlpha(int color, int percentage) {
      return ColorUtils.setAlphaComponent(color, Color.alpha(color) * percentage / 100);
   }

   public static BoardPoint parseMove(int size, String s) {
      if (s.equalsIgnoreCase("pass")) {
         return BoardCoords.unsetSize();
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
         return BoardCoords.unsetSize();
      }
   }

   public static CornerTreatment createStrategy(int type) {
      CornerTreatment strategy;
      switch(type) {
      case 0:
         strategy = new RoundedCornerTreatment();
         break;
      case 1:
         strategy = new CutCornerTreatment();
         break;
      default:
         strategy = new RoundedCornerTreatment();
      }

      return strategy;
   }

   public static final DialogActionButton getActionButton(MaterialDialog dialog, WhichButton which) {
      DialogActionButtonLayout buttonsLayout = dialog.getView().getButtonsLayout();
      if (buttonsLayout != null) {
         DialogActionButton[] actionButtons = buttonsLayout.getActionButtons();
         if (actionButtons != null) {
            DialogActionButton button = actionButtons[which.getIndex()];
            if (button != null) {
               return button;
            }
         }
      }

      throw new IllegalStateException("The dialog does not have an attached buttons layout.");
   }

   public static int resolveAttrInt(Context context, int attrRes, int defaultValue) {
      TypedValue attr = MaterialAttributes.resolve(context, attrRes);
      if (attr != null) {
         int resourceId = attr.resourceId;
         Integer resolved;
         if (resourceId != 0) {
            resolved = ContextCompat.getColor(context, resourceId);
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
      TypedValue value = MaterialAttributes.resolve(view.getContext(), attrRes);
      if (value == null) {
         // material 1.6's resolveTypedValueOrThrow is private: its check, written out
         throw new IllegalArgumentException(view.getClass().getCanonicalName() + " requires a value for the attribute " + attrRes + " in the app theme.");
      }
      int color = value.resourceId;
      if (color == 0) {
         color = value.data;
      } else {
         color = ContextCompat.getColor(context, color);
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

   public static final boolean hasVisibleButtons(MaterialDialog dialog) {
      boolean none = false;
      DialogActionButtonLayout buttonsLayout = dialog.getView().getButtonsLayout();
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
         ThreadLocal tempArray = TEMP_ARRAY;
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
      return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(color2, Math.round(Color.alpha(color2) * blendingCoef)), color1);
   }

   public static final int nextIntInRange(Random.Default random, IntRange range) {
      if (range.isEmpty()) {
         throw new IllegalArgumentException("Cannot get random in empty range: " + range);
      } else {
         int first = range.getFirst();
         int last = range.getLast();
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
         long first = range.getFirst();
         long last = range.getLast();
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
            if (parent instanceof WithHint) {
               info.hintText = ((WithHint)parent).getHint();
               break;
            }
         }
      }

   }

   public static JsonElement parseJsonElement(JsonReader reader) {
      boolean isEmpty = true;
      try {
         // let the handlers below compile
         if (false) {
            throw (EOFException)null;
         }

         if (false) {
            throw (MalformedJsonException)null;
         }

         reader.peek();
         isEmpty = false;
         return (JsonElement)TypeAdapters.JSON_ELEMENT.read(reader);
      } catch (EOFException e) {
         if (!isEmpty) {
            throw new JsonSyntaxException(e);
         }

         return JsonNull.INSTANCE;
      } catch (MalformedJsonException e) {
         throw new JsonSyntaxException(e);
      } catch (IOException e) {
         throw new JsonIOException(e);
      } catch (NumberFormatException e) {
         throw new JsonSyntaxException(e);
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
               if (Parsing.isEscapable(input, next)) {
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
                  if (Parsing.isEscapable(input, next)) {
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
            if (Parsing.isEscapable(input, next)) {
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
            if (Parsing.isEscapable(input, next)) {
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

   public static final void setPositiveEnabled(MaterialDialog dialog, boolean enabled) {
      WhichButton action = WhichButton.POSITIVE;
      DialogActionButton button = getActionButton(dialog, action);
      button.setEnabled(enabled);
   }

   public static void updateBackgroundOffset(View view) {
      Drawable background = view.getBackground();
      if (background instanceof MaterialShapeDrawable) {
         updateAccumulatedOffset(view, (MaterialShapeDrawable)background);
      }

   }

   @Override
   public Object construct() {
      return new ArrayDeque();
   }

   /** A move {x, y} as a GTP coordinate such as "D16": formatCoordinateArray. */
   public static String formatCoordinate(int[] coordinates, int size) {
      return formatCoordinateArray(coordinates, size);
   }

   /** A GTP coordinate such as "D16" as a point {x, y}: parseMove. */
   public static BoardPoint parseCoordinate(int size, String s) {
      return parseMove(size, s);
   }
}
