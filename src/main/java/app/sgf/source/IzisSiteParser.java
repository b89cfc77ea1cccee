/*
 * Turns a game address from one board service into SGF text. parseUrl matches the address against
 * two patterns and fills a GameInfo subclass with a game id, a type and the address to fetch. The
 * query-string form is marked live and points at a fixed data service. The static-page form
 * fetches the page itself. fetchGame expects the object parseUrl made. It either POSTs a JSON
 * request and rebuilds the moves from a packed step string, or downloads the page and lifts an
 * embedded SGF string from it. Both paths return null when the data can't be found.
 */
package app.sgf.source;

import android.graphics.Point;
import android.text.TextUtils;

import java.io.IOException;
import java.util.regex.Matcher;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import app.io.ChineseNumerals;
import network.NetworkClients;
import app.util2.BoardUtils;
import go.engine.BoardPoint;
import com.github.kittinunf.fuel.core.FuelManager;

import sgf.SgfFiles;
import sgf.SgfGame;
import sgf.SgfNode2;
import site.GameInfo;
import site.IzisGameInfo;
import site.SiteParser;
import kotlin.text.StringsKt;
import kotlin.text.Charsets;
import kotlin.Triple;

public final class IzisSiteParser implements SiteParser {
    /**
     * The class holds no fields besides INSTANCE, so this one shared object can serve every call.
     */
    public static final IzisSiteParser INSTANCE = new IzisSiteParser();

    @Override // site.SiteParser
    public final GameInfo parseUrl(String url) {
        IzisGameInfo izisGameInfo;
        int i;
        // The lazy gameId group stops at the first &type=, and type must be digits. For example,
        // ...?gameId=123&type=8 gives group 1 "123" and group 2 "8".
        Matcher matcher = CommandBuilder.compileMatcher("https?://.*?\\.izis\\.cn(?::8080)?/.*?\\?gameId=(.*?)&type=(\\d+)", "compile(...)", url, "matcher(...)");
        boolean matched = true;
        if (matcher.find() && matcher.groupCount() >= 2) {
            IzisGameInfo izisGameInfo2 = new IzisGameInfo();
            izisGameInfo2.gameId = ChineseNumerals.parseLong(matcher.group(1));
            String group = matcher.group(2);
            // An empty type falls back to 0. Because (\d+) admits only digits, the catch fires
            // only for a number too large for an int, which also becomes 0. Any type other than 8
            // is decoded as packed steps in fetchGame.
            if (!TextUtils.isEmpty(group)) {
                try {
                    i = Integer.parseInt(group);
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                    i = 0;
                }
            } else {
                i = 0;
            }
            izisGameInfo2.type = i;
            // Live games always go to this one data service. The page address is kept only as url
            // for the SGF output.
            izisGameInfo2.dataUrl = "http://app.izis.cn:8080/GoWebService/getdataserver";
            izisGameInfo2.live = true;
            izisGameInfo2.url = url;
            izisGameInfo = izisGameInfo2;
        } else {
            // In the static-page form, the page's own address is downloaded, and the id is read
            // from group 1, the digit path segment before game_.
            Matcher matcher2 = CommandBuilder.compileMatcher("https?://.*?\\.izis\\.cn(?::8080)?/GoWebService/(\\d+)/game_(.*?)\\.html", "compile(...)", url, "matcher(...)");
            if (!matcher2.find() || matcher2.groupCount() < 1) {
                matched = false;
            }
            if (!matched) {
                return null;
            }
            IzisGameInfo izisGameInfo3 = new IzisGameInfo();
            izisGameInfo3.gameId = ChineseNumerals.parseLong(matcher2.group(1));
            izisGameInfo3.dataUrl = url;
            izisGameInfo3.url = url;
            izisGameInfo = izisGameInfo3;
        }
        return izisGameInfo;
    }

