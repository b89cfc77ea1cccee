/*
 * Holds two fixed attribute id arrays; the partial one lacks the full one's middle entry.
 */
package app.theme;

public final class ThemeAttrs {

    public static final int[] attrsFull = {16842755, 16842960, 16842961};

    public static final int[] attrsPartial = {16842755, 16842961};
}
