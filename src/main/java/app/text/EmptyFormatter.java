/*
 * Formatter whose prefix and suffix hooks append nothing, so spans of its markup type get no
 * surrounding output.
 */
package app.text;

import app.markup.MarkupType;

public final class EmptyFormatter extends BaseFormatter {
    public EmptyFormatter(MarkupType type, String str, PropertySet properties) {
        super(type, str, properties);
    }

    @Override // app.text.BaseFormatter
    public final void appendPrefix(Appendable out, int spanIndex, FormatOutput.Settings info) {
    }

    @Override // app.text.BaseFormatter
    public final void appendSuffix(Appendable out, int spanIndex, FormatOutput.Settings info) {
    }

}
