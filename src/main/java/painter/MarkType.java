/*
 * Picks which lines MarkPainter draws; MULTIPLE draws both of the others.
 */
package painter;

/**
 * 走子树连线：竖线，斜线（到右下的分支），竖线加斜线（后面还有分支）
 */
public enum MarkType {
    VERTICAL,
    DIAGONAL,
    MULTIPLE
}
