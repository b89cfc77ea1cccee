/*
 * Converts a game page address or API address of one online Go server into SGF text. parseUrl
 * accepts either form, keeps the numeric game id and always points dataUrl at the matching API
 * address. fetchGame downloads that body and, rather than parsing it as JSON, pulls the player
 * names, board width, komi and move list with one regular expression. It then builds a single line
 * of move nodes under an empty root. A missing width or komi falls back to 19 or 7.5, and a body
 * the pattern can't match gives null.
 */
package app.sgf.source;

import java.util.List;
import java.util.regex.Matcher;

import app.io.ChineseNumerals;
import com.github.kittinunf.fuel.core.FuelManager;
import com.github.kittinunf.fuel.core.Response;
import sgf.SgfGame;
import sgf.SgfNode2;
import site.GameInfo;
import site.SiteParser;
import kotlin.text.StringsKt;
import kotlin.text.Charsets;
import kotlin.Triple;

public final class OnlineGoParser implements SiteParser {
    public static final OnlineGoParser INSTANCE = new OnlineGoParser();

    @Override // site.SiteParser
    public final GameInfo parseUrl(String url) {
        GameInfo gameInfo;
        // Only the digits after /game/ are needed. Trailing path or query text is ignored because
        // find() is used rather than a full match.
        Matcher matcher = CommandBuilder.compileMatcher("https?://online-go\\.com/game/(\\d+)", "compile(...)", url, "matcher(...)");
        if (matcher.find() && matcher.groupCount() >= 1) {
            gameInfo = new GameInfo();
            gameInfo.setDataUrl("https://online-go.com/api/v1/games/" + ChineseNumerals.parseLong(matcher.group(1)));
            gameInfo.url = url;
        } else {
            // The API form requires a slash after the id, so an address ending right after the
            // digits falls through to null.
            Matcher matcher2 = CommandBuilder.compileMatcher("https?://online-go\\.com/api/v1/games/(\\d+)/", "compile(...)", url, "matcher(...)");
            if (!matcher2.find() || matcher2.groupCount() < 1) {
                return null;
            }
            gameInfo = new GameInfo();
            gameInfo.setDataUrl("https://online-go.com/api/v1/games/" + ChineseNumerals.parseLong(matcher2.group(1)));
            gameInfo.url = url;
        }
        return gameInfo;
    }

    @Override // site.SiteParser
    public final String fetchGame(GameInfo gameInfo) {
        gameInfo.siteName = "Online Go";
        Triple result = FuelManager.Companion.getInstance().get(gameInfo.dataUrl, null).response();
        // The fields must appear in this order: black, white, width, komi, moves. The required
        // separators between them pin each lazy capture. The moves group is everything between the
        // outer [[ and the first ]] followed by a comma and a quote.
        Matcher matcher = CommandBuilder.compileMatcher("\"black\":\\{\"id\":\\d+,\"username\":\"(.*?)\",.*?\"white\":\\{\"id\":\\d+,\"username\":\"(.*?)\",.*?\"width\":(\\d+),.*?\"komi\":\"(.*?)\",.*?\"moves\":\\[\\[(.*?)]],\"", "compile(...)", new String(((Response) result.getSecond()).getData(), Charsets.UTF_8), "matcher(...)");
        if (matcher.find() && matcher.groupCount() >= 5) {
            String group = matcher.group(1);
            String group2 = matcher.group(2);
            String group3 = matcher.group(3);
            String group4 = matcher.group(4);
            String group5 = matcher.group(5);
            List moves;
            if (group5 != null) {
                // Splitting on ],[ leaves one comma list per move. For example,
                // [[3,3,1234],[15,15,2000]] gives 3,3,1234 and 15,15,2000, whose first two numbers
                // are the point.
                moves = StringsKt.split(group5, new String[]{"],["}, false, 0);
            } else {
                moves = null;
            }
            SgfGame game = new SgfGame();
            SgfNode2 root = new SgfNode2();
            game.root = root;
            if (moves != null) {
                SgfNode2 parent = null;
                int i = 0;
                for (Object obj : moves) {
                    int next = i + 1;
                    String m = (String) obj;
                    if (parent == null) {
                        parent = root;
                    }
                    SgfNode2 node = new SgfNode2(parent);
                    // Only the first two entries of each move are read, so a third value like 1234
                    // is ignored. A non-integer entry throws NumberFormatException out of
                    // fetchGame.
                    List coords = StringsKt.split(m, new String[]{","}, false, 0);
                    String color;
                    String coordinate;
                    // moves alternate, black first
                    if (i % 2 == 0) {
                        coordinate = SgfNode2.pointToString(new int[]{Integer.parseInt((String) coords.get(0)),
                                Integer.parseInt((String) coords.get(1))});
                        color = "B";
                    } else {
                        coordinate = SgfNode2.pointToString(new int[]{Integer.parseInt((String) coords.get(0)),
                                Integer.parseInt((String) coords.get(1))});
                        color = "W";
                    }
                    node.addValue(color, coordinate);
                    parent.appendChild(node);
                    i = next;
                    parent = node;
                }
            }
            Integer size;
            int boardSize;
            // toIntOrNull keeps a width such as 13. A width that doesn't parse becomes 19.
            if (group3 != null && (size = StringsKt.toIntOrNull(group3)) != null) {
                boardSize = size;
            } else {
                boardSize = 19;
            }
            game.setBoardSize(boardSize);
            float komi;
            if (group4 != null) {
                Float parsed;
                try {
                    // toFloatOrNull screens the text first, so "6.5" gives 6.5, while "" leaves
                    // parsed null and komi 7.5. The catch is only a second guard.
                    if (StringsKt.toFloatOrNull(group4) != null) {
                        parsed = Float.parseFloat(group4);
                    } else {
                        parsed = null;
                    }
                } catch (NumberFormatException e) {
                    parsed = null;
                }
                if (parsed != null) {
                    komi = parsed;
                } else {
                    komi = 7.5F;
                }
            } else {
                komi = 7.5F;
            }
            game.setKomi(komi);
            game.setBlackPlayer(group);
            game.setWhitePlayer(group2);
            game.setUrl(gameInfo.url);
            game.setLevelFlag(gameInfo.live);
            game.setSource(gameInfo.siteName);
            // Numbering is rebuilt after all moves and root properties are set, right before
            // serialising.
            game.rebuildNumbering();
            return game.toSgf();
        }
        return null;
    }
}
