/*
 * Holds SQL text plus one state object whose type depends on the constructor, and reads that text
 * in two ways. bind() binds arguments only when the state is an Object[], mapping each Java type
 * onto a SupportSQLiteProgram bind call. parse() instead treats the text as an SGF-like game tree.
 * Each unescaped ';' starts a node, whose bracketed properties are pulled out by regex. '(' and
 * ')' push and pop branch points on the state Stack, which only the two-argument constructor with
 * kind 1 creates.
 */
package app.sql;

import androidx.sqlite.db.SupportSQLiteProgram;
import sgf.SgfGame;
import sgf.SgfNode2;

import android.text.TextUtils;

import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** SQL text with optional bind arguments; the text can also be parsed as an SGF-style game tree. */
public final class SqlStatement implements SqlBindable {
    public final String sql;
    // null, a Stack used by parse(), or the bind arguments as Object[]
    public final Object state;

    public SqlStatement(String sql) {
        this.sql = sql;
        state = null;
    }

    @Override
    public final String getSql() {
        return sql;
    }

    @Override
    public final void bind(SupportSQLiteProgram binder) {
        // Null or the parse Stack both count as "no arguments", so nothing is bound.
        Object[] theArgs = state instanceof Object[] ? (Object[]) state : null;
        if (theArgs == null) {
            return;
        }
        // bind indices start at 1
        for (int i = 0; i < theArgs.length;) {
            Object arg = theArgs[i];
            int n = i + 1;
            if (arg == null) {
                binder.bindNull(n);
            } else if (arg instanceof byte[]) {
                binder.bindBlob(n, (byte[]) arg);
            } else if (arg instanceof Float) {
                // Float is widened and stored as a double.
                binder.bindDouble(n, ((Float) arg).floatValue());
            } else if (arg instanceof Double) {
                binder.bindDouble(n, ((Double) arg).doubleValue());
            } else if (arg instanceof Long) {
                binder.bindLong(n, ((Long) arg).longValue());
            } else if (arg instanceof Integer) {
                // Int, short and byte are all widened and stored as longs.
                binder.bindLong(n, ((Integer) arg).intValue());
            } else if (arg instanceof Short) {
                binder.bindLong(n, ((Short) arg).shortValue());
            } else if (arg instanceof Byte) {
                binder.bindLong(n, ((Byte) arg).byteValue());
            } else if (arg instanceof String) {
                binder.bindString(n, (String) arg);
            } else if (arg instanceof Boolean) {
                // Boolean is stored as 1 or 0.
                binder.bindLong(n, ((Boolean) arg) ? 1L : 0L);
            } else {
                // Arguments before this one have already been bound when the exception is thrown.
                throw new IllegalArgumentException("Cannot bind " + arg
                    + " at index " + n
                    + " Supported types: null, byte[], float, double, long, int, short, byte, string");
            }
            // Advances to the next argument; n already equals i + 1.
            i = n;
        }
    }

