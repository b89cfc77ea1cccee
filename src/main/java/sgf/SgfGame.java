/*
 * Holds an SGF game: the game-level properties (kept in the inherited `properties` map) plus a
 * tree of `SgfNode2` nodes under `root`, where each node has a main continuation `next` and
 * optional `variations`. `rebuildNumbering` must run after the tree changes: it wraps a move root,
 * counts the main line, numbers every node through `numberNodes`, and lays out path rows through
 * `layoutTree`. The two clone methods copy one line of play into a fresh game and then
 * call `rebuildNumbering`. `toSgf` writes the game properties and then the tree through
 * `appendNode`.
 */
package sgf;

import app.sgf.source.CommandBuilder;
import app.util2.Format;

import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;

/**
 * 代表一个SGF棋谱，包括全局属性和节点树
 */
public final class SgfGame extends SgfNode {

    //region 属性

    /**
     * 根节点
     */
    public SgfNode2 root;

    /**
     * 主线上的着手数
     */
    public int mainlineMoves = 0;

    /**
     * 主线上的节点数
     */
    public int mainlineNodes = 0;

    //endregion
    //region 内部方法

    /** 递归地给节点及其变招编号：手数、分支计数和深度 */
    public static void numberNodes(SgfNode2 node, int counting, int depth, int step) {

        // Only move nodes get a `counter` and a `moveIndex`; other nodes just take the depth.
        // `counter` stays -1 while `step` is 0. A node with handicap 2 sets counter 2, and the
        // moves after it get 3, 4 and so on.
        if (node.isMove()) {
            int handicap = node.getHandicap();
            if (handicap > 0) {
                node.counter = handicap;
                step = handicap + 1;
            } else {
                if (step > 0) {
                    node.counter = step;
                    step++;
                } else {
                    node.counter = -1;
                }
            }
            // `counting` is the running move index along the path from the root. Variations
            // inherit the value as it stands after this node.
            node.moveIndex = counting;
            counting++;
        }

        // Variations are passed the incremented depth, so they sit at the same depth as `next`.
        // For a node at depth 3, both `next` and its variations get depth 4.
        node.depth = depth;
        depth++;
        SgfNode2 next = node.next;
        if (next != null) numberNodes(next, counting, depth, step);
        if (node.hasVariations()) {
            for (SgfNode2 sibling : node.variations) {
                //变招的手数重新计数
                numberNodes(sibling, counting, depth, 0);
            }
        }
    }

    /**
     * (moved here from BoardUtils, its only caller being rebuildNumbering)
     * 为分支树分配显示行：rows 中每一行记录各列是否已被占用（1 表示占用），
     * 找到能容纳整条主线的行后标记占用，再递归布局各变化分支
     */
    public static void layoutTree(SgfNode2 node, ArrayList rows, int row, int level) {
        SgfNode2 current = node;
        int length = 0;
        do {
            length++;
            current = current.next;
        } while (current != null);
        findRow:
        while (true) {
            if (rows.size() <= row) {
                for (int index = rows.size(); index <= row; index++) {
                    rows.add(index, new ArrayList());
                }
            }
            List cells = (List) rows.get(row);
            int size = cells.size();
            int depth = node.depth;
            if (size <= depth || depth == -1) {
                for (int index = cells.size(); index <= node.depth + length; index++) {
                    cells.add(index, Integer.valueOf(0));
                }
            }
            int column = node.depth;
            if (column > 1) {
                column--;
            } else {
                column = 0;
            }
            for (; column < node.depth + length; column++) {
                if (column >= cells.size() || ((Integer) cells.get(column)).intValue() == 1) {
                    row++;
                    continue findRow;
                }
            }
            List occupied = (List) rows.get(row);
            int nodeDepth = node.depth;
            int first;
            if (nodeDepth > 0) {
                first = nodeDepth - 1;
            } else {
                first = 0;
            }
            for (int index = first; index < node.depth + length; index++) {
                occupied.set(index, 1);
            }
            for (int above = row - 1; above > 0; above--) {
                List aboveCells = (List) rows.get(above);
                if (aboveCells.size() <= first) {
                    for (int index = aboveCells.size(); index <= first; index++) {
                        aboveCells.add(index, Integer.valueOf(0));
                    }
                }
                if (((Integer) aboveCells.get(first)).intValue() == 1) {
                    break;
                }
                aboveCells.set(first, 1);
            }
            SgfNode2 walker = node;
            while (true) {
                walker.row = row;
                SgfNode2 next = walker.next;
                if (next == null) {
                    do {
                        if (walker.hasVariations()) {
                            for (SgfNode2 child : (TreeSet<SgfNode2>) walker.variations) {
                                layoutTree(child, rows, row + 1, level);
                            }
                        }
                        if (walker.equals(node)) {
                            return;
                        }
                        walker = walker.parent;
                    } while (walker != null);
                    return;
                }
                walker = next;
            }
        }
    }

