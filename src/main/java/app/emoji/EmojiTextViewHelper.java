/*
 * Attaches emoji handling to a TextView through two hooks: an EmojiInputFilter in its filter array
 * and an EmojiTransformationMethod wrapping its transformation method. EmojiTextViewHelper builds
 * an EmojiHelperDelegate, which forwards each call to an EmojiEnabledHelper only once
 * EmojiCompat is configured and otherwise leaves the view untouched. EmojiEnabledHelper keeps
 * the enabled flag and, when it changes, rewrites the transformation method first and the filters
 * second.
 */
package app.emoji;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.core.util.Preconditions;

public final class EmojiTextViewHelper {
    public final EmojiHelperBase helper;

    public EmojiTextViewHelper(TextView textView) {
        Preconditions.checkNotNull(textView, "textView cannot be null");
        // The delegate is the only helper type created here, so every call through helper passes
        // the EmojiCompat check first.
        helper = new EmojiHelperDelegate(textView);
    }

    public static class EmojiHelperBase {
        public void setEnabled(boolean z) {
            throw null;
        }

        public InputFilter[] applyFilters(InputFilter[] inputFilterArr) {
            throw null;
        }

        public void refreshTransformation(boolean z) {
            throw null;
        }
    }

    public static final class EmojiHelperDelegate extends EmojiHelperBase {
        /**
         * Holds the enabled flag even while EmojiCompat is absent, so a later setEnabled or
         * refreshTransformation works from the stored value.
         */
        public final EmojiEnabledHelper delegate;

        public EmojiHelperDelegate(TextView textView) {
            this.delegate = new EmojiEnabledHelper(textView);
        }

        @Override
        public final void setEnabled(boolean z) {
            // Until EmojiCompat is configured only the flag is remembered.
            if (androidx.emoji2.text.EmojiCompat.isConfigured()) {
                this.delegate.setEnabled(z);
            } else {
                // Writing the field directly skips updateTransformationMethod and setFilters, so
                // the view's filters and transformation stay as they are.
                this.delegate.enabled = z;
            }
        }

        @Override
        public final InputFilter[] applyFilters(InputFilter[] inputFilterArr) {
            // The xor inverts the presence test: with EmojiCompat not configured the given array comes back
            // unchanged, otherwise the enabled helper adds or strips its filter.
            return ((androidx.emoji2.text.EmojiCompat.isConfigured() ? 1 : 0) ^ 1) != 0 ? inputFilterArr : this.delegate.applyFilters(inputFilterArr);
        }

        @Override
        public final void refreshTransformation(boolean z) {
            if (androidx.emoji2.text.EmojiCompat.isConfigured()) {
                this.delegate.refreshTransformation(z);
            }
        }
    }

    public static final class EmojiEnabledHelper extends EmojiHelperBase {
        public final EmojiInputFilter emojiFilter;
        /**
         * Starts true, so a new helper appends its filter and wraps the transformation until
         * setEnabled(false) is called.
         */
        public boolean enabled;
        public final TextView textView;

        public EmojiEnabledHelper(TextView textView) {
            this.textView = textView;
            this.enabled = true;
            this.emojiFilter = new EmojiInputFilter(textView);
        }

        @Override
        public final void setEnabled(boolean z) {
            this.enabled = z;
            // The transformation is updated first; the filters are then recomputed from the view's
            // current array and set back, which adds or strips emojiFilter to match the flag.
            updateTransformationMethod();
            TextView textView = this.textView;
            textView.setFilters(applyFilters(textView.getFilters()));
        }

        @Override
        public final InputFilter[] applyFilters(InputFilter[] inputFilterArr) {
            int i = 0;
            if (!this.enabled) {
                // Remove every emoji filter while disabled.
                SparseArray sparseArray = new SparseArray(1);
                for (int i2 = 0; i2 < inputFilterArr.length; i2++) {
                    InputFilter inputFilter = inputFilterArr[i2];
                    if (inputFilter instanceof EmojiInputFilter) {
                        sparseArray.put(i2, inputFilter);
                    }
                }
                // With no emoji filter found, the original array is returned as is at the end.
                // Example: [A, E, B] with E at index 1 gives a new two-slot array [A, B].
                if (sparseArray.size() != 0) {
                    int length = inputFilterArr.length;
                    InputFilter[] inputFilterArr2 = new InputFilter[(inputFilterArr.length - sparseArray.size())];
                    int i3 = 0;
                    while (i < length) {
                        if (sparseArray.indexOfKey(i) < 0) {
                            inputFilterArr2[i3] = inputFilterArr[i];
                            i3++;
                        }
                        i++;
                    }
                    return inputFilterArr2;
                }
            } else {
                // Append the emoji filter unless it is already present.
                int length2 = inputFilterArr.length;
                // Searches by identity for this helper's own emojiFilter; any other
                // EmojiInputFilter instance does not stop the append. Example: two filters and no
                // match copy into a three-slot array with emojiFilter at index 2; a match breaks
                // out and the original array is returned.
                while (true) {
                    EmojiInputFilter filter = this.emojiFilter;
                    if (i >= length2) {
                        InputFilter[] inputFilterArr3 = new InputFilter[(inputFilterArr.length + 1)];
                        System.arraycopy(inputFilterArr, 0, inputFilterArr3, 0, length2);
                        inputFilterArr3[length2] = filter;
                        return inputFilterArr3;
                    } else if (inputFilterArr[i] != filter) {
                        i++;
                    } else {
                        break;
                    }
                }
            }
            return inputFilterArr;
        }

        public final void updateTransformationMethod() {
            TransformationMethod transformationMethod = this.textView.getTransformationMethod();
            if (this.enabled) {
                // Password transformations are left unwrapped, and an existing
                // EmojiTransformationMethod is not wrapped twice.
                if (!(transformationMethod instanceof EmojiTransformationMethod) && !(transformationMethod instanceof PasswordTransformationMethod)) {
                    transformationMethod = new EmojiTransformationMethod(transformationMethod);
                }
            } else if (transformationMethod instanceof EmojiTransformationMethod) {
                // Disabling restores the wrapped delegate, which may be null.
                transformationMethod = ((EmojiTransformationMethod) transformationMethod).mDelegate;
            }
            this.textView.setTransformationMethod(transformationMethod);
        }

        @Override
        public final void refreshTransformation(boolean z) {
            // A false argument does nothing.
            if (z) {
                updateTransformationMethod();
            }
        }
    }
}
