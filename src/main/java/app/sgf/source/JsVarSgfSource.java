/*
 * Builds an SGF record from a page that embeds the board size as a "var num" integer and the moves
 * as a "var arr" array of objects with a "step" field. parseUrl only copies the URL into a
 * GameInfo, and fetchGame downloads the page and reads both variables with regexes. It turns each
 * step into a board point and chains the moves, alternating black and white, under an empty root.
 * The root gets SZ, the game gets URL, flag and source, and the SGF text is returned. A page
 * without the array gives null.
 */
package app.sgf.source;

import com.github.kittinunf.fuel.core.FuelManager;
import com.github.kittinunf.fuel.core.Response;
import kotlin.Triple;
import sgf.SgfGame;
import sgf.SgfNode2;
import site.GameInfo;
import site.SiteParser;
import kotlin.text.StringsKt;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 解析页面中 var num / var arr = [{...}] 形式的JS变量棋谱数据。
 */
public final class JsVarSgfSource implements SiteParser {

    /**
     * Shared stateless instance; both methods work only on the GameInfo passed in.
     */
    public static final JsVarSgfSource INSTANCE = new JsVarSgfSource();

    @Override
    public GameInfo parseUrl(String url) {
        GameInfo info = new GameInfo();
        info.dataUrl = url;
        info.url = url;
        return info;
    }

    @Override
    public String fetchGame(GameInfo info) {
        try {
            info.siteName = "佳奕少儿围棋";
            // Fuel's response() returns a Triple whose second element is the Response; its raw
            // bytes are decoded as UTF-8 below.
            Triple result = FuelManager.Companion.getInstance().get(info.dataUrl, null).response();
            String str = new String(((Response) result.getSecond()).getData(), StandardCharsets.UTF_8);
            Matcher matcher = Pattern.compile("var num = (\\d+);").matcher(str);
            // Stays 19 when "var num" is absent or its digits don't fit an int.
            int boardSize = 19;
            if (matcher.find()) {
                String group = matcher.group(1);
                if (group != null) {
                    Integer intOrNull = StringsKt.toIntOrNull(group);
                    if (intOrNull != null) {
                        boardSize = intOrNull;
                    }
                }
            }
            Matcher matcher2 = Pattern.compile("var arr = \\[\\{(.*?)\\}];").matcher(str);
            if (matcher2.find()) {
                String group2 = matcher2.group(1);
                // The regex group already drops the outer "[{" and "}]", so splitting on "},{"
                // leaves bare object bodies. For example, `step:1},{step:21` splits into
                // ["step:1", "step:21"], and each piece is wrapped in braces again before JSON
                // parsing.
                List split = group2 != null ? StringsKt.split(group2, new String[]{"},{"}, false, 0) : null;
                SgfGame sgfGame = new SgfGame();
                SgfNode2 em = new SgfNode2();
                sgfGame.root = em;
                SgfNode2 root = null;
                int i = 0;
                Iterable split2 = split;
                if (split2 != null) {
                    Iterator it = split2.iterator();
                    while (it.hasNext()) {
                        int currentIndex = i + 1;
                        String sgfMove = (String) it.next();
                        // optString yields an empty string when "step" is missing, so toIntOrNull
                        // returns null and the whole game is dropped with null.
                        String optString = new JSONObject("{" + sgfMove + "}").optString("step");
                        Integer intOrNull2 = StringsKt.toIntOrNull(optString);
                        if (intOrNull2 == null) {
                            return null;
                        }
                        // steps are 1-based indices into the board, row by row
                        int step = intOrNull2.intValue() - 1;
                        // Worked example on a 19 board: step 21 gives index 20, so x = 20 % 19 = 1
                        // and y = 20 / 19 = 1.
                        int[] coords2 = {step % boardSize, step / boardSize};
                        String sgfMove2 = SgfNode2.pointToString(coords2);
                        // The first move hangs off the empty root, and each later move hangs off
                        // the one before, forming one main line.
                        if (root == null) {
                            root = em;
                        }
                        SgfNode2 node = new SgfNode2(root);
                        // Colour comes only from position: even indexes are black, so the first
                        // move is always black.
                        String type = i % 2 == 0 ? "B" : "W";
                        node.putProperty(type, sgfMove2);
                        root.appendChild(node);
                        root = node;
                        i = currentIndex;
                    }
                }
                // SZ goes on the root after the loop, so it reflects the parsed or default size.
                em.putProperty("SZ", String.valueOf(boardSize));
                sgfGame.setUrl(info.url);
                sgfGame.setLevelFlag(info.live);
                sgfGame.setSource(info.siteName);
                // Numbering is rebuilt only once every move node is attached.
                sgfGame.rebuildNumbering();
                return sgfGame.toSgf();
            }
            return null;
        } catch (Throwable thrown) {
            // Network and JSON exceptions, checked ones included, reach the caller unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged, without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
