/*
 * Stand-in for a class of an outside library that the first commit names only by its obfuscated
 * name l2.l_2, with no public name to point at (the library is not identified). Only
 * app.util2.GameStateBuilder.createDefaultState makes one, from an int, and nothing in the app
 * calls that; this plain stand-in holds just that constructor and its value.
 */
package l2;

public final class l_2 {
    public final int value;

    public l_2(int value) {
        this.value = value;
    }
}