    /** 把子节点写入sgf字符串 */
    public static void appendNode(SgfNode2 node, StringBuilder sb) {

        if (node == null) {
            return;
        }

        HashMap<String, String> properties = node.properties;
        // A node with no properties writes no ';', only the newline.
        if (!properties.isEmpty()) {
            sb.append(";");
        }

        for (Map.Entry<String, String> propPair2 : properties.entrySet()) {

            String key = propPair2.getKey();
            String value = propPair2.getValue();

            // Stone lists are stored comma-separated and written one bracket per point. For
            // example, AB "aa,bb" becomes AB[aa][bb].
            if ("AB".equals(key) || "AW".equals(key) || "AE".equals(key)) {
                sb.append(key);
                for (String singlePos2 : value.split(",")) {
                    sb.append("[").append(singlePos2).append("]");
                }
            } else {
                CommandBuilder.appendAll(sb, key, "[", value.replaceAll("](?!\\[)", "\\\\]"), "]");
            }
        }

        sb.append("\n");
        // When a node branches, the main continuation is also wrapped in parentheses ahead of each
        // variation. A node without branches writes its successor inline.
        if (node.hasVariations()) {  //先输出主线
            sb.append("(");
            appendNode(node.next, sb);
            sb.append(")");
            sb.append("\n");
            //后输出变招
            for (SgfNode2 sibling : node.variations) {
                sb.append("(");
                appendNode(sibling, sb);
                sb.append(")");
                sb.append("\n");
            }
        } else if (node.hasNext()) {
            appendNode(node.next, sb);
        }
    }

    /** 刷新节点的信息 */
    public static void refreshNodes(SgfNode2 node) {

        if (node == null) {
            return;
        }

        // Visits nodes in the same order as `appendNode`, with the main line first and then each
        // variation subtree.
        node.clearInfo();

        if (node.hasVariations()) {  //先刷新主线
            refreshNodes(node.next);
            //后刷新变招
            for (SgfNode2 sibling : node.variations) {
                refreshNodes(sibling);
            }
        } else if (node.hasNext()) {
            refreshNodes(node.next);
        }
    }

    /**
     * 收集当前节点及其之后的节点
     *
     * @return 节点列表，含当前节点（根节点除外）
     */
    public static NodeList collectFollowing(SgfNode2 node) {

        NodeList nodes = new NodeList();
        // The root is skipped only as the starting node. The nodes come out in play order,
        // starting with the given node.
        if (!node.isRoot()) {
            nodes.add(node);
        }

        //直到没有下一个子节点为止
        while ((node = node.getNextNode()) != null) {
            nodes.add(node);
        }
        return nodes;
    }

