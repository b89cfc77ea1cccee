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
public class SgfNode2 extends SgfNode implements Comparable<SgfNode2> {

    // creation order, which orders the variations of a node
    private static long created = 0;
    private final long order = created++;

    /** 上一个节点（分支的第一个节点指向分出它的节点），根节点为null */
    public SgfNode2 parent;

    /** 主线上的下一个节点 */
    public SgfNode2 next;

    /** 除主线外的分支，没有分支时为null */
    public TreeSet<SgfNode2> variations;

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

    /** 把sgf坐标（x在前）写成两个字母 */
    public static String pointToString(int[] point) {
        return new String(new char[]{(char) ('a' + point[0]), (char) ('a' + point[1])});
    }

    /** 两个字母的sgf坐标转成 {x, y} */
    public static int[] parseCoordinate(String value) {
        return new int[]{value.charAt(0) - 'a', value.charAt(1) - 'a'};
    }

    /** 把 "aa][bb" 形式的多值属性拆开 */
    public static ArrayList<String> splitValues(String value) {
        ArrayList<String> values = new ArrayList<>();
        if (value != null && !value.isEmpty()) {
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
        if (!Objects.equals(next, that.next)) {
            return false;
        }
        Iterator<SgfNode2> mine = hasVariations() ? variations.iterator() : null;
        Iterator<SgfNode2> theirs = that.hasVariations() ? that.variations.iterator() : null;
        if (mine == null || theirs == null) {
            return mine == theirs;
        }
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
        result = 31 * result + (next != null ? next.hashCode() : 0);
        if (hasVariations()) {
            for (SgfNode2 variation : variations) {
                result = 31 * result + variation.hashCode();
            }
        }
        return result;
    }
}
