/*
 * Serves as the item source for one game search site and holds small traversal utilities. As an
 * ItemSource it builds a results page URL from a zero-based page index, a query and the device
 * locale, then extracts games from the returned HTML with one regular expression into SgfGame
 * items. The static helpers bridge a Deferred to a SafeFuture, release listeners kept in tags on a
 * view's descendants, and walk a Node tree depth-first while allowing for nodes the visitor
 * removes.
 */
package app.util2;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.util5.FutureCompletionHandler;




import kotlin.jvm.internal.Intrinsics;

import network.Callback2;
import network.ItemSource;



import sgf.SgfGame;

import app.strings.StringJoiner;

import org.jsoup.select.NodeVisitor;

import org.jsoup.nodes.Node;

import org.jsoup.helper.Validate;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GameSearchSource implements ObjectConstructor, ItemSource {

    public static void traverseTree(NodeVisitor tv, Node tn) {
        Node descendant;
        Validate.notNull(tn);
        Node currentNode = tn;
        int depth = 0;
        while (currentNode != null) {
            Node parent = currentNode.parentNode();
            // Despite its name, this is the parent's child count before head runs; a different
            // count afterwards shows that the visitor removed the node.
            int parentIndex = parent != null ? parent.childNodeSize() : 0;
            Node nextSibling = currentNode.nextSibling();
            tv.head(currentNode, depth);
            // The visitor may have removed the current node.
            if (parent != null && currentNode.parentNode() == null) {
                // If the count changed, the node is gone: the walk moves to the captured next
                // sibling, or back to the parent with depth reduced when there is none. If the
                // count is unchanged, the node was replaced, and the node now at its old index
                // continues the walk.
                if (parentIndex != parent.childNodeSize()) {
                    if (nextSibling == null) {
                        currentNode = parent;
                        depth--;
                    } else {
                        currentNode = nextSibling;
                    }
                    continue;
                } else {
                    currentNode = (Node) parent.childNodes().get(currentNode.siblingIndex());
                }
            }
            if (currentNode.childNodeSize() > 0) {
                descendant = (Node) currentNode.childNodes().get(0);
                currentNode = descendant;
                depth++;
            } else {
                // Leaving a subtree calls tail on each node while climbing, until an ancestor with
                // a next sibling or depth 0 is reached.
                while (currentNode.nextSibling() == null && depth > 0) {
                    tv.tail(currentNode, depth);
                    currentNode = currentNode.parentNode();
                    depth--;
                }
                tv.tail(currentNode, depth);
                // The walk ends after tail on the starting node, so siblings of tn are never
                // visited.
                if (currentNode == tn) {
                    return;
                }
                descendant = currentNode.nextSibling();
                currentNode = descendant;
            }
        }
    }

    @Override
    public Callback2 createCallback() {
        return new BoardUtils();
    }

    @Override
    public String getCharset() {
        return "UTF-8";
    }

    @Override
    public ArrayList parseItems(int i, String str, String str2) {
        // Flag 2 is Pattern.CASE_INSENSITIVE; groups 1 and 3 are the two player names, 5 the date,
        // 6 the result and 7 the game link, while groups 2 and 4 are matched but not stored. The
        // page index and query arguments are unused, and a page with no matches yields an empty
        // list.
        Matcher matcher = Pattern.compile("<div class=\".*?\">\n<div  class=\"player_name\" ><img src=\".*?\" >&nbsp;<a href=\".*?\"  title=\".*?\" >(.*?)</a>&nbsp;\\((.*?)\\)</div>\n<div  class=\"player_name\" ><img src=\".*?\" >&nbsp;<a href=\".*?\"  title=\".*?\" >(.*?)</a>&nbsp;\\((.*?)\\)</div>\n<div  class=\"game_date\" >(.*?)</div>\n<div  class=\"game_result\" >(.*?)</div>\n<div class=\"game_type\"><a href=\".*?\"  ><img src=\"/images/view.png\"  title=\".*?\"></a>&nbsp;<a href=\"(.*?)\"  >", 2).matcher(str2);
        ArrayList list = new ArrayList();
        while (matcher.find()) {
            SgfGame sgf = new SgfGame();
            sgf.setBlackPlayer(matcher.group(1));
            sgf.setWhitePlayer(matcher.group(3));
            sgf.setDate(matcher.group(5));
            sgf.setResult(matcher.group(6));
            sgf.setUrl(matcher.group(7));
            list.add(sgf);
        }
        return list;
    }

    @Override
    public String getPageUrl(int i, String str) {
        String str2;
        // The language segment is zh for Chinese locales, ko when the country is KR, and en
        // otherwise.
        if (Features.isChinese()) {
            str2 = "zh";
        } else {
            String strUpperCase = Locale.getDefault().getCountry();
            Intrinsics.checkNotNullExpressionValue(strUpperCase, "getCountry(...)");
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
            String strUpperCase2 = strUpperCase.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(strUpperCase2, "toUpperCase(...)");
            if (Intrinsics.areEqual("KR", strUpperCase2)) {
                str2 = "ko";
            } else {
                str2 = "en";
            }
        }
        // The zero-based index becomes a one-based page number, e.g. index 0 requests p=1; a
        // non-empty query is URL-encoded and appended as q.
        return TextUtils.isEmpty(str) ? StringJoiner.join("http://gokifu.com/", str2, "/index.php?p=").append(i + 1).toString() : StringJoiner.join("http://gokifu.com/", str2, "/index.php?p=").append(i + 1).append("&q=").append(Uri.encode(str)).toString();
    }

    @Override
    public Object construct() {
        // Each call returns a new, empty OrderedMap.
        return new LinkedTreeMap<>();
    }
}