    /**
     * 收集当前节点及其之前的节点
     *
     * @return 节点列表，含当前节点，不含根节点
     */
    public static NodeList collectPreceding(SgfNode2 node) {

        NodeList nodes = new NodeList();
        // The nodes come out in reverse play order, from the given node back toward the root. The
        // root is never included, so callers iterate the list from the end.
        if (!node.isRoot()) {
            nodes.add(node);
        }

        //直到没有上一个节点为止
        while ((node = node.getPreviousNode()) != null) {
            if (!node.isRoot()) {
                nodes.add(node);
            }
        }
        return nodes;
    }

    /** 克隆当前对象，只保留到指定节点为止的路线 */
    public final SgfGame cloneUpTo(SgfNode2 node) {

        //收集父节点链条，不含根，以方便clone
        NodeList nodes = collectPreceding(node);

        //生成根节点
        SgfGame game = new SgfGame();
        // The new root starts empty, because `collectPreceding` leaves out the old root's
        // properties. The game-level properties are copied into the new game itself.
        SgfNode2 pathNode = new SgfNode2();
        game.root = pathNode;
        HashMap<String, String> otherProperties = this.properties;
        HashMap<String, String> properties = game.properties;
        properties.clear();
        properties.putAll(otherProperties);
        game.clearInfo();

        //添加主线，不含分支
        for (int z = nodes.size() - 1; z >= 0; --z) {
            SgfNode2 sgfNode2 = nodes.get(z);
            SgfNode2 childNode = new SgfNode2(pathNode);
            otherProperties = sgfNode2.properties;
            properties = childNode.properties;
            properties.clear();
            properties.putAll(otherProperties);
            childNode.clearInfo();
            pathNode.appendChild(childNode);
            pathNode = childNode;
        }

        //生成手数和路线
        game.rebuildNumbering();

        return game;
    }

    public final boolean isLevelFlag() {
        // True only when LV is exactly "1", which is what `setLevelFlag(true)` writes.
        String levelFlag = getProperty("LV");
        return "1".equals(levelFlag);
    }

    /**
     * 生成全部节点的手数信息，末了还生成路线信息
     */
    public final void rebuildNumbering() {

        //没有根节点时新建一个
        if (root == null) {
            // A missing root is replaced by an empty node, so the counting loops below always have
            // a start.
            root = new SgfNode2();
        }
        SgfNode2 node = root;

        //根节点是着手时，在前面加一个空的根节点
        if (node.isMove()) {
            SgfNode2 newRoot = new SgfNode2();
            newRoot.appendChild(node);
            node = newRoot;
            root = newRoot;
        }

        //统计主线上的着手数和节点数
        mainlineNodes = mainlineMoves = 0;
        // The root is counted too. A root followed by three moves gives `mainlineNodes` 4 and
        // `mainlineMoves` 3.
        SgfNode2 counted = node;
        do {
            if (counted.isMove()) {
                mainlineMoves++;
            }
            mainlineNodes++;
            counted = counted.next;
        } while (counted != null);

        //给包括变招在内的全部节点编号
        numberNodes(node, 1, 0, 0);

        //找到主线最后的节点
        node = root;
        // Follows `getNextNode` from the root to the last node of the main line. That node's depth
        // sizes the first path row.
        do {
            SgfNode2 newNode = node.getNextNode();
            if (newNode != null) {
                node = newNode;
            } else {
                break;
            }
        } while (true);

        //布置路线，主线和变招都要占用行
        ArrayList<ArrayList<Integer>> pathLines = new ArrayList<>();
        {
            ArrayList<Integer> pathLine;
            pathLine = new ArrayList<>();
            // Row 0 gets one slot per depth from 0 to the last main-line depth. Walking back
            // through `previous`, each main-line move marks its depth with 1 and gets
            // `mainHandler` 0.
            for (int z = 0; z <= node.depth; ++z) {
                pathLine.add(z, 0);
            }
            pathLines.add(0, pathLine);

            SgfNode2 maxNode = node;
            do {
                if (maxNode.isMove()) {
                    pathLine.set(maxNode.depth, 1);
                    maxNode.mainHandler = 0;
                }
                maxNode = maxNode.parent;
            } while (maxNode != null);

            // Variations are numbered while walking back from the end of the main line. The first
            // variation found gets 2, so branches near the end get lower numbers than branches
            // near the root.
            int sequence = 1;
            do {
                if (node.hasVariations()) {
                    for (SgfNode2 sibling : node.variations) {
                        sequence++;
                        layoutTree(sibling, pathLines, 1, sequence);
                    }
                }
                node = node.parent;
            } while (node != null);
        }
    }

