/*
 * Stand-in for okio's internal segmented byte string (obfuscated board.BoardSettingsScreen), whose
 * fields have no public name: its segments and their ascending end offsets, which
 * EngineConfigResolver.findIndex searches.
 */
package board;

public final class BoardSettingsScreen {
    public final byte[][] entries;
    public final int[] offsets;

    public BoardSettingsScreen(byte[][] entries, int[] offsets) {
        this.entries = entries;
        this.offsets = offsets;
    }
}
