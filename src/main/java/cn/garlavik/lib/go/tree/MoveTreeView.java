/*
 * Lays out an SGF game tree as a grid of painters and shows it in a RecyclerView, one item per
 * grid row. setSgfGame walks the tree from the root. It places node markers at (depth, row) and
 * connector marks between each parent and its variations, then derives columnCount and rowCount.
 * Cells are addressed by a flat index, row * columnCount + col, which getNodeAt, setSgfNode and
 * the highlight methods share. On each bind the adapter rebuilds a row's cell views, flags the
 * highlighted node and attaches click handlers to node cells.
 */
package cn.garlavik.lib.go.tree;

import cn.garlavik.lib.go.R;

import sgf.SgfGame;
import sgf.SgfNode2;

import painter.MarkPainter;
import painter.MarkType;
import painter.NodeClick;
import painter.NodeMarker;
import painter.NodePainter;
import painter.RootMarker;
import painter.StonePainter;
import task.HighlightRunnable;

import app.analyser.TaskRunnable;

import cn.garlavik.lib.go.R;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * 走子树控件
 */
public class MoveTreeView extends RecyclerView {

    public final static int DEFAULT_INDEX = 0;

    /**
     * One SparseArray per row, keyed by column, so an empty cell costs nothing and reads back as
     * null.
     */
    public final ArrayList<SparseArray<StonePainter>> rows = new ArrayList<>();

    /**
     * columnCount and rowCount are recomputed only in setSgfGame, and getItemCount, getNodeAt and
     * the highlight index all read them.
     */
    public int columnCount;
    public int rowCount;
    public final MoveTreeAdapter adapter;
    public SgfNodeClickListener clickListener;
    /**
     * The highlighted cell starts at 0,0 and, within this class, changes only through
     * setHighlightIndex.
     */
    public int highlightRow = DEFAULT_INDEX;
    public int highlightCol = DEFAULT_INDEX;

