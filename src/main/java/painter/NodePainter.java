/*
 * Holds the node a tree cell draws and whether the cell is highlighted; NodeMarker and RootMarker
 * read both in draw.
 */
package painter;

import sgf.SgfNode2;

/**
 * 走子树上的一个节点，可以点击和高亮
 */
public abstract class NodePainter extends StonePainter {

    public SgfNode2 node;
    public boolean highlighted;

    public SgfNode2 getNode() {
        return node;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }
}
