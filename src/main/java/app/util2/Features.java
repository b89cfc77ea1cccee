/*
 * Helpers for a text-input dialog, default-locale region checks, and card corner and padding
 * updates. showInputDialog installs an input stub through CacheStore.applyCustomViewOptions;
 * getInputLayout then finds the TextInputLayout, caches it in the dialog's config map, and lets
 * getInputField reach its EditText. setCardRadius stores the radius and padding flags in the
 * card's state and then calls updateCardPadding, which derives insets from that state. The
 * interface methods return stubs: an empty list, a null file and a write that does nothing.
 */
package app.util2;

import cn.garlavik.aq.R;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Timer;

import kotlin.jvm.internal.Intrinsics;
import s.a_2$a;

public final class Features implements Overlay, com.bumptech.glide.load.engine.cache.DiskCache {
    public static Timer timer;

    /**
     * Card state is field a of the a_2$a delegate; the cast fails for any other card
     * implementation.
     */
    public static s.c_2 getCardState(s.b_2 card) {
        return (s.c_2) ((a_2$a) card).a;
    }

    /**
     * Throws when the layout has no edit text, so callers never receive null.
     */
    public static final EditText getInputField(com.afollestad.materialdialogs.MaterialDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "<this>");
        EditText editText = getInputLayout(dialog).getEditText();
        if (editText != null) {
            return editText;
        }
        throw new IllegalStateException("You have not setup this dialog as an input dialog.");
    }

    // The input layout is looked up once in the custom view and then kept in the dialog's config
    public static final TextInputLayout getInputLayout(com.afollestad.materialdialogs.MaterialDialog dialog) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) dialog.getConfig();
        // Cached under a bracketed key; a value of another type stored there is ignored and the
        // lookup redone.
        Object obj = linkedHashMap.get("[custom_view_input_layout]");
        TextInputLayout textInputLayout = obj instanceof TextInputLayout ? (TextInputLayout) obj : null;
        if (textInputLayout == null) {
            View customView2 = CacheStore.getCustomView2(dialog);
            View findViewById = customView2.findViewById(R.id.md_input_layout);
            TextInputLayout textInputLayout2 = findViewById instanceof TextInputLayout ? (TextInputLayout) findViewById : null;
            if (textInputLayout2 == null) {
                throw new IllegalStateException("You have not setup this dialog as an input dialog.");
            }
            linkedHashMap.put("[custom_view_input_layout]", textInputLayout2);
            textInputLayout = textInputLayout2;
        }
        return textInputLayout;
    }

    public static final boolean isGreaterChinaRegion() {
        // The country code is upper-cased in the default locale before the comparison; an empty
        // country matches none of the codes.
        String upperCase = Locale.getDefault().getCountry().toUpperCase(Locale.getDefault());
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return Intrinsics.areEqual("CN", upperCase) || Intrinsics.areEqual("TW", upperCase) || Intrinsics.areEqual("HK", upperCase);
    }

    /** Whether the app shows Chinese: the default locale's language is Chinese. */
    public static final boolean isChinese() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    public static final boolean isMainlandChina() {
        String upperCase = Locale.getDefault().getCountry().toUpperCase(Locale.getDefault());
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return Intrinsics.areEqual("CN", upperCase);
    }

    public static final boolean isTaiwanOrHongKong() {
        String upperCase = Locale.getDefault().getCountry().toUpperCase(Locale.getDefault());
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return Intrinsics.areEqual("TW", upperCase) || Intrinsics.areEqual("HK", upperCase);
    }

    public static void showInputDialog(com.afollestad.materialdialogs.MaterialDialog dialog, Integer hintRes, String prefill, int inputType, kotlin.jvm.functions.Function2 inputCallback, int mask) {
        // Mask bits 2, 4 and 16 reset hint, prefill and input type to the defaults null, null and
        // 1, like default arguments.
        if ((mask & 2) != 0) {
            hintRes = null;
        }
        if ((mask & 4) != 0) {
            prefill = null;
        }
        if ((mask & 16) != 0) {
            inputType = 1;
        }
        // Mask 62 includes bit 8, so noVerticalPadding stays false.
        CacheStore.applyCustomViewOptions(dialog, Integer.valueOf(R.layout.md_dialog_stub_input), false, 62);
        W2.a_2 preShowAction = new W2.a_2(dialog);
        dialog.getPreShowListeners$core().add(preShowAction);
        // An OK button is added only when A0.b_2.l(dialog) is false; the next call attaches a
        // handler that receives inputCallback.
        if (!com.afollestad.materialdialogs.actions.DialogActionExtKt.hasActionButtons(dialog)) {
            dialog.positiveButton(Integer.valueOf(android.R.string.ok), null, null);
        }
        dialog.positiveButton(null, null, new W2.b_2(inputCallback, dialog));
        Context context = dialog.getWindowContext();
        context.getResources();
        EditText inputField2 = getInputField(dialog);
        if (prefill == null) {
            prefill = "";
        }
        // With a non-empty prefill, a selection action is queued in the dialog's show list, run at
        // once if the dialog is already showing, and also hooked to the show listener.
        if (prefill.length() > 0) {
            inputField2.setText(prefill);
            W2.d_2 selectionEndAction = new W2.d_2(inputField2, prefill);
            ArrayList arrayList = (ArrayList) dialog.getShowListeners$core();
            arrayList.add(selectionEndAction);
            if (dialog.isShowing()) {
                com.afollestad.materialdialogs.callbacks.DialogCallbackExtKt.invokeAll(arrayList, dialog);
            }
            dialog.setOnShowListener(new Q2.a_2(dialog));
        }
        com.afollestad.materialdialogs.actions.DialogActionExtKt.setActionButtonEnabled(dialog, com.afollestad.materialdialogs.WhichButton.POSITIVE, prefill.length() > 0);
        Resources resources = context.getResources();
        TextView inputField3 = getInputField(dialog);
        TextInputLayout inputLayout = getInputLayout(dialog);
        String resString = hintRes != null ? resources.getString(hintRes.intValue()) : null;
        inputLayout.setHint(resString);
        inputField3.setInputType(inputType);
        com.afollestad.materialdialogs.utils.MDUtil.INSTANCE.maybeSetTextColor(inputField3, context, R.attr.md_color_content, R.attr.md_color_hint);
        Typeface typeface = dialog.getBodyFont();
        if (typeface != null) {
            inputField3.setTypeface(typeface);
        }
        // The text watcher forwards changes to a W2.c_2 handler built with the same callback.
        TextView watchedField = getInputField(dialog);
        W2.c_2 textChangeHandler = new W2.c_2(false, dialog, null, true, inputCallback);
        watchedField.addTextChangedListener(new b3.d_2(textChangeHandler));
    }

    @Override
    public Object get_stats_by_id() {
        return new ArrayList<>();
    }

    /**
     * State is written and the drawable invalidated only when the radius or either flag changed;
     * padding is recomputed on every call.
     */
    public void setCardRadius(s.b_2 card, float radius) {
        s.c_2 cardState = getCardState(card);
        a_2$a delegate = (a_2$a) card;
        boolean useCompatPadding = delegate.this$0.getUseCompatPadding();
        boolean preventCornerOverlap = delegate.this$0.getPreventCornerOverlap();
        if (radius != cardState.e || cardState.f != useCompatPadding || cardState.g != preventCornerOverlap) {
            cardState.e = radius;
            cardState.f = useCompatPadding;
            cardState.g = preventCornerOverlap;
            cardState.b(null);
            cardState.invalidateSelf();
        }
        updateCardPadding(card);
    }

    public void updateCardPadding(s.b_2 card) {
        a_2$a delegate = (a_2$a) card;
        // Without compat padding all four insets are zero.
        if (!delegate.this$0.getUseCompatPadding()) {
            delegate.a(0, 0, 0, 0);
            return;
        }
        float padding = getCardState(card).e;
        float cornerRadius = getCardState(card).a;
        androidx.cardview.widget.CardView cardView = delegate.this$0;
        // Insets are rounded up, e.g. 4.2 becomes 5, and applied to left and right, and to top and
        // bottom.
        int horizontalPadding = (int) Math.ceil(s.d_2.a(padding, cornerRadius, cardView.getPreventCornerOverlap()));
        int verticalPadding = (int) Math.ceil(s.d_2.b(padding, cornerRadius, cardView.getPreventCornerOverlap()));
        delegate.a(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    /**
     * Always returns null, and b ignores its writer, so this instance stores nothing.
     */
    @Override
    public File get(com.bumptech.glide.load.Key key) {
        return null;
    }

    @Override
    public void put(com.bumptech.glide.load.Key key, com.bumptech.glide.load.engine.cache.DiskCache.Writer writer) {
    }

    @Override
    public void clear() {
    }

    @Override
    public void delete(com.bumptech.glide.load.Key key) {
    }

    /** Whether the screen is a tablet's: its smallest width is at least 600 dp. */
    public static boolean isTablet() {
        return android.content.res.Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** The live game's refresh timer (LiveGamePresenter): one at a time, cancelled when the live view stops. */
    public static Timer refreshTimer;
    /** The app's name on a game from its own share links is the Chinese one on a Chinese device (isChinese). */
    public static boolean isChina() {
        return isChinese();
    }
}
