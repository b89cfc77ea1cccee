/*
 * Fetches a game record from a robot board service's JSON API and turns it into SGF text. parseUrl
 * accepts share addresses on either of two hosts, keeps only the session_id value and always
 * targets the same record-detail endpoint. fetchGame POSTs that id and reads the player names, a
 * board-size string and the move list. Stones already present in the first move's position become
 * AB/AW setup properties. Each move then becomes a node in one unbranched line under the root. A
 * missing object, an unsuccessful response or any exception gives null.
 */
package app.sgf.source;

import android.graphics.Point;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import network.NetworkClients;
import app.util.GoUtils;
import app.util2.Format;
import kotlin.collections.CollectionsKt;
import go.engine.BoardPoint;
import kotlin.jvm.internal.Intrinsics;
import sgf.SgfGame;
import sgf.SgfNode2;
import site.GameInfo;
import site.SenseGameInfo;
import site.SiteParser;
import kotlin.text.StringsKt;

public final class SenseTimeParser implements SiteParser {
    public static final SenseTimeParser INSTANCE = new SenseTimeParser();

    @Override // site.SiteParser
    public final GameInfo parseUrl(String url) {
        SenseGameInfo senseGameInfo;
        // The lazy session_id group ends at the first &player_id=, and player_id is matched but
        // not stored. For example, ...?session_id=abc&player_id=7 stores abc.
        Matcher matcher = CommandBuilder.compileMatcher("https?://.*?\\.sensetime\\.com/.*?\\?session_id=(.*?)&player_id=(.*?)", "compile(...)", url, "matcher(...)");
        if (matcher.find() && matcher.groupCount() >= 2) {
            senseGameInfo = new SenseGameInfo();
            senseGameInfo.sessionId = matcher.group(1);
            senseGameInfo.dataUrl = "https://sensejupiter.sensetime.com/r2/chess/wq/sdr/v3/record/detail";
            senseGameInfo.url = url;
        } else {
            Matcher matcher2 = CommandBuilder.compileMatcher("https?://.*?\\.shyuhuankj\\.com/.*?\\?session_id=(.*?)&player_id=(.*?)", "compile(...)", url, "matcher(...)");
            if (!matcher2.find() || matcher2.groupCount() < 2) {
                return null;
            }
            senseGameInfo = new SenseGameInfo();
            senseGameInfo.sessionId = matcher2.group(1);
            senseGameInfo.dataUrl = "https://sensejupiter.sensetime.com/r2/chess/wq/sdr/v3/record/detail";
            senseGameInfo.url = url;
        }
        return senseGameInfo;
    }

