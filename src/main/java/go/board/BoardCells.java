package go.board;

/**
 * 简单可变棋盘结构，统一用可变的 char[][] + width + height 表示。
 *  - 'E' = 空
 *  - 'B' = 黑
 *  - 'W' = 白
 *  - 'e' = flood fill 时已访问的空点
 *  - 'b' / 'w' / 'm' = 区域填充标记
 */
public final class BoardCells {

    public int width;
    public int height;
    public char[][] cells;  // cells[y][x]

}
