/*
 * Maps share addresses and room addresses of one Go app to SGF text. parseUrl tries two
 * record-share patterns, each yielding a chess id and a fetch address built from it. It then tries
 * a room pattern that marks the game live and keeps the page address. For live rooms, fetchGame
 * returns an empty game carrying only source details. Otherwise it downloads the record, takes the
 * SGF from a JSON chess field or an HTML container, and supplies a komi when the record has none.
 */
package app.sgf.source;

import java.util.regex.Matcher;

import org.json.JSONException;
import org.json.JSONObject;

import app.io.ChineseNumerals;
import com.github.kittinunf.fuel.core.FuelManager;
import com.github.kittinunf.fuel.core.Response;
import kotlin.jvm.internal.Intrinsics;
import sgf.SgfFiles;
import sgf.SgfGame;
import sgf.SgfNode2;
import site.GameInfo;
import site.SiteParser;
import kotlin.text.Charsets;
import kotlin.Triple;

public final class TxwqParser implements SiteParser {
    public static final TxwqParser INSTANCE = new TxwqParser();

    @Override // site.SiteParser
    public final GameInfo parseUrl(String url) {
        GameInfo gameInfo;
        // This pattern matches a chessid that comes first in the query, optionally after a
        // boardsize parameter. For example, index.html?chessid=42 gives 42.
        Matcher matcher = CommandBuilder.compileMatcher("https?://.*?\\.txwq\\.qq\\.com/txwqshare/index\\.html\\?(?:&?boardsize=.*?&)?chessid=(\\d+).*?", "compile(...)", url, "matcher(...)");
        if (matcher.find() && matcher.groupCount() >= 1) {
            gameInfo = new GameInfo();
            gameInfo.setDataUrl("https://happyapp.huanle.qq.com/cgi-bin/CommonMobileCGI/TXWQFetchChess?chessid=" + ChineseNumerals.parseLong(matcher.group(1)));
            gameInfo.url = url;
        } else {
            // The second share form is one where chessid follows an svrtype parameter and other
            // fields.
            Matcher matcher2 = CommandBuilder.compileMatcher("https?://.*?\\.txwq\\.qq\\.com/txwqshare/index\\.html\\?svrtype=30064&.*?&chessid=(\\d+).*?", "compile(...)", url, "matcher(...)");
            if (matcher2.find() && matcher2.groupCount() >= 1) {
                gameInfo = new GameInfo();
                gameInfo.setDataUrl("https://happyapp.huanle.qq.com/cgi-bin/CommonMobileCGI/TXWQFetchChess?chessid=" + ChineseNumerals.parseLong(matcher2.group(1)));
                gameInfo.url = url;
            } else {
                gameInfo = null;
            }
            if (gameInfo == null) {
                // Room links are checked only when neither share form matched. The room id isn't
                // kept, because the page address itself becomes the data address.
                Matcher matcher3 = CommandBuilder.compileMatcher("https?://.*?\\.txwq\\.qq\\.com/(.*?/)?index\\.html\\?.*?roomid=(\\d+).*?", "compile(...)", url, "matcher(...)");
                if (matcher3.find() && matcher3.groupCount() >= 1) {
                    gameInfo = new GameInfo();
                    gameInfo.dataUrl = url;
                    gameInfo.live = true;
                    gameInfo.url = url;
                } else {
                    return null;
                }
            }
        }
        return gameInfo;
    }

    @Override // site.SiteParser
    public final String fetchGame(GameInfo gameInfo) {
        gameInfo.siteName = "腾讯围棋";
        if (gameInfo.live) {
            // Live rooms aren't downloaded, so the result carries only the root, url, flag and
            // source.
            SgfGame game = new SgfGame();
            game.root = new SgfNode2();
            game.setUrl(gameInfo.url);
            game.setLevelFlag(gameInfo.live);
            game.setSource(gameInfo.siteName);
            return game.toSgf();
        } else {
            Triple result = FuelManager.Companion.getInstance().get(gameInfo.dataUrl, null).response();
            String string = new String(((Response) result.getSecond()).getData(), Charsets.UTF_8);
            // A body starting with { is read as JSON, and a missing chess field gives an empty
            // string. A JSONException leaves the raw body in string, which is then passed to
            // SgfFiles.parse unchanged.
            if (string.startsWith("{")) {
                try {
                    string = new JSONObject(string).optString("chess");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // the SGF text follows the player container's opening tag (79 characters long)
                int start = string.indexOf("<div class=\"panel-body eidogo-player-auto modal-content\" id=\"player-container\">");
                if (start < 0) {
                    return null;
                }
                String substring = string.substring(start + 79);
                // The SGF text runs up to the first closing div after the container tag.
                int end = substring.indexOf("</div>");
                if (end < 0) {
                    return null;
                }
                String substring2 = substring.substring(0, end);
                string = substring2;
            }
            SgfGame game2 = SgfFiles.parse(string);
            game2.setUrl(gameInfo.url);
            game2.setLevelFlag(gameInfo.live);
            game2.setSource(gameInfo.siteName);
            // A komi of 0 is treated as unset. It is filled with 7.5, or with 6.5 when the
            // normalized rules are japanese.
            if (game2.getKomi() == 0) {
                float komi = 7.5f;
                if (Intrinsics.areEqual(game2.getNormalizedRules(), "japanese")) {
                    komi = 6.5f;
                }
                game2.setKomi(komi);
            }
            return game2.toSgf();
        }
    }
}