    public final SgfGame cloneWithNode(SgfNode2 node, boolean target) {

        //生成根节点
        SgfGame game = new SgfGame();
        SgfNode2 pathNode = new SgfNode2();
        game.root = pathNode;
        HashMap<String, String> otherProperties = this.properties;
        HashMap<String, String> properties = game.properties;
        properties.clear();
        properties.putAll(otherProperties);
        if (target) {
            game.clearInfo();
        }

        NodeList nodes = new NodeList();
        // `collectPreceding` reversed gives the root-to-node line. `following` repeats the node
        // itself at index 0, so that index is skipped unless the node is the root, which neither
        // list contains.
        NodeList preceding = collectPreceding(node);
        NodeList following = collectFollowing(node);

        //添加主线，不含分支
        for (int z = preceding.size() - 1; z >= 0; --z) {
            nodes.add(preceding.get(z));
        }
        for (int z = node.isRoot() ? 0 : 1; z < following.size(); ++z) {
            nodes.add(following.get(z));
        }

        SgfNode2 focusNode2 = null;
        for (int z = 0; z < nodes.size(); ++z) {
            SgfNode2 sgfNode2 = nodes.get(z);
            SgfNode2 childNode = new SgfNode2(pathNode);
            otherProperties = sgfNode2.properties;
            properties = childNode.properties;
            properties.clear();
            properties.putAll(otherProperties);
            // `target` decides whether the copies have their cached info cleared, both for the
            // game and for every node.
            if (target) {
                childNode.clearInfo();
            }
            // Remembers the copy of the given node. Only the game part of the pair is returned.
            if (sgfNode2 == node) {
                focusNode2 = childNode;
            }
            pathNode.appendChild(childNode);
            pathNode = childNode;
        }

        //生成手数和路线
        game.rebuildNumbering();

        Pair<SgfGame, SgfNode2> pair2 = new Pair<>(game, focusNode2);
        return pair2.first;
    }

    //endregion
    //region 设置属性

    public final void setBlackPlayer(String blackPlayer) {
        addValue("PB", blackPlayer);
    }

    public final void setBoardSize(int boardSize) {
        addValue("SZ", String.valueOf(boardSize));
    }

    public final void setDate(String date) {
        addValue("DT", date);
    }

    public final void setGameName(String name) {
        addValue("GN", name);
    }

    public final void setKomi(float komi) {
        addValue("KM", String.valueOf(komi));
    }

    public final void setLevelFlag(boolean flag) {
        addValue("LV", flag ? "1" : "0");
    }

    public final void setResult(String result) {
        addValue("RE", result);
    }

    public final void setRules(String rules) {
        // Rules are stored lowercased. A null or empty value removes RU rather than storing an
        // empty entry.
        if (!TextUtils.isEmpty(rules)) {
            addValue("RU", rules.toLowerCase());
        } else {
            properties.remove("RU");
        }
    }

    public final void setSource(String source) {
        addValue("SO", source);
    }

    public final void setUrl(String url) {
        addValue("UR", url);
    }

    public final void setWhitePlayer(String whitePlayer) {
        addValue("PW", whitePlayer);
    }

    //endregion
    //region 重载方法

