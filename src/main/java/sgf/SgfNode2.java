/*
 * One node of a game tree. next is the main line and variations holds the other children, which
 * sort by creation order because compareTo compares a counter taken at construction. appendChild,
 * insertChild and detach keep parent, next and variations consistent with each other. detach also
 * clears the parent's currentChild, which setCurrent records on going back and the redo button
 * follows. Coordinate helpers convert between {x, y} and two-letter SGF values, and equals and
 * hashCode cover the node's whole subtree.
 */
package sgf;

import app.util2.Format;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.TreeSet;

/**
 * 棋谱树上的一个节点：自身的属性，主线上的下一个节点 `next`，其余分支 `variations`，
 * 以及 SgfGame.rebuildNumbering 填写的手数、深度和路线行。
 */
public class SgfNode2 extends app.sgf.SgfMoveNode implements Comparable<SgfNode2> {

    // creation order, which orders the variations of a node
    private static long created = 0;
    /**
     * Each node takes the next value of a static counter, so nodes built later sort after earlier
     * ones in every TreeSet of nodes.
     */
    private final long order = created++;

    /** 上一个节点（分支的第一个节点指向分出它的节点），根节点为null */
    public SgfNode2 parent;

    /** 主线上的下一个节点 */
    public SgfNode2 next;

    /** 除主线外的分支，没有分支时为空 */
    public TreeSet<SgfNode2> variations = new TreeSet<>();

    /** 不属于sgf属性的附加信息 */
    public final ArrayList<Object> extras = new ArrayList<>();

    /** 从1开始的着手序号，由解析器填写 */
    public int moveNumber;

    /** 自根起路线上的着手序号 */
    public int moveIndex;

    /** 让子后的手数，没有时为-1 */
    public int counter = -1;

    /** 离根节点的距离 */
    public int depth;

    /** 路线图中所在的行 */
    public int row;

    /** 主线着手为0 */
    public int mainHandler = -1;

    public SgfNode2() {
    }

    public SgfNode2(SgfNode2 parent) {
        this.parent = parent;
    }

    /** 把sgf坐标（x在前）写成两个字母；{-1, -1}（停一手）写成空值 */
    public static String pointToString(int[] point) {
        // Only x is tested, so any point with a negative x is written as a pass.
        if (point[0] < 0) return "";
        // For example {3, 15} becomes "dp". No range is checked, so values of 26 or more give
        // characters beyond 'z'.
        return new String(new char[]{(char) ('a' + point[0]), (char) ('a' + point[1])});
    }

    /** 两个字母的sgf坐标转成 {x, y}；空值（停一手）为 {-1, -1} */
    public static int[] parseCoordinate(String value) {
        // Any value shorter than two characters, including "", reads as a pass. Longer values use
        // only their first two characters.
        if (value.length() < 2) {
            return new int[]{-1, -1};
        }
        return new int[]{value.charAt(0) - 'a', value.charAt(1) - 'a'};
    }

    /** 把 "aa][bb" 形式的多值属性拆开 */
    public static ArrayList<String> splitValues(String value) {
        ArrayList<String> values = new ArrayList<>();
        if (value != null && !value.isEmpty()) {
            // For example "aa][bb" gives ["aa", "bb"]. A null or empty value gives an empty list.
            values.addAll(Arrays.asList(value.split("]\\[")));
        }
        return values;
    }

    /** 加一个子节点：没有下一个节点时成为主线，否则成为分支 */
    public final void appendChild(SgfNode2 child) {
        child.parent = this;
        if (next == null) {
            next = child;
        } else {
            // variations is public and may have been set to null, so it is created again before it
            // is used.
            if (variations == null) {
                variations = new TreeSet<>();
            }
            variations.add(child);
        }
    }

    public final SgfNode2 getNextNode() {
        return next;
    }

    public final SgfNode2 getPreviousNode() {
        return parent;
    }

    /** 节点上的让子数，不足两子时为0 */
    public final int getHandicap() {
        // A value of 1, or one that is missing or not a number, counts as no handicap. A value of
        // 4 gives 4.
        int handicap = Format.parseIntOr(0, getProperty("HA"));
        return handicap > 1 ? handicap : 0;
    }

    public final boolean hasNext() {
        return next != null;
    }

    public final boolean hasVariations() {
        return variations != null && !variations.isEmpty();
    }

    public final boolean isMove() {
        return properties.containsKey("B") || properties.containsKey("W");
    }

    /** 停一手：空值，或19路以内的 "tt" */
    public final boolean isPass(int boardSize) {
        // The B value is read when the node has one, and the W value otherwise. "tt" counts as a
        // pass only on boards of 19 or fewer lines, where it lies off the board.
        String move = properties.containsKey("B") ? getProperty("B") : getProperty("W");
        return move.isEmpty() || (boardSize <= 19 && "tt".equals(move));
    }

