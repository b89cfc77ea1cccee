/*
 * Drives the move-tree panel of the board screen. showGame and showNode push the game and the
 * current node into the tree view. showNode also centres the scroll view on the highlighted column
 * and rebuilds the branch list in nodeAdapter. That list pairs the current node's parent and each
 * child with a label, taken from SGF LB properties or generated as letters when there are none.
 * The view fields are set from outside before these callbacks run, and an unset one throws an
 * uninitialized-property exception that names it.
 */
package app.ui2;

import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.ActivityModule;
import app.base.BaseActivity;
import app.base.FragmentArgs;
import app.handlers.ShowCommentaryTask;
import app.list.BaseItemAdapter;
import app.list.ItemAdapter;
import app.listener.BoardListener;
import sgf.SgfGame;
import sgf.SgfNode2;
import app.text.SplitUtils;
import app.ui3.Branch;
import app.util.ListSplitHelper;
import cn.garlavik.aq.R;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.module.game.Notice;
import cn.garlavik.aq.view.MyTextSwitcher;
import cn.garlavik.lib.go.tree.MoveTreeView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BoardPresenter extends ActivityModule<GameController> implements BoardListener {
    public ItemAdapter nodeAdapter;
    public MoveTreeView moveTreeView;
    public HorizontalScrollView scrollView;
    public TextView labelView;
    public RelativeLayout noticeLayout;
    public MyTextSwitcher noticeSwitcher;
    public ArrayList<Notice> notices;

    @Override
    public void showGame(SgfGame sgfGame) {
        Intrinsics.checkNotNullParameter(sgfGame, "sgfGame");
        MoveTreeView moveTreeView = this.moveTreeView;
        if (moveTreeView != null) {
            moveTreeView.setSgfGame(sgfGame);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("moveTreeView");
            throw null;
        }
    }

    @Override
    public void showNode(SgfNode2 sgfNode) {
        Intrinsics.checkNotNullParameter(sgfNode, "sgfNode");
        MoveTreeView moveTreeView = this.moveTreeView;
        if (moveTreeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("moveTreeView");
            throw null;
        }
        moveTreeView.setSgfNode(sgfNode);
        // The label size in pixels is used as the width of one tree column, both to turn the
        // column index into pixels and to offset the centring.
        int dimensionPixelSize = activity.getResources().getDimensionPixelSize(R.dimen.label_size);
        MoveTreeView moveTreeView2 = this.moveTreeView;
        if (moveTreeView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("moveTreeView");
            throw null;
        }
        // The target scroll is col*size minus (viewWidth minus size)/2, which puts the highlighted
        // column in the middle. For example, column 10, size 40 and width 400 give 400 minus 180,
        // so it scrolls to 220.
        int highlightCol = moveTreeView2.getHighlightCol() * dimensionPixelSize;
        HorizontalScrollView horizontalScrollView = this.scrollView;
        if (horizontalScrollView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scrollView");
            throw null;
        }
        int width = (horizontalScrollView.getWidth() - dimensionPixelSize) / 2;
        HorizontalScrollView horizontalScrollView2 = this.scrollView;
        if (horizontalScrollView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scrollView");
            throw null;
        }
        horizontalScrollView2.smoothScrollTo(highlightCol - width, 0);
        // The adapter is emptied first. If the node ends up with fewer than two branches, it stays
        // empty.
        BaseItemAdapter itemAdapter = this.nodeAdapter;
        itemAdapter.clear();
        HashMap hashMap = new HashMap();
        // Each LB value has the SGF form point:text. For the root node the property is read from
        // the game's boardView instead of from the node.
        Iterator<String> it = SgfNode2.splitValues((sgfNode.isRoot() ? state.gameState.boardView : sgfNode).getProperty("LB")).iterator();
        while (it.hasNext()) {
            String next = it.next();
            Intrinsics.checkNotNull(next);
            Pattern compile = Pattern.compile(":");
            Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
            StringsKt.requireNonNegativeLimit(0);
            Matcher matcher = compile.matcher(next);
            List split;
            // A value with no colon becomes a one-element list and is skipped below.
            if (!matcher.find()) {
                split = CollectionsKt.listOf(next.toString());
            } else {
                ArrayList parts = new ArrayList<>(10);
                int start = 0;
                do {
                    start = ListSplitHelper.addSegment(matcher, next, start, parts);
                } while (matcher.find());
                SplitUtils.addTail(next, start, parts);
                split = parts;
            }
            // Trailing empty parts are dropped, as in a regex split
            List trimmed;
            trim: {
                if (!split.isEmpty()) {
                    ListIterator iterator = split.listIterator(split.size());
                    while (iterator.hasPrevious()) {
                        if (((String) iterator.previous()).length() != 0) {
                            trimmed = CollectionsKt.take((Iterable) split, iterator.nextIndex() + 1);
                            break trim;
                        }
                    }
                }
                trimmed = EmptyList.INSTANCE;
            }
            String[] strArr = (String[]) ((Collection) trimmed).toArray(new String[0]);
            // Only values with both a point and a text are kept. For example, "dd:" trims to
            // ["dd"] and is ignored. If a point repeats, the text of its last occurrence wins,
            // because put overwrites.
            if (strArr.length >= 2) {
                hashMap.put(strArr[0], strArr[1]);
            }
        }
        // Without LB labels the parent is "A" and the children get "B", "C", ...
        if (hashMap.isEmpty()) {
            SgfNode2 sgfNode2 = sgfNode.parent;
            if (sgfNode2 != null) {
                String coordinate = sgfNode2.getCoordinate();
                Intrinsics.checkNotNull(coordinate);
                hashMap.put(coordinate, "A");
            }
            // A child whose coordinate is already mapped, either the parent's point or an earlier
            // child's, gets no new letter and does not advance the counter. For example, parent dd
            // with children ee, dd, ff gives ee→B and ff→C, and the child at dd shares "A".
            TreeSet treeSet = sgfNode.getChildren();
            if (treeSet != null) {
                Iterator it2 = treeSet.iterator();
                int i = 0;
                while (it2.hasNext()) {
                    String coordinate2 = ((SgfNode2) it2.next()).getCoordinate();
                    if (!hashMap.containsKey(coordinate2)) {
                        Intrinsics.checkNotNull(coordinate2);
                        hashMap.put(coordinate2, String.valueOf((char) (i + 66)));
                        i++;
                    }
                }
            }
        }
        // The parent comes first, then each child in the TreeSet's order. A point with no label
        // gets the empty string, never null.
        ArrayList arrayList = new ArrayList();
        SgfNode2 sgfNode22 = sgfNode.parent;
        if (sgfNode22 != null) {
            String label = (String) hashMap.get(sgfNode22.getCoordinate());
            arrayList.add(new Branch(sgfNode22, label == null ? "" : label));
        }
        TreeSet treeSet2 = sgfNode.getChildren();
        if (treeSet2 != null) {
            Iterator it3 = treeSet2.iterator();
            while (it3.hasNext()) {
                SgfNode2 sgfNode23 = (SgfNode2) it3.next();
                String label = (String) hashMap.get(sgfNode23.getCoordinate());
                if (label == null) {
                    label = "";
                }
                arrayList.add(new Branch(sgfNode23, label));
            }
        }
        // A single entry, such as a lone parent or a lone child, lists nothing. Otherwise labelled
        // branches come first, sorted by label text, and unlabelled ones follow in their original
        // order.
        if (arrayList.size() > 1) {
            ArrayList<Branch> arrayList2 = new ArrayList<>();
            Iterator it4 = arrayList.iterator();
            while (it4.hasNext()) {
                Object next2 = it4.next();
                if (((Branch) next2).label.length() > 0) {
                    arrayList2.add((Branch) next2);
                }
            }
            itemAdapter.setItems(CollectionsKt.sortedWith(arrayList2, new LabelComparator<>()));
            ArrayList<Branch> arrayList3 = new ArrayList<>();
            Iterator it5 = arrayList.iterator();
            while (it5.hasNext()) {
                Object next3 = it5.next();
                if (((Branch) next3).label.length() == 0) {
                    arrayList3.add((Branch) next3);
                }
            }
            itemAdapter.addItems(arrayList3);
        }
    }

    @Override
    public void showCommentary(String commentary) {
        Intrinsics.checkNotNullParameter(commentary, "commentary");
        // The display work is posted through runOnUiThread rather than done on the calling thread.
        runOnUiThread(new ShowCommentaryTask(this, 5, commentary));
    }

    @Override
    public void onTurnChanged(byte b) {
    }

    @Override
    public SgfNode2 nodeAt(int step) {
        // Looks up the node in the tree view, and throws if the view was never set.
        MoveTreeView moveTreeView = this.moveTreeView;
        if (moveTreeView != null) {
            return moveTreeView.getNodeAt(step);
        }
        Intrinsics.throwUninitializedPropertyAccessException("moveTreeView");
        throw null;
    }

    @Override
    public void onNoticeToggled(boolean z) {
    }

    public BoardPresenter(BaseActivity activity, FragmentArgs args) {
        super(activity, args);
    }
}