    @Override
    public final boolean equals(Object obj) {

        //是否引用同一块内存
        if (this == obj) {
            return true;
        }

        //类型不符,或者对象是空
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // The inherited node state is compared first, then the whole `root` tree through
        // `SgfNode2.equals`.
        if (!super.equals(obj)) {
            return false;
        }

        //逐个比较属性
        SgfGame sgfGame = (SgfGame) obj;
        return Objects.equals(root, sgfGame.root);
    }

    @Override
    public final int hashCode() {

        //把字段哈希码相加
        int result = properties.hashCode();
        // Combines the property map and the root tree in the usual multiply-by-31 way.
        result = 31 * result + (root != null ? root.hashCode() : 0);

        return result;
    }

    public final int getBoardSize() {
        String boardSize = getProperty("SZ");
        // A missing or unparseable SZ gives 19, and so does any size of 1 or less. For example, SZ
        // 13 gives 13 and SZ 1 gives 19.
        int boardSize2 = Format.parseIntOr(19, boardSize);
        if (boardSize2 <= 1) {
            return 19;
        }
        return boardSize2;
    }

    //endregion
    //region 生成sgf字符串

    /**
     * 生成sgf字符串
     */
    public final String toSgf() {

        //以左括号开始
        StringBuilder sb = new StringBuilder("(");

        //生成属性
        final HashMap<String, String> properties = this.properties;
        // The game properties form the first node inside the outer parentheses. `root` then writes
        // its own properties as a separate node.
        if (!properties.isEmpty()) {
            sb.append(";");
        }

        for (Map.Entry<String, String> propPair2 : properties.entrySet()) {

            String key = propPair2.getKey();
            String value = propPair2.getValue();

            if ("AB".equals(key) || "AW".equals(key) || "AE".equals(key)) {
                sb.append(key);
                for (String singlePos2 : value.split(",")) {
                    sb.append("[").append(singlePos2).append("]");
                }
            } else {
                CommandBuilder.appendAll(sb, key, "[", value.replaceAll("](?!\\[)", "\\\\]"), "]");
            }
        }

        //写入所有节点
        try {
            // Any failure while writing the tree is printed and swallowed. The closing ')' is
            // still appended, but the tree part may be cut short.
            appendNode(root, sb);
        } catch (Throwable e2) {
            e2.printStackTrace();
        }

        return sb.append(")").toString();
    }

    @Override
    public final String toString() {
        // Shows only the game properties, not the node tree.
        return "SgfGame{" +
                "mProperties=" + properties +
                '}';
    }

    //endregion
    //region 提取sgf属性

    /** 让子数，不足两子时为0 */
    public final int getHandicap() {
        String handicap = getProperty("HA");
        int handicap2 = Format.parseIntOr(0, handicap);
        // Missing or unparseable HA, and values 0 or 1, all give 0. For example, HA 3 gives 3 and
        // HA 1 gives 0.
        if (handicap2 > 1) {
            return handicap2;
        }
        return 0;
    }

    public final float getKomi() {
        // A missing or unparseable KM gives 7.5. The values 375 and 750 map to 7.5, and 325 and
        // 650 map to 6.5. Any other value, for example 6.5 or 0.5, is returned as is.
        float komi = Format.parseFloat(getProperty("KM"), 7.5F);
        if (komi != 375 && komi != 750) {
            if (komi != 325 && komi != 650) {
                return komi;
            }
            return 6.5F;
        }
        return 7.5F;
    }

    //endregion
    //region 获取节点

    /**
     * 主线上最后一个着手或摆子节点
     */
    public final SgfNode2 findLastMove() {

        //遍历子节点,直到找到最后一手
        SgfNode2 nodeHighAccuracy = root;
        SgfNode2 node = null;
        do {
            // The root is checked as well. The result is null when no main-line node is a move or
            // setup.
            if (nodeHighAccuracy.isMove() || nodeHighAccuracy.isSetup()) {
                node = nodeHighAccuracy;
            }
            nodeHighAccuracy = nodeHighAccuracy.getNextNode();
        }
        while (nodeHighAccuracy != null);
        return node;
    }

