/*
 * Builds page URLs for lists of Go game records from a remote service and turns each reply into
 * SgfGame objects. With no key the general list is fetched directly. With a key a user lookup is
 * fetched first, and parseItems then makes a blocking second request for that user's list using
 * the returned uid. JSON lists go through parseJsonChessList, which stores each page's last chess
 * id in lastCodeByKey as the cursor for the next page, so parseItems for page n must run before
 * getPageUrl for page n+1. Replies that are not JSON are scanned as HTML.
 */
package app.chess.net;

import android.net.Uri;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sgf.SgfGame;

import network.ItemSource;
import network.Callback2;
import network.NetworkClients;

public final class ChessListParser implements ItemSource {
    // Paging cursor (last chess id), keyed by "page_key"
    public final HashMap<String, String> lastCodeByKey = new HashMap<>();

    @Override
    public String getCharset() {
        return "UTF-8";
    }

    @Override
    public Callback2 createCallback() {
        // A new codec per call; its parse method pulls one game record out of a single-game reply.
        return new ChessResourceCodec();
    }

    @Override
    public String getPageUrl(int page, String key) {
        String url;
        // Empty or null key asks for the general list; otherwise the key is a user name. With no
        // stored cursor, such as on the first page, the lookup gives null and concatenation writes
        // the text null.
        if (TextUtils.isEmpty(key)) {
            url = "https://h5.foxwq.com/yehuDiamond/chessbook_local/YHWQFetchChessList?type=2&fetchnum=20&lastCode="
                    + lastCodeByKey.get(page + "_" + key) + "&RelationTag=0";
        } else {
            url = "https://newframe.foxwq.com/cgi/QueryUserInfoPanel?"
                    + "username=" + Uri.encode(key);
        }
        return url;
    }

    @Override
    public ArrayList<SgfGame> parseItems(int i, String key, String result) {
        ArrayList<SgfGame> chessList = new ArrayList<>();
        if (result.startsWith("{")) {
            try {
                JSONObject responseJson = new JSONObject(result);
                // optLong gives 0 when uid is absent, so a plain chess-list reply skips this
                // branch and is parsed directly.
                long uid = responseJson.optLong("uid");
                if (uid > 0) {
                    String url = "https://h5.foxwq.com/yehuDiamond/chessbook_local/YHWQFetchChessList?type=4&fetchnum=20&lastCode="
                            + lastCodeByKey.get(i + "_" + key) + "&uid=" + uid
                            + "&RelationTag=0";
                    Request request = new Request.Builder().url(url).build();
                    // OkHttp's execute runs synchronously on the calling thread.
                    ResponseBody body = NetworkClients.client.newCall(request).execute().body();
                    if (body != null) {
                        return parseJsonChessList(i, key, new String(body.bytes(), StandardCharsets.UTF_8));
                    }
                    return chessList;
                }
                return parseJsonChessList(i, key, result);
            } catch (Exception e) {
                return chessList;
            }
        }
        // Groups: 1 link path, 2 game name, 3 and 5 the two player names around 执, 4 the result
        // ending in 胜 or 负, 6 the date.
        Matcher matcher = Pattern.compile(
                "<a class=\"px14\" href=\"(.*?)\"><h4>(.*?)&nbsp;(.*?)执(.*?[胜负])(.*?)</h4></a>\\s*</td>\\s*<td>(.*?)</td>",
                Pattern.CASE_INSENSITIVE).matcher(result);
        while (matcher.find()) {
            SgfGame game = new SgfGame();
            game.setUrl("https://www.foxwq.com" + matcher.group(1));
            game.setGameName(matcher.group(2));
            game.setResult(matcher.group(4));
            // When the RE property starts with 白, group 5 is taken as black and group 3 as white.
            if (game.getProperty("RE").startsWith("白")) {
                game.setBlackPlayer(matcher.group(5));
                game.setWhitePlayer(matcher.group(3));
            } else {
                game.setBlackPlayer(matcher.group(3));
                game.setWhitePlayer(matcher.group(5));
            }
            game.setDate(matcher.group(6));
            chessList.add(game);
        }
        return chessList;
    }

    public ArrayList<SgfGame> parseJsonChessList(int i, String key, String result) throws JSONException {
        ArrayList<SgfGame> chessList = new ArrayList<>();
        JSONObject responseJson = new JSONObject(result);
        JSONArray chessArray = responseJson.optJSONArray("chesslist");
        // A missing chesslist gives zero games and leaves the cursor unchanged.
        int count = chessArray != null ? chessArray.length() : 0;
        for (int index = 0; index < count; index++) {
            JSONObject chessJson = chessArray.optJSONObject(index);
            SgfGame game = new SgfGame();
            game.setBlackPlayer(chessJson.optString("blacknick"));
            game.setWhitePlayer(chessJson.optString("whitenick"));
            game.setGameName(chessJson.optString("title"));
            game.setDate(chessJson.optString("starttime"));
            // optInt yields 0 for absent fields, so a winner other than 1 or 2 leaves the result
            // empty.
            int winner = chessJson.optInt("winner");
            int point = chessJson.optInt("point");
            int reason = chessJson.optInt("reason");
            int rule = chessJson.optInt("rule");
            String re = "";
            if (winner == 1) {
                // reason other than 1 gives a 中盘 result; otherwise point is in hundredths, and
                // rule picks 目 or 子. Example: winner 1, reason 1, rule 0, point 650 gives 黑6.5目胜.
                if (reason != 1) {
                    re = "黑中盘胜";
                } else if (rule != 1) {
                    re = "黑" + (point / 100.0f) + "目胜";
                } else {
                    re = "黑" + (point / 100.0f) + "子胜";
                }
            } else if (winner == 2) {
                if (reason != 1) {
                    re = "白中盘胜";
                } else if (rule != 1) {
                    re = "白" + (point / 100.0f) + "目胜";
                } else {
                    re = "白" + (point / 100.0f) + "子胜";
                }
            }
            game.setResult(re);
            game.setUrl("http://h5.foxwq.com/yehuDiamond/chessbook_local/YHWQFetchChess?chessid=" + chessJson.optString("chessid"));
            chessList.add(game);
            // The key adds before concatenating: i 0 with an empty key gives "1_".
            if (index == count - 1) {
                lastCodeByKey.put(i + 1 + "_" + key, chessJson.optString("chessid"));
            }
        }
        return chessList;
    }
}