    /**
     * @return a game written according to sgf model produced from this source
     */
    public final SgfGame parse() {
        String source = sql;
        SgfGame game = new SgfGame();
        SgfNode2 current = null;
        // Counter for move numbers, reset after each ')' to continue from the branch point.
        int line = 1;
        Stack<SgfNode2> nodes = (Stack) state;
        int i = 0;

        while (i < source.length()) {
            char ch = source.charAt(i);
            // A ';' preceded by a backslash is escaped and does not start a node.
            if (';' == ch && (i == 0 || source.charAt(i - 1) != '\\')) {
                boolean needsMoreProcessing = false;
                StringBuilder sb = new StringBuilder();
                // True inside a C[...] value: everything, including ';', '(' and brackets, is
                // copied until an unescaped ']'.
                boolean x = false;

                int end = source.length();
                for (int v = i + 1; v < source.length(); ++v) {
                    char c = source.charAt(v);
                    if (x) {
                        if (']' == c && source.charAt(v - 1) != '\\') {
                            x = false;
                        }

                        sb.append(c);
                    } else if ('C' == c && '[' == source.charAt(v + 1)) {
                        x = true;
                        sb.append(c);
                    } else if ('[' == c) {
                        // Inside a property value, so line breaks and ';', '(' or ')' are kept as
                        // text.
                        needsMoreProcessing = true;
                        sb.append(c);
                    } else if (']' == c && source.charAt(v - 1) != '\\') {
                        needsMoreProcessing = false;
                        sb.append(c);
                    } else if (!needsMoreProcessing) {
                        // Outside values, line breaks are dropped from the node text.
                        if ('\n' == c || '\r' == c) {
                            continue;
                        }

                        // Outside values, these characters end the node; the outer loop handles
                        // them at position end.
                        if (';' == c || ')' == c || '(' == c) {
                            end = v;
                            break;
                        }

                        sb.append(c);
                    } else {
                        sb.append(c);
                    }
                }

                // If no delimiter was found, end stays at source.length(), so the outer loop ends
                // after the following ++i.
                String value = sb.toString().trim();
                // the node text ends where the scan stopped: line breaks it skipped count too
                i = end - 1;
                SgfNode2 trialCurrent = new SgfNode2(current);
                // Escaped "\[" and "\]" are swapped for placeholders so the regex's [^]] does not
                // stop at an escaped bracket.
                value = ("'" + value + "'")
                    .replaceAll("\\\\\\[", "@@@@@")
                    .replaceAll("\\\\]", "#####");
                // A letter key followed by one or more bracketed values; for "AB[aa][bb]" group 1
                // is "AB" and group 2 is "[aa][bb]".
                Pattern regex = Pattern.compile("([a-zA-Z]+)((\\[[^]]*])+)");
                Matcher m = regex.matcher(value);

                while (m.find()) {
                    if (m.group().length() == 0) {
                        continue;
                    }

                    String k = m.group(1);
                    String v = m.group(2);
                    if (v.startsWith("[")) {
                        // Strips only the outer brackets, so "[aa][bb]" becomes "aa][bb".
                        v = v.substring(1, v.length() - 1);
                    }

                    // an escaped bracket is the bracket itself; toSgf escapes "]" again
                    value = v.replaceAll("@@@@@", "[")
                        .replaceAll("#####", "]");

                    if ("AB".equals(k) || "AW".equals(k) || "AE".equals(k)) {
                        // Stone lists become comma-separated, so "aa][bb" becomes "aa,bb".
                        value = TextUtils.join(",", value.split("]\\["));
                    } else if (!"C".equals(k) && !"N".equals(k)) {
                        // Outside C and N values, "\;" is unescaped to ";".
                        value = value.replaceAll("\\\\;", ";");
                    }

                    // Properties of the first node go to the game itself, while that node becomes
                    // the root with no properties of its own.
                    if (null != current) {
                        trialCurrent.addValue(k, value);
                    } else {
                        game.addValue(k, value);
                    }
                }

                // Only move nodes get a number, taken in reading order.
                if (trialCurrent.isMove()) {
                    trialCurrent.moveNumber = line++;
                }

                // The first node is always the root; later nodes with no properties and no extras
                // are dropped.
                if (null == current) {
                    game.root = trialCurrent;
                    current = trialCurrent;
                } else if (!trialCurrent.properties.isEmpty() || !trialCurrent.extras.isEmpty()) {
                    current.appendChild(trialCurrent);
                    current = trialCurrent;
                }
            } else if ('(' == ch && current != null) {
                // Remembers the branch point so the matching ')' can return to it.
                nodes.push(current);
            } else if (')' == ch && nodes.size() > 0) {
                // Returns to the branch point; with its moveNumber 3, the next move in the sibling
                // variation gets 4.
                current = nodes.pop();
                line = current.moveNumber + 1;
            }

            ++i;
        }
        return game;
    }

    /**
     * Any kind other than 1 leaves the state null, as the one-argument constructor does.
     */
    public SqlStatement(String sql, int kind) {
        this.sql = sql;
        // kind 1 keeps open variations on a stack while parsing
        state = kind == 1 ? new Stack<>() : null;
    }
}