    /**
     * 规则名称，默认为中国规则
     */
    public final String getNormalizedRules() {
        String rules = getProperty("RU");
        // The comparisons are exact and case-sensitive, so "cn" gives "chinese" while "CN" falls
        // through and is returned as "cn".
        if ("cn".equals(rules) || "zh".equals(rules)) {
            return "chinese";
        } else if ("jp".equals(rules)) {
            return "japanese";
        } else if (!TextUtils.isEmpty(rules)) {
            return rules.toLowerCase();
        } else {
            return "chinese";
        }
    }

    //endregion

    /** 规则名称（RU），即 getNormalizedRules：数子界面和直播面板以 getRules 取用 */
    public final String getRules() {
        return getNormalizedRules();
    }

    /** 棋谱建完：同 finish，以 rootNode 作 root 并生成手数和路线（猜招与复盘报告打开变化图时调用） */
    public final void complete() {
        finish();
    }

    //region 直播棋谱用到的名字

    /** 直播中的棋谱：LV 为 "1"（isLevelFlag） */
    public final boolean isLive() {
        return isLevelFlag();
    }

    public final void setLive(boolean live) {
        setLevelFlag(live);
    }

    public final boolean hasProperty(String key) {
        return hasValue(key);
    }

    /** 主线上最后一个着手或摆子节点（findLastMove） */
    public final SgfNode2 getLastNode() {
        return findLastMove();
    }

    /** 建好棋谱树后生成手数和路线（rebuildNumbering） */
    public final void setEventName(String name) {
        addValue("EV", name);
    }

    /** 建好棋谱树后生成手数和路线（rebuildNumbering） */
    public final void finish() {
        takeRootNode();
        rebuildNumbering();
    }

    /** 让子数（HA），getHandicap 读它 */
    public final void setHandicap(int handicap) {
        putProperty("HA", String.valueOf(handicap));
    }

    //endregion

    /** The game up to the given node, without branches, as cloneUpTo */
    public final SgfGame copyAt(SgfNode2 node) {
        return cloneUpTo(node);
    }

    /** 当前节点及其之前的节点，同 collectPreceding */
    public static NodeList collectNodes(SgfNode2 node) {
        return collectPreceding(node);
    }

    public final void setPlayerBlack(String name) {
        setBlackPlayer(name);
    }

    public final void setPlayerWhite(String name) {
        setWhitePlayer(name);
    }

    /**
     * 根节点在调用者口中的名字：新建棋谱时写下它（直播面板 LiveGamePresenter、新对局），finish() 和直播的
     * BoardController 在 root 还没有时以它作 root；读入的棋谱（SgfFiles）由 finish() 把 root 记到这里（takeRootNode）
     */
    public SgfNode2 rootNode;

    /** root 还没有时以 rootNode 作 root，否则 rootNode 记下 root */
    public final SgfGame takeRootNode() {
        if (root == null) {
            root = rootNode;
        } else {
            rootNode = root;
        }
        firstMove = root == null ? null : root.getFirstMove();
        return this;
    }

    /** The rule (RU), as the photo count's rule group sets it: setRules. */
    public final void setRule(String rule) {
        setRules(rule);
    }

    /** 主线上的第一手（根节点之后的节点），读入的棋谱由 takeRootNode 写下 */
    public SgfNode2 firstMove;

    /** 从 first 起主线上的节点（collectFollowing），没有 first 时为空 */
    public static ArrayList<SgfNode2> listNodes(SgfNode2 first) {
        return first == null ? new NodeList() : collectFollowing(first);
    }

    /** 黑方名（PB）：复盘报告给空棋谱写下它 */
    public final void setTitle(String blackPlayer) {
        setBlackPlayer(blackPlayer);
    }

    /** 白方名（PW）：复盘报告给空棋谱写下它 */
    public final void setPlayer(String whitePlayer) {
        setWhitePlayer(whitePlayer);
    }
}