    @Override // site.SiteParser
    public final String fetchGame(GameInfo gameInfo) throws IOException {
        // The cast requires an object built by parseUrl, because gameId and type are read from it.
        IzisGameInfo izisGameInfo = (IzisGameInfo) gameInfo;
        gameInfo.siteName = "隐智智能棋盘";
        if (gameInfo.live) {
            MediaType type = MediaType.Companion.parse("application/json; charset=utf-8");
            // The info value is itself JSON text escaped into a string. With gameId 123 and type 8
            // it reads {"root":[{"gameid":123,"type":8}]}.
            RequestBody requestBody = RequestBody.Companion.create("{\"code\":\"190105\",\"info\":\"{\\\"root\\\":[{\\\"gameid\\\":" + izisGameInfo.gameId + ",\\\"type\\\":" + izisGameInfo.type + "}]}\"}", type);
            Request request = new Request.Builder().url(gameInfo.dataUrl).method("POST", requestBody).addHeader("Host", "app.izis.cn:8080").addHeader("content-type", "application/json; charset=utf-8").build();
            Response response = NetworkClients.client.newCall(request).execute();
            if (response.isSuccessful()) {
                ResponseBody responseBody = response.body();
                String string;
                // A missing body becomes an empty string, which makes the JSONObject constructor
                // throw, so the catch returns null.
                if (responseBody == null || (string = responseBody.string()) == null) {
                    string = "";
                }
                try {
                    JSONObject data = new JSONObject(string).optJSONObject("data");
                    if (data == null) {
                        return null;
                    }
                    // optString returns an empty string for a missing field, so absent names or
                    // steps give empty values rather than null.
                    String allSteps = data.optString("f_allstep");
                    String blackName = data.optString("blackname");
                    String whiteName = data.optString("whitename");
                    SgfGame game;
                    // With type 8 the step field already holds SGF text. Any other type holds the
                    // packed five-character steps decoded below.
                    if (izisGameInfo.type == 8) {
                        game = SgfFiles.parse(allSteps);
                    } else {
                        game = new SgfGame();
                        SgfNode2 root = new SgfNode2();
                        game.root = root;
                        SgfNode2 parent = null;
                        // each step: a '+' marks black, then two-digit row and two-digit column
                        for (Object obj : StringsKt.chunked(allSteps, 5)) {
                            String m = (String) obj;
                            // The first step hangs off the root, and each later step hangs off the
                            // previous move, so the moves form one line with no variations.
                            if (parent == null) {
                                parent = root;
                            }
                            SgfNode2 node = new SgfNode2(parent);
                            boolean isBlack = m.charAt(0) == '+';
                            // Rows and columns are 1-based in the step. For example, +0304 gives
                            // row 2 and col 3, placed at BoardPoint(3, 16), because 18 - row flips
                            // the row axis of a 19-line board.
                            int row = BoardUtils.digitToInt(m.charAt(1)) * 10 + BoardUtils.digitToInt(m.charAt(2)) - 1;
                            int col = BoardUtils.digitToInt(m.charAt(3)) * 10 + BoardUtils.digitToInt(m.charAt(4)) - 1;
                            if (isBlack) {
                                Point point = new BoardPoint(col, 18 - row);
                                node.addValue("B", SgfNode2.pointToString(new int[]{point.x, point.y}));
                            } else {
                                Point point = new BoardPoint(col, 18 - row);
                                node.addValue("W", SgfNode2.pointToString(new int[]{point.x, point.y}));
                            }
                            parent.appendChild(node);
                            parent = node;
                        }
                    }
                    game.setBlackPlayer(blackName);
                    game.setWhitePlayer(whiteName);
                    game.setUrl(gameInfo.url);
                    game.setLevelFlag(gameInfo.live);
                    game.setSource(gameInfo.siteName);
                    // Numbering is rebuilt only after every node and root property is in place,
                    // just before serialising.
                    game.rebuildNumbering();
                    return game.toSgf();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
            // This is reached only when the HTTP status is not a success, and the method then
            // returns null.
            response.close();
        } else {
            Triple result = FuelManager.Companion.getInstance().get(gameInfo.dataUrl, null).response();
            // Non-live pages carry the game as a quoted sgf: value. The lazy group ends at the
            // first double quote after it.
            Matcher matcher = CommandBuilder.compileMatcher("sgf: \"(.*?)\"", "compile(...)", new String(((com.github.kittinunf.fuel.core.Response) result.getSecond()).getData(), Charsets.UTF_8), "matcher(...)");
            if (matcher.find() && matcher.groupCount() >= 1) {
                SgfGame game2 = SgfFiles.parse(matcher.group(1));
                game2.setUrl(gameInfo.url);
                game2.setLevelFlag(gameInfo.live);
                game2.setSource(gameInfo.siteName);
                return game2.toSgf();
            }
        }
        return null;
    }
}