    @Override // site.SiteParser
    public final String fetchGame(GameInfo gameInfo) throws IOException {
        SenseGameInfo senseGameInfo = (SenseGameInfo) gameInfo;
        gameInfo.siteName = "元萝卜机器人";
        MediaType type = MediaType.Companion.parse("application/json; charset=utf-8");
        // JSONObject.quote escapes the id into a JSON string literal, so quotes or backslashes in
        // it can't break the body.
        RequestBody requestBody = RequestBody.Companion.create("{\"sessionId\":" + JSONObject.quote(senseGameInfo.sessionId) + "}", type);
        Request request = new Request.Builder().url(gameInfo.dataUrl).method("POST", requestBody).addHeader("Host", "sensejupiter.sensetime.com").addHeader("server-version", "1.0.1").addHeader("source", "APP").addHeader("accept", "application/json, text/plain, */*").addHeader("content-type", "application/json").build();
        // try-with-resources closes the response on every return path, including the early nulls
        // inside the inner try.
        try (Response response = NetworkClients.client.newCall(request).execute()) {
        if (response.isSuccessful()) {
            ResponseBody responseBody = response.body();
            String string;
            // A missing body becomes an empty string, so the JSONObject constructor throws and the
            // catch returns null.
            if (responseBody == null || (string = responseBody.string()) == null) {
                string = "";
            }
            try {
                JSONObject data = new JSONObject(string).optJSONObject("data");
                if (data == null) {
                    return null;
                }
                String blackName = data.optString("black_player_name");
                String whiteName = data.optString("white_player_name");
                JSONObject recording = data.optJSONObject("recording");
                if (recording == null) {
                    return null;
                }
                String fen = data.optString("fen");
                JSONArray moves = recording.optJSONArray("moves");
                if (moves == null) {
                    return null;
                }
                SgfGame game = new SgfGame();
                SgfNode2 root = new SgfNode2();
                game.root = root;
                int boardSize = 19;
                // The board size comes from the first /-separated field of the top-level fen, for
                // example 19 from 19/.... An empty fen keeps 19.
                if (fen != null && fen.length() != 0) {
                    boardSize = Format.parseIntOr(19, (String) CollectionsKt.getOrNull(StringsKt.split(fen, new String[]{"/"}, false, 0), 0));
                }
                game.setBoardSize(boardSize);
                ArrayList blackStones = new ArrayList<>();
                ArrayList whiteStones = new ArrayList<>();
                // Setup stones are read only from the fen stored on the first move. With no first
                // move, or no fen on it, no AB/AW values are added.
                JSONObject firstMoveObject = moves.optJSONObject(0);
                if (firstMoveObject != null) {
                    String firstFen = firstMoveObject.optString("fen");
                    if (firstFen != null && firstFen.length() != 0) {
                        String firstCoordinate = firstMoveObject.optString("coordinate");
                        String str = "";
                        if (firstCoordinate.length() >= 4) {
                            str = firstCoordinate.substring(2, 4);
                        }
                        // The first move's point is read from characters 2-3 of its coordinate. A
                        // coordinate shorter than 4 characters leaves str empty.
                        int[] firstMove = SgfNode2.parseCoordinate(str);
                        // stones in the first position, except the first move itself, become setup stones
                        int i = 0;
                        // Each /-separated field is one board row, and its index i is used as y.
                        // The index advances even for all-digit rows, which hold only empty points
                        // and are skipped.
                        for (Object obj : StringsKt.split(firstFen, new String[]{"/"}, false, 0)) {
                            int next = i + 1;
                            String row = (String) obj;
                            if (!TextUtils.isDigitsOnly(row)) {
                                int offset = 0;
                                // Within a row, a digit token skips that many empty points and any
                                // other token takes one point. x counts in from the right edge as
                                // boardSize - offset. On 19 lines, tokens 3, b, 15 put a black
                                // stone at x = 19 - 4 = 15.
                                for (Object token : GoUtils.tokenizeFen(row)) {
                                    String str2 = (String) token;
                                    if (TextUtils.isDigitsOnly(str2)) {
                                        offset += Integer.parseInt(str2);
                                    } else {
                                        offset++;
                                        int x = boardSize - offset;
                                        if (firstMove[0] == x && firstMove[1] == i) {
                                            continue;
                                        }
                                        // Tokens other than b and w still advance offset but add
                                        // no stone.
                                        if (Intrinsics.areEqual(str2, "b")) {
                                            blackStones.add(new BoardPoint(x, i));
                                        } else if (Intrinsics.areEqual(str2, "w")) {
                                            whiteStones.add(new BoardPoint(x, i));
                                        }
                                    }
                                }
                            }
                            i = next;
                        }
                    }
                }
                Iterator it = blackStones.iterator();
                while (it.hasNext()) {
                    Point point = (BoardPoint) it.next();
                    // Setup stones are added through the game's addValue, all black points before
                    // all white ones.
                    game.addValue("AB", SgfNode2.pointToString(new int[]{point.x, point.y}));
                }
                Iterator it2 = whiteStones.iterator();
                while (it2.hasNext()) {
                    Point point2 = (BoardPoint) it2.next();
                    game.addValue("AW", SgfNode2.pointToString(new int[]{point2.x, point2.y}));
                }
                int length = moves.length();
                SgfNode2 parent = null;
                // Moves are added in array order from index 0, each as a child of the previous
                // node.
                for (int i5 = 0; i5 < length; i5++) {
                    String coordinate = moves.optJSONObject(i5).optString("coordinate");
                    if (parent == null) {
                        parent = root;
                    }
                    SgfNode2 node = new SgfNode2(parent);
                    // The first character becomes the property name, so the coordinate B[pd] gives
                    // color B and point pd. A value shorter than 4 characters gives an empty
                    // point, which SGF reads as a pass. An empty coordinate makes substring throw,
                    // and the catch returns null.
                    String color = coordinate.substring(0, 1);
                    String point;
                    if (coordinate.length() < 4) {
                        point = "";
                    } else {
                        point = coordinate.substring(2, 4);
                    }
                    node.addValue(color, point);
                    parent.appendChild(node);
                    parent = node;
                }
                game.setBlackPlayer(blackName);
                game.setWhitePlayer(whiteName);
                game.setUrl(gameInfo.url);
                game.setLevelFlag(gameInfo.live);
                game.setSource(gameInfo.siteName);
                game.rebuildNumbering();
                return game.toSgf();
            } catch (Exception ignored) {
                return null;
            }
        }
        // This is reached when the HTTP status is not a success.
        return null;
        }
    }
}
