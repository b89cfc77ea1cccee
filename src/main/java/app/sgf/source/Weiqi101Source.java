/*
 * Converts a page into SGF by trying three embedded layouts in order: a "prepos" pair of black and
 * white setup lists, a "pos" list of alternating moves, and a "poses" list of [point, colour]
 * pairs. The first layout that matches decides the result, and the later ones are not tried. Setup
 * stones go into one AB/AW node under the root. Move lists become a single chain of B/W nodes that
 * starts at the root. Every branch sets URL, flag and source before serializing. Null comes back
 * when the HTTP status is not successful or when no layout matches.
 */
package app.sgf.source;

import network.NetworkClients;
import sgf.SgfGame;
import sgf.SgfNode2;
import site.GameInfo;
import site.SiteParser;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 101围棋棋谱解析
 */
public final class Weiqi101Source implements SiteParser {

    public static final Weiqi101Source INSTANCE = new Weiqi101Source();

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
            info.siteName = "101围棋";
            // A desktop browser User-Agent is sent with the GET request.
            Request request = new Request.Builder()
                    .get()
                    .url(info.dataUrl)
                    .addHeader("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0.0.0 Safari/537.36")
                    .build();
            // execute() blocks until the shared client returns the response.
            Response response = NetworkClients.client.newCall(request).execute();
            // The response is closed before the early return so its connection is released.
            if (!response.isSuccessful()) {
                response.close();
                return null;
            }
            ResponseBody body = response.body();
            // A missing body becomes an empty string, so none of the patterns match and the method
            // returns null.
            String str = body != null ? body.string() : null;
            if (str == null) {
                str = "";
            }
            // The spacing must match exactly. For example, `"prepos": [["pd", "dp"], ["dd"]]`
            // gives group 1 `pd", "dp`, which splits on `", "` into [pd, dp] for black, and group
            // 2 [dd] for white.
            String pattern = "\"prepos\": \\[\\[\"(.*?)\"], \\[\"(.*?)\"]]";
            Matcher matcher = Pattern.compile(pattern).matcher(str);
            if (matcher.find() && matcher.groupCount() >= 2) {
                String group = matcher.group(1);
                String group2 = matcher.group(2);
                List awList = null;
                List split = group != null ? StringsKt.split(group, new String[]{"\", \""}, false, 0) : null;
                if (group2 != null) {
                    awList = StringsKt.split(group2, new String[]{"\", \""}, false, 0);
                }
                SgfGame sgfGame = new SgfGame();
                SgfNode2 root = new SgfNode2();
                sgfGame.root = root;
                // All setup stones share this single child node; addValue appends each point to
                // the AB or AW list instead of replacing it.
                SgfNode2 em = new SgfNode2(root);
                if (split != null) {
                    Iterator it = split.iterator();
                    while (it.hasNext()) {
                        em.addValue("AB", (String) it.next());
                    }
                }
                if (awList != null) {
                    Iterator it2 = awList.iterator();
                    while (it2.hasNext()) {
                        em.addValue("AW", (String) it2.next());
                    }
                }
                root.appendChild(em);
                sgfGame.setUrl(info.url);
                sgfGame.setLevelFlag(info.live);
                sgfGame.setSource(info.siteName);
                return sgfGame.toSgf();
            }
            // This layout is tried only when "prepos" is absent. For example, `"pos": ["pd",
            // "dp"]` becomes B[pd] followed by W[dp].
            matcher = Pattern.compile("\"pos\": \\[\"(.*?)\"]").matcher(str);
            if (matcher.find()) {
                String group3 = matcher.group(1);
                List split2 = group3 != null ? StringsKt.split(group3, new String[]{"\", \""}, false, 0) : null;
                SgfGame sgfGame2 = new SgfGame();
                SgfNode2 current = new SgfNode2();
                sgfGame2.root = current;
                SgfNode2 parent = null;
                int i = 0;
                Iterable split3 = split2;
                if (split3 != null) {
                    Iterator it3 = split3.iterator();
                    while (it3.hasNext()) {
                        int currentIndex = i + 1;
                        String str2 = (String) it3.next();
                        // The first move is attached to the root, and each later move is attached
                        // to the previous move.
                        if (parent == null) {
                            parent = current;
                        }
                        SgfNode2 node = new SgfNode2(parent);
                        // Parity of the index picks the colour: 0 is black and 1 is white, so
                        // black always moves first.
                        if (i % 2 == 0) {
                            node.putProperty("B", str2);
                        } else {
                            node.putProperty("W", str2);
                        }
                        parent.appendChild(node);
                        parent = node;
                        i = currentIndex;
                    }
                }
                sgfGame2.setUrl(info.url);
                sgfGame2.setLevelFlag(info.live);
                sgfGame2.setSource(info.siteName);
                sgfGame2.rebuildNumbering();
                return sgfGame2.toSgf();
            }
            // For example, `"poses": [["pd", "b"], ["dp", "w"]]` captures `pd", "b"], ["dp", "w`.
            // Splitting on `"], ["` gives one string per move, and each string then splits on `",
            // "` into point and colour.
            matcher = Pattern.compile("\"poses\": \\[\\[\"(.*?)\"]]").matcher(str);
            if (!matcher.find()) {
                return null;
            }
            String group4 = matcher.group(1);
            List split4 = group4 != null ? StringsKt.split(group4, new String[]{"\"], [\""}, false, 0) : null;
            SgfGame sgfGame3 = new SgfGame();
            SgfNode2 em2 = new SgfNode2();
            sgfGame3.root = em2;
            SgfNode2 last = null;
            Iterable split5 = split4;
            if (split5 != null) {
                Iterator it4 = split5.iterator();
                while (it4.hasNext()) {
                    String str3 = (String) it4.next();
                    List split6 = StringsKt.split(str3, new String[]{"\", \""}, false, 0);
                    // A move piece that does not split into exactly two parts is skipped without
                    // stopping the parse.
                    if (split6.size() == 2) {
                        if (last == null) {
                            last = em2;
                        }
                        SgfNode2 newNext = new SgfNode2(last);
                        // Only the exact colour "b" means black; any other value is recorded as
                        // white.
                        boolean isBlack = Intrinsics.areEqual(split6.get(1), "b");
                        String sgfMove = (String) split6.get(0);
                        if (isBlack) {
                            newNext.putProperty("B", sgfMove);
                        } else {
                            newNext.putProperty("W", sgfMove);
                        }
                        last.appendChild(newNext);
                        last = newNext;
                    }
                }
            }
            sgfGame3.setUrl(info.url);
            sgfGame3.setLevelFlag(info.live);
            sgfGame3.setSource(info.siteName);
            sgfGame3.rebuildNumbering();
            return sgfGame3.toSgf();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged, without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
