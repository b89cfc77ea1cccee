/*
 * Supplies game lists for a paged source. With no key it builds listing-page URLs and scrapes
 * games from their HTML with one regex. With a key it builds a profile lookup URL, and parseItems
 * reads a user id from the JSON answer, then makes its own blocking request for that user's game
 * list. Games come back as SgfGame records holding players, title, date, result and a download
 * URL. Paging of user lists relies on cache: each parsed page stores the fetch code for the next
 * one, so page index must be parsed before index + 1.
 */
package app.chess;

import android.net.Uri;
import android.text.TextUtils;

import app.chess.net.ChessResourceCodec;
import network.Callback2;
import network.ItemSource;
import network.NetworkClients;
import sgf.SgfGame;


import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChessListParser implements ItemSource {
    /**
     * Maps "pageIndex_key" to the chessid of the last game on the previous page, which the list
     * request sends as lastCode; entries are written in parseItems and never removed.
     */
    public final HashMap<String, String> cache = new HashMap<>();

    @Override
    public final String getPageUrl(int index, String key) {
        if (TextUtils.isEmpty(key))
            return "https://www.foxwq.com/qipu/index/p/" +
                    (index + 1) + ".html";
        return String.join("",
                "https://h5.foxwq.com/getFechInfo/wxnseed/txwq_fetch_personal_info" +
                        "?srcuid=0&dstuid=0&dstuin=0&username=",
                Uri.encode(key), "&accounttype=0&clienttype=0"
        );
    }

    @Override
    public final String getCharset() {
        return "UTF-8";
    }

    @Override
    public final Callback2 createCallback() {
        return new ChessResourceCodec();
    }

    @Override
    public final ArrayList<SgfGame> parseItems(int index, String key, String page) {
        ArrayList<SgfGame> list = new ArrayList<>();
        // A page starting with "{" is taken to be the profile JSON answer to a keyed URL; anything
        // else is scraped as listing HTML.
        if (page.startsWith("{")) {
            long uid;
            try {
                JSONObject obj = new JSONObject(page);
                // optLong yields 0 when uid is absent; a body that is not valid JSON returns the
                // empty list.
                uid = obj.optLong("uid");
            } catch (Exception e) {
                return list;
            }
            try {
                // Nothing is stored for a page whose predecessor was never parsed, so get returns
                // null and string concatenation puts the text "null" into lastCode.
                String fetchCode = cache.get(index + "_" + key);
                Request request = new Request.Builder().url(
                                "https://happyapp.huanle.qq.com/cgi-bin/CommonMobileCGI/TXWQFetchChessList" +
                                        "?type=4&fetchnum=20&lastCode=" + fetchCode + "&uid=" + uid +
                                        "&RelationTag=0"
                        ).build();
                // execute blocks the calling thread until the response arrives.
                Response response =
                        NetworkClients.client.newCall(request).execute();
                ResponseBody body = response.body();
                if (body != null) {
                    String data = new String(body.bytes(), StandardCharsets.UTF_8);
                    JSONObject obj = new JSONObject(data);
                    JSONArray array = obj.optJSONArray("chesslist");
                    // A missing chesslist counts as zero games.
                    int count = array != null ? array.length() : 0;
                    for (int i = 0; i < count; i++) {
                        // A non-object entry yields null here, and the next line then throws,
                        // ending the loop with the earlier games kept.
                        JSONObject game = array.optJSONObject(i);
                        SgfGame sgfGame = new SgfGame();
                        sgfGame.setBlackPlayer(game.optString("blacknick"));
                        sgfGame.setWhitePlayer(game.optString("whitenick"));
                        sgfGame.setGameName(game.optString("title"));
                        sgfGame.setDate(game.optString("starttime"));
                        // The result is built from four ints: winner 1 or 2 picks the side, reason
                        // 1 means a counted result with point in hundredths, and rule 1 picks the
                        // "子" unit over "目". For example, winner 2, reason 1, rule 0 and point 650
                        // give "白6.5目胜". Any other reason gives that side's "中盘胜" text, and any
                        // other winner leaves the result empty.
                        int winner = game.optInt("winner");
                        int point = game.optInt("point");
                        int reason = game.optInt("reason");
                        int rule = game.optInt("rule");
                        String re = "";
                        if (winner == 1) {
                            if (reason == 1) {
                                re = rule == 1 ?
                                        ("黑" + (point / 100f) + "子胜") :
                                        ("黑" + (point / 100f) + "目胜");
                            } else
                                re = "黑中盘胜";
                        } else if (winner == 2) {
                            if (reason == 1) {
                                re = rule == 1 ?
                                        ("白" + (point / 100f) + "子胜") :
                                        ("白" + (point / 100f) + "目胜");
                            } else
                                re = "白中盘胜";
                        }
                        sgfGame.setResult(re);
                        sgfGame.setUrl("https://happyapp.huanle.qq.com/cgi-bin/CommonMobileCGI/" +
                                "TXWQFetchChess?chessid=" + game.optString("chessid"));
                        list.add(sgfGame);
                        // the last game's id is the fetch code of the next page
                        if (i == (count - 1)) {
                            cache.put((index + 1) + "_" + key,
                                    game.optString("chessid"));
                        }
                    }
                }
            } catch (Exception e) {
                // on errors the games parsed so far are returned
            }
        } else {
            // Groups: 1 is the site-relative game link, 2 the title, 3 and 5 the two player names
            // around the escaped separator, 4 the result text ending in one of the two escaped
            // characters, and 6 the next table cell, used as the date. The lazy groups take the
            // shortest text between the fixed markup.
            Matcher matcher = Pattern.compile(
                            "<a class=\"px14\" href=\"(.*?)\"><h4>(.*?)&nbsp;" +
                                    "(.*?)\u6267(.*?[\u80dc\u8d1f])(.*?)" +
                                    "</h4></a>\\s*</td>\\s*<td>(.*?)</td>",
                            Pattern.CASE_INSENSITIVE)
                    .matcher(page);
            while (matcher.find()) {
                SgfGame game = new SgfGame();
                game.setUrl("https://www.foxwq.com" + matcher.group(1));
                game.setGameName(matcher.group(2));
                game.setResult(matcher.group(4));
                // When RE starts with the escaped character, group 5 is black and group 3 white;
                // otherwise group 3 is black and group 5 white.
                if (game.getProperty("RE").startsWith("\u767d")) {
                    game.setBlackPlayer(matcher.group(5));
                    game.setWhitePlayer(matcher.group(3));
                } else {
                    game.setBlackPlayer(matcher.group(3));
                    game.setWhitePlayer(matcher.group(5));
                }
                game.setDate(matcher.group(6));
                list.add(game);
            }
        }
        return list;
    }
}