    /** 着手的坐标 {x, y}；空值（停一手）为 {-1, -1} */
    public final int[] getCoordinates() {
        String move = properties.containsKey("B") ? getProperty("B") : getProperty("W");
        return move.length() < 2 ? new int[]{-1, -1} : parseCoordinate(move);
    }

    public final boolean isRoot() {
        return parent == null;
    }

    public final boolean isSetup() {
        return properties.containsKey("AB") || properties.containsKey("AW") || properties.containsKey("AE");
    }

    @Override
    public final int compareTo(SgfNode2 other) {
        // Ordering uses creation order only. Two distinct nodes are therefore never equal here, so
        // a TreeSet keeps every node it is given.
        return Long.compare(order, other.order);
    }

    /** 比较属性和其后的整棵子树 */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!super.equals(o)) {
            return false;
        }
        SgfNode2 that = (SgfNode2) o;
        // The main line is compared by recursing into next.equals, which walks the whole rest of
        // the line.
        if (!Objects.equals(next, that.next)) {
            return false;
        }
        Iterator<SgfNode2> mine = hasVariations() ? variations.iterator() : null;
        Iterator<SgfNode2> theirs = that.hasVariations() ? that.variations.iterator() : null;
        // If only one side has variations the nodes differ; if neither has any they are equal.
        if (mine == null || theirs == null) {
            return mine == theirs;
        }
        // Variations are matched pairwise in creation order, so the same branches built in a
        // different order compare as different.
        while (mine.hasNext() && theirs.hasNext()) {
            if (!mine.next().equals(theirs.next())) {
                return false;
            }
        }
        return !mine.hasNext() && !theirs.hasNext();
    }

    @Override
    public int hashCode() {
        int result = properties.hashCode();
        // The hash combines the same parts that equals compares, so equal subtrees hash alike.
        result = 31 * result + (next != null ? next.hashCode() : 0);
        if (hasVariations()) {
            for (SgfNode2 variation : variations) {
                result = 31 * result + variation.hashCode();
            }
        }
        return result;
    }

    /** 后退时离开的子节点（setCurrent记下） */
    public SgfNode2 currentChild;

    public final boolean isBlack() {
        return properties.containsKey("B") || (!isMove() && properties.containsKey("AB"));
    }

    public final boolean isWhite() {
        return properties.containsKey("W") || (!isMove() && properties.containsKey("AW"));
    }

    /** 着手的 {x, y}；停一手（空值）为 {-1, -1} */
    public final int[] getCoords() {
        String move = properties.containsKey("B") ? getProperty("B") : getProperty("W");
        if (move.length() < 2) {
            return new int[]{-1, -1};
        }
        return parseCoordinate(move);
    }

    /** 当前节点的着手坐标，同 getCoords */
    public final int[] currentMove() {
        return getCoords();
    }

    /** 着手的颜色和位置，例如 "B[dd]"；不是着手时为null。同一节点下用来找相同的着手 */
    public final String getPathKey() {
        if (!isMove()) {
            return null;
        }
        return properties.containsKey("B") ? "B[" + getProperty("B") + "]" : "W[" + getProperty("W") + "]";
    }

    /** 至多一个子节点：在一条直线上 */
    public final boolean isSingleLink() {
        return !hasVariations();
    }

    /** 节点上还没有引擎的胜率 */
    public final boolean isIdle() {
        return getScore() < 0;
    }

    /** 节点上记有对局结果 */
    public final boolean isEnded() {
        return !getProperty("RE").isEmpty();
    }

    /** 后退到本节点时记下离开的子节点 */
    public final void setCurrent(SgfNode2 child, boolean remember) {
        // Only a direct child is remembered. A null child or one from elsewhere leaves the earlier
        // choice unchanged.
        if (remember && child != null && child.parent == this) {
            currentChild = child;
        }
    }

    /** 加为最后一个子节点（没有主线时成为主线） */
    public final void addChild(SgfNode2 child) {
        appendChild(child);
    }

    /** 加为主线，原来的主线成为分支 */
    public final void insertChild(SgfNode2 child) {
        child.parent = this;
        // The old main line moves into variations, where it sorts by creation order and not to the
        // front.
        if (next != null) {
            variations.add(next);
        }
        next = child;
    }

    /** 从父节点上摘下本节点（连同其后的子树）；摘下主线时第一个分支成为主线 */
    public final void detach() {
        SgfNode2 owner = parent;
        if (owner == null) {
            return;
        }
        if (owner.next == this) {
            // Promoting pollFirst makes the earliest-created variation the new main line.
            owner.next = owner.variations.isEmpty() ? null : owner.variations.pollFirst();
        } else {
            owner.variations.remove(this);
        }
        if (owner.currentChild == this) {
            // Clearing currentChild stops a redo from returning to the removed node. The parent
            // check in the redo action fails anyway once parent is null.
            owner.currentChild = null;
        }
        parent = null;
    }

    /** 本节点的着手或摆子里有这一点 */
    public final boolean hasStoneAt(int[] point) {
        String value = pointToString(point);
        // A move node is matched against its single coordinate. A setup node is matched against AB
        // and AW, whose values are split on commas here.
        if (isMove()) {
            return value.equals(properties.containsKey("B") ? getProperty("B") : getProperty("W"));
        }
        for (String key : new String[]{"AB", "AW"}) {
            for (String stone : getProperty(key).split(",")) {
                if (value.equals(stone)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** 着手的sgf坐标，例如 "dd"；不是着手时为空串 */
    public final String getCoordinate() {
        return properties.containsKey("B") ? getProperty("B") : getProperty("W");
    }

    /** 全部子节点（主线和各分支），按创建先后 */
    public final TreeSet<SgfNode2> getChildren() {
        // The result is a new set, so changing it leaves the node alone. next falls into place by
        // creation order, not necessarily first.
        TreeSet<SgfNode2> children = new TreeSet<>(variations);
        if (next != null) {
            children.add(next);
        }
        return children;
    }

    /** 着手的颜色：黑1，白-1，不是着手时为0 */
    public final int getColor() {
        return properties.containsKey("B") ? 1 : properties.containsKey("W") ? -1 : 0;
    }

    /** {x, y} 转成两个字母的sgf坐标：即 pointToString */
    public static String toSgfCoordinate(int[] point) {
        return pointToString(point);
    }

    // 直播棋谱（LiveGamePresenter）和 go.board.ui.GameController 用到的名字

    public final SgfNode2 getParent() {
        return parent;
    }

    public final SgfNode2 getNext() {
        return next;
    }

    /** 有摆子（AB/AW/AE），同 isSetup */
    public final boolean hasSetup() {
        return isSetup();
    }

    /** 主线上的下一个节点（getNextNode） */
    public final SgfNode2 getChild() {
        return getNextNode();
    }

    public final boolean isBlackMove() {
        return isBlack();
    }

    /** 同 getPathKey */
    public final String getMoveKey() {
        return getPathKey();
    }

    /** 同 parseCoordinate */
    public static int[] parseCoord(String value) {
        return parseCoordinate(value);
    }

    /** 主线上还有下一个节点：走到主线最后一手时越过 */
    public final boolean isSkippable() {
        return hasNext();
    }

    /** 胜率，同 getScore（没有时小于0） */
    public final float getWinRate() {
        return getScore();
    }

    /** 着手的sgf坐标，同 getCoordinate */
    public final String getMove() {
        return getCoordinate();
    }

    /**
     * 沿主线找最后一个节点时的条件：后面还有节点（hasNext）。直播棋谱更新后从这里载入最新的局面。
     */
    public final boolean isMoveNode() {
        return hasNext();
    }

    /** 主线以外的子节点：与 variations 是同一个集合 */
    public final TreeSet<SgfNode2> children = variations;

    /** 在分支中：自根起的路线上有一个节点不是上一个节点的主线（next），而是它的分支 */
    public final boolean isInFork() {
        for (SgfNode2 node = this; node.parent != null; node = node.parent) {
            // Walking up from this node, the first node that is not its parent's next proves a
            // branch. If the walk reaches the root without one, the node is on the main line.
            if (node.parent.next != node) {
                return true;
            }
        }
        return false;
    }

    /** 根节点后的第一个节点（主线的下一个节点），闪电分析从这里取第一手 */
    public final SgfNode2 getFirstMove() {
        return next;
    }

    /** 着手的sgf坐标，同 getCoordinate */
    public final String getMoveValue() {
        return getCoordinate();
    }

    /** Whether the node has a following move (hasNext). */
    public final boolean hasChildren() {
        return hasNext();
    }

    /** 着手的坐标 {x, y}，即 getCoordinates */
    public final int[] getPoint() {
        return getCoordinates();
    }

    /** 这一手之前的最近一个着手节点，没有时为null */
    public final SgfNode2 getPreviousMove() {
        SgfNode2 node = parent;
        // Setup nodes and other non-move nodes are skipped. The root ends the search with null
        // unless the root itself holds B or W.
        while (node != null && !node.isMove()) {
            node = node.parent;
        }
        return node;
    }
}