    public MoveTreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new MoveTreeAdapter();
        this.setAdapter(adapter);
        // With no item animator, rebound rows are swapped in place without the default change
        // animations.
        this.setItemAnimator(null);
    }

    /**
     * Rows can only be filled in order. A row past the end is ignored, and row == rows.size()
     * appends a new row. A cell that already holds a MULTIPLE mark is never overwritten, so a
     * branch point survives the vertical lines drawn through it later.
     */
    public final void placeElement(StonePainter painter, int col, int row) {
        if (row < 0) {
            return;
        }
        if (row > rows.size()) {
            return;
        }

        SparseArray<StonePainter> rowRenders = null;
        if (row < rows.size()) {
            rowRenders = rows.get(row);
        }
        if (rowRenders == null) {
            rowRenders = new SparseArray<>();
            rows.add(row, rowRenders);
        }

        StonePainter tmpElement = rowRenders.get(col);
        if (tmpElement instanceof MarkPainter && ((MarkPainter) tmpElement).type == MarkType.MULTIPLE) {
            return;
        }

        rowRenders.put(col, painter);
    }

    /**
     * A node gets a cell only if it is a move, or if it has moveNumber -1 and a non-negative row.
     * It gets a RootMarker when moveNumber is -1 and a NodeMarker otherwise. The main line (next)
     * and then every variation are visited recursively, including those of nodes that get no cell.
     */
    public final void addNodeElements(SgfNode2 node, int row) {
        if (node.isMove() || (node.moveNumber == -1 && node.row > -1)) {
            // C is the SGF comment property.
            boolean hasMarkup = node.hasValue("C");
            SgfNode2 nextNode = node.next;
            boolean hasNextMove = nextNode != null && nextNode.isMove();

            NodeMarker nodeMarker = new NodeMarker();
            StonePainter nodeRender = nodeMarker;
            nodeMarker.node = node;
            nodeMarker.hasMarkup = hasMarkup;
            nodeMarker.hasNextMove = hasNextMove;
            if (node.moveNumber == -1) {
                RootMarker rootMarker = new RootMarker();
                nodeRender = rootMarker;
                rootMarker.node = node;
            }

            placeElement(nodeRender, node.depth, node.row);
        }

        SgfNode2 nextNode = node.next;
        if (nextNode != null) {
            addNodeElements(nextNode, node.row + row);
        }

        // Each child gets VERTICAL marks in the parent's column on the rows between the parent and
        // the child, then its branch mark on its own row. Example: a parent at depth 3, row 0,
        // with children on rows 1 and 4. The first child gets MULTIPLE at (3,1). The second gets
        // VERTICAL at rows 2 and 3, with row 1 keeping its MULTIPLE, and then DIAGONAL at (3,4).
        if (node.hasVariations()) {
            TreeSet<SgfNode2> children = node.variations;
            MarkType defaultRender = children.size() > 1 ? MarkType.MULTIPLE : MarkType.DIAGONAL;
            MarkType curType = defaultRender;
            Iterator<SgfNode2> iterator = children.iterator();
            while (iterator.hasNext()) {
                SgfNode2 c = iterator.next();
                MarkType childRenderType = curType;
                // The last of several branches is drawn as a diagonal
                if (MarkType.MULTIPLE.equals(defaultRender) && !iterator.hasNext()) {
                    childRenderType = MarkType.DIAGONAL;
                }

                // preRow and col fall back to 0 when the parent has no depth or no row.
                int preRow = (node.depth != -1) ? ((node.row != -1) ? node.row : 0) : 0;
                int col = (node.depth != -1) ? node.depth : 0;
                for (int r = preRow + 1; r < c.row; r++) {
                    MarkPainter verticalMarker = new MarkPainter();
                    verticalMarker.type = MarkType.VERTICAL;
                    placeElement(verticalMarker, col, r);
                }

                MarkPainter childRender = new MarkPainter();
                childRender.type = childRenderType;
                placeElement(childRender, col, c.row);
                addNodeElements(c, c.row + row);
            }
        }
    }

    /**
     * Splits the index into row = index / columnCount and col = index % columnCount, so with 5
     * columns index 12 is row 2, column 2. Returns null before any game is set, for out-of-range
     * indexes, and for cells holding only connector marks.
     */
    public final SgfNode2 getNodeAt(int index) {
        if (rowCount == 0 || columnCount == 0) {
            return null;
        }
        if (index < 0) {
            return null;
        }
        int row = index / columnCount;
        int col = index % columnCount;
        if (rowCount <= row) {
            return null;
        }
        if (columnCount <= col) {
            return null;
        }
        SparseArray<StonePainter> rowElements = rows.get(row);
        StonePainter element = rowElements.get(col);
        if (element instanceof NodePainter) {
            return ((NodePainter) element).getNode();
        }
        return null;
    }

    /**
     * 设置{@link SgfGame}，开始绘制走子树
     *
     * @param sgfGame {@link SgfGame}
     */
    public void setSgfGame(SgfGame sgfGame) {
        SgfNode2 rootNode = sgfGame.root;
        if (rootNode == null) {
            return;
        }

        // Clearing first lets placeElement start appending again from row 0.
        rows.clear();
        RootMarker rootRender = new RootMarker();
        rootRender.node = rootNode;
        placeElement(rootRender, 0, 0);
        addNodeElements(rootNode, 0);

        // Calculate count of columns from this moment
        columnCount = 0;
        rowCount = 0;
        // Each row contributes the larger of its filled-cell count and the deepest node depth in
        // it, and the widest row wins. One is then added because depth is used directly as the
        // column index. For example, a row with 3 cells whose deepest node has depth 7 gives 7, so
        // columnCount becomes 8.
        for (SparseArray<StonePainter> rc : rows) {
            int rc3 = rc.size();
            int n = rc3;
            for (int j = 0; j < rc3; j++) {
                StonePainter element = rc.valueAt(j);
                if (element instanceof NodePainter) {
                    int col = ((NodePainter) element).getNode().depth;
                    if (n < col) {
                        n = col;
                    }
                }
            }
            if (columnCount < n) {
                columnCount = n;
            }
        }

        columnCount += 1;
        rowCount = rows.size();

        // View.post queues the runnable on the UI thread, so it runs after the rows and counts
        // above are in place.
        post(new TaskRunnable(3, this));
    }

    /**
     * 根据{@link SgfNode2}定位
     *
     * @param node {@link SgfNode2}
     */
    public void setSgfNode(SgfNode2 node) {
        // Scans in row-major order for the first cell whose painter holds this exact node
        // instance. If none matches, -1 is passed on, which setHighlightIndex ignores, so the
        // previous highlight stays.
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                SparseArray<StonePainter> rowElements = rows.get(i);
                StonePainter element = rowElements.get(j);
                if (element instanceof NodePainter && ((NodePainter) element).getNode() == node) {
                    setHighlightIndex(i * columnCount + j);
                    return;
                }
            }
        }

        setHighlightIndex(-1);
    }

    public int getHighlightCol() {
        return highlightCol;
    }

    public int getHighlightIndex() {
        // This is the inverse of setHighlightIndex: row 2, column 2 with 5 columns gives 12.
        return highlightRow * columnCount + highlightCol;
    }

    public int getHighlightRow() {
        return highlightRow;
    }

    public void setClickSgfNodeListener(SgfNodeClickListener listener) {
        clickListener = listener;
    }

    /**
     * Ignored for negative indexes and before any game has set columnCount. Otherwise it splits
     * the index the same way as getNodeAt and posts a HighlightRunnable to the UI thread.
     */
    public void setHighlightIndex(int index) {
        if (columnCount == 0) {
            return;
        }
        if (index < 0) {
            return;
        }

        highlightRow = index / columnCount;
        highlightCol = index % columnCount;

        post(new HighlightRunnable(6, this));
    }

    /**
     * One item per grid row, with the item count taken from rowCount rather than rows.size().
     */
    public final class MoveTreeAdapter extends RecyclerView.Adapter<ElementViewHolder> {

        @Override
        public final ElementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.go_item_tree_row, parent, false);

            ElementViewHolder holder = new ElementViewHolder(view);
            // The row's LinearLayout is looked up once here and reused by every later bind of this
            // holder.
            holder.container = view.findViewById(R.id.go_liner_move_tree_row);

            return holder;
        }

        @Override
        public final void onBindViewHolder(ElementViewHolder holder, final int position) {
            // Cell views are rebuilt from scratch on each bind, because a recycled holder still
            // holds the previous row's cells.
            holder.container.removeAllViews();

            SparseArray<StonePainter> elementRow = rows.get(position);
            for (int j = 0; j < columnCount; j++) {
                // An empty cell gets a null painter and draws nothing, but it still takes a slot
                // so columns line up across rows.
                StonePainter element = elementRow.get(j);

                View ev = LayoutInflater.from(getContext()).inflate(R.layout.go_item_move_tree_element, holder.container, false);
                MoveTreeElementView elementView = ev.findViewById(R.id.go_move_tree_element_view);
                elementView.setStonePainter(element);
                elementView.setOnClickListener(null);
                if (element instanceof NodePainter) {
                    SgfNode2 node = ((NodePainter) element).getNode();
                    ((NodePainter) element).setHighlighted(highlightRow == position && highlightCol == j);
                    elementView.setOnClickListener(new NodeClick(MoveTreeView.this, node));
                }
                holder.container.addView(elementView);
            }
        }

        @Override
        public final int getItemCount() {
            return rowCount;
        }
    }

    public interface SgfNodeClickListener {
        void onSgfNodeClick(SgfNode2 node);
    }

    public final static class ElementViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;

        public ElementViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** The node at a row of the tree (getNodeAt), under the name the move-tree modules call. */
    public final SgfNode2 getNode(int index) {
        return getNodeAt(index);
    }

    /** A tapped node, under the name the screens' node-click callbacks implement. */
    public interface OnNodeClickListener extends SgfNodeClickListener {
        void onNodeClick(SgfNode2 node);

        /**
         * Forwards the inherited callback to onNodeClick, so implementers need only supply
         * onNodeClick.
         */
        @Override
        default void onSgfNodeClick(SgfNode2 node) {
            onNodeClick(node);
        }
    }

    /** 同 getNodeAt */
    public final SgfNode2 findNode(int index) {
        return getNodeAt(index);
    }
}
