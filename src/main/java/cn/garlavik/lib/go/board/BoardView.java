/*
 * Draws a Go board of boardSize lines and everything placed on it. Callers pass state in through
 * setters for stones, marks, guides, forecasts, branches, candidates, territory and analysis
 * points; each stores it and calls invalidate. onDraw then paints layers in a fixed order, so
 * later ones lie on top: background, grid, coordinates, territory, stones with numbers,
 * translucent stones, analysis dots, forecasts, marks, labels and the highlight cross. Every
 * position goes through pointX and pointY from originX, originY and squareSize, which
 * computeGeometry derives from the view size and the coordinate margin; getIntersection maps a
 * touch back. stones[x][y] is indexed by column, then row counted from the top.
 */
package cn.garlavik.lib.go.board;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import android.graphics.drawable.Drawable;

import app.image.ThemeResources;
import app.util2.Format;
import cn.garlavik.aq.core.analyser.AnalyseMove;
import go.engine.BoardPoint;
import go.engine.Candidate;
import go.engine.Chain;
import marks.BoardMark;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 棋盘绘制：网格与坐标、棋子与手数、标记与标签、候选点与胜率、后续点、形势
 * (board and stones drawn with the images of the app.image.ThemeResources set by setGoTheme, else in plain colours)
 */
public class BoardView extends View {

    /**
     * NONE also drops the margin square in computeGeometry and shrinks the background to half a
     * square past the edge lines.
     */
    public static final int COORDINATE_STYLE_LETTERS = 0;
    public static final int COORDINATE_STYLE_NUMBERS = 1;
    public static final int COORDINATE_STYLE_NONE = 2;

    /**
     * NONE draws no numbers, LAST draws a dot on the last move, ALL draws each numbered stone's
     * number.
     */
    public static final int NUMBER_STYLE_NONE = 0;
    public static final int NUMBER_STYLE_LAST = 1;
    public static final int NUMBER_STYLE_ALL = 2;

    /**
     * Skips I, as drawCoordinates and parseCoordinate both expect; with 25 letters, columns past
     * the 25th fall back to numbers.
     */
    public static final String COORDINATE_LETTERS = "ABCDEFGHJKLMNOPQRSTUVWXYZ";

    // 边长
    public int boardSize = 19;
    /**
     * Pixels between neighbouring lines; originX and originY are the pixel position of
     * intersection (0, 0).
     */
    public float squareSize;
    public float originX;
    public float originY;

    // 棋子、标记
    public Candidate[][] stones = new Candidate[19][19];
    /**
     * Counts stones with a positive moveNumber placed on each point since the last clearStones or
     * board-size change; a count above 1 is what displayMultiple1On colours.
     */
    public int[][] playCounts = new int[19][19];
    public final ArrayList<Pair<BoardPoint, BoardMark>> marks = new ArrayList<>();
    public final ArrayList<Pair<BoardPoint, String>> guides = new ArrayList<>();
    /**
     * Null or empty draws no forecast rings.
     */
    public ArrayList<Pair<BoardPoint, Boolean>> forecasts;
    /**
     * branches are drawn at alpha 110, candidates at 150 with a ring, territory as small squares.
     */
    public final ArrayList<Candidate> branches = new ArrayList<>();
    public final ArrayList<Candidate> candidates = new ArrayList<>();
    public final ArrayList<Candidate> territory = new ArrayList<>();
    /**
     * highlightStone is the last move for numbering; targetStone is drawn translucent;
     * highlightIntersection gets a full row-and-column cross.
     */
    public Candidate highlightStone;
    public Candidate targetStone;
    public BoardPoint highlightIntersection;

    // 分析候选点
    public final ArrayList<AnalyseMove> analysePoints = new ArrayList<>();
    /**
     * Compared by identity with the entries of analysePoints.
     */
    public AnalyseMove selectedAnalysePoint;

    // 绘制样式
    public int drawCoordinateStyle = COORDINATE_STYLE_LETTERS;
    public int drawNumberStyle = NUMBER_STYLE_ALL;
    /**
     * In dp; stoneRadius converts it to pixels.
     */
    public int stoneSpace = 4;
    public boolean displayMultiple1On;
    public boolean stoneShadowOn = true;
    /**
     * Fills the background when the theme has no board image, and always backs labels on empty
     * points.
     */
    public int boardColor = Color.parseColor("#FFDCB35C");
    public int lineColor = Color.BLACK;
    public int markerColor = Color.RED;

    /**
     * Shared by all layers, so each draw method sets the colour, width and alpha it needs and
     * resets alpha after drawing translucently.
     */
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 皮肤：棋盘 spec，黑棋 entryOne，白棋 entryTwo
    public ThemeResources goTheme;

    public BoardView(Context context) {
        this(context, null);
    }

    public BoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Centred text makes drawText's x the middle of the label.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    //region 尺寸与坐标
    public int getBoardSize() {
        return boardSize;
    }

    public void setBoardSize(int size) {
        // A new size gets new empty arrays and clears marks and guides; the same size keeps
        // everything and only redraws.
        if (size != boardSize) {
            boardSize = size;
            stones = new Candidate[size][size];
            playCounts = new int[size][size];
            clearMarks();
            computeGeometry(getWidth(), getHeight());
        }
        invalidate();
    }

    public float getSquareSize() {
        return squareSize;
    }

    public void setSquareSize(float size) {
        squareSize = size;
        // Only the origin follows, so this square size holds until computeGeometry runs again on a
        // size, board-size or coordinate-style change.
        computeOrigin(getWidth(), getHeight());
        invalidate();
    }

    // a side the layout leaves open (wrap_content) takes the board's square, so the panels below
    // keep their room
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        // Example: width EXACTLY 1080 with height UNSPECIFIED gives side 1080, so the view is
        // 1080×1080; AT_MOST 1080 by AT_MOST 1500 gives side 1080 for both.
        int side = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? w
                : MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? h : Math.min(w, h);
        setMeasuredDimension(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? w : side,
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? h : side);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeGeometry(w, h);
    }

    // the board is square, with one more square for the coordinates, and centred in the view's
    // height; a wider view keeps it at its left, where the heat map over it draws its square
    public final void computeGeometry(int w, int h) {
        if (w > 0 && h > 0) {
            // Example: 1080×1400 view, 19 lines with coordinates gives 1080 / 20 = 54 px; without
            // them 1080 / 19 ≈ 56.8. A zero width or height keeps the previous square size.
            squareSize = Math.min(w, h) / (float) (boardSize + (drawCoordinateStyle == COORDINATE_STYLE_NONE ? 0 : 1));
        }
        computeOrigin(w, h);
    }

    public final void computeOrigin(int w, int h) {
        float boardWidth = squareSize * (boardSize - 1);
        // Example: 1080×1400 with square 54: grid width 972, originX (1080 − 972) / 2 = 54,
        // originY (1400 − 972) / 2 = 214.
        originX = (Math.min(w, h) - boardWidth) / 2f;
        originY = (h - boardWidth) / 2f;
    }

    public final float pointX(int x) {
        return originX + x * squareSize;
    }

    public final float pointY(int y) {
        return originY + y * squareSize;
    }

    /**
     * 触摸位置对应的交叉点，棋盘外为 null
     */
    public BoardPoint getIntersection(float x, float y) {
        if (squareSize <= 0) {
            return null;
        }
        // Rounding picks the nearest line, so a touch up to half a square past an edge line still
        // maps to the edge point: origin 54, square 54, x 28 gives −0.48, so column 0.
        int px = Math.round((x - originX) / squareSize);
        int py = Math.round((y - originY) / squareSize);
        if (px < 0 || py < 0 || px >= boardSize || py >= boardSize) {
            return null;
        }
        return new BoardPoint(px, py);
    }

    public final boolean isOnBoard(BoardPoint point) {
        return point != null && point.x >= 0 && point.y >= 0 && point.x < boardSize && point.y < boardSize;
    }
    //endregion

    //region 样式
    public void setDrawCoordinateStyle(int style) {
        drawCoordinateStyle = style;
        // The coordinate margin changes how many squares share the view, so the geometry is
        // recomputed.
        computeGeometry(getWidth(), getHeight());
        invalidate();
    }

    public void setDrawNumberStyle(int style) {
        drawNumberStyle = style;
        invalidate();
    }

    public void setStoneSpace(int space) {
        stoneSpace = space;
        invalidate();
    }

    public void setDisplayMultiple1On(boolean on) {
        displayMultiple1On = on;
        invalidate();
    }

    public boolean isStoneShadowOn() {
        return stoneShadowOn;
    }

    public void setStoneShadowOn(boolean on) {
        stoneShadowOn = on;
        invalidate();
    }

    public void setLineColor(int color) {
        lineColor = color;
        invalidate();
    }

    public void setMarkerColor(int color) {
        markerColor = color;
        invalidate();
    }

    //endregion

    //region 棋子
    public void clearStones() {
        // Marks, guides, forecasts and analysis points are kept; only stones, counts and
        // stone-like layers reset.
        stones = new Candidate[boardSize][boardSize];
        playCounts = new int[boardSize][boardSize];
        highlightStone = null;
        targetStone = null;
        candidates.clear();
        branches.clear();
        territory.clear();
        invalidate();
    }

    public void addStone(Candidate stone) {
        addStone(stone, false);
    }

    // animate: the stone is drawn at once either way
    public void addStone(Candidate stone, boolean animate) {
        // A null stone or an off-board point is skipped.
        if (stone == null || !isOnBoard(stone.point)) {
            return;
        }
        // Replaces whatever stone held the point.
        stones[stone.point.x][stone.point.y] = stone;
        if (stone.moveNumber > 0) {
            playCounts[stone.point.x][stone.point.y]++;
        }
        invalidate();
    }

    /**
     * Each element is cast to Candidate, so any other element type throws ClassCastException.
     */
    public void addStones(Iterator stones, boolean animate) {
        while (stones.hasNext()) {
            addStone((Candidate) stones.next(), animate);
        }
    }

    public void addChain(Chain chain) {
        addStones(chain.stones.iterator(), false);
    }

    public void removeStone(Candidate stone, boolean animate) {
        if (stone == null || !isOnBoard(stone.point)) {
            return;
        }
        // Empties the point whatever stone held it; playCounts keeps its value.
        stones[stone.point.x][stone.point.y] = null;
        invalidate();
    }

    public void removeStones(Iterator stones, boolean animate) {
        while (stones.hasNext()) {
            removeStone((Candidate) stones.next(), animate);
        }
    }

    public final Candidate getStone(int x, int y) {
        // No bounds check: coordinates outside 0..boardSize − 1 throw
        // ArrayIndexOutOfBoundsException.
        return stones[x][y];
    }

    /**
     * 最后一手
     */
    public void setHighlightStone(Candidate stone) {
        highlightStone = stone;
        invalidate();
    }

    public void setTargetStone(Candidate stone) {
        targetStone = stone;
        invalidate();
    }

    public void addCandidate(Candidate candidate) {
        // Added without a duplicate check; the list grows until clearStones.
        candidates.add(candidate);
        invalidate();
    }

    /**
     * Copies the list, so later changes by the caller do not reach the board; null clears.
     */
    public void setBranches(List<Candidate> children) {
        branches.clear();
        if (children != null) {
            branches.addAll(children);
        }
        invalidate();
    }

    /**
     * 形势：各点按归属方的颜色
     */
    public void showTerritory(List<Candidate> points) {
        territory.clear();
        if (points != null) {
            territory.addAll(points);
        }
        invalidate();
    }
    //endregion

    //region 标记
    public void clearMarks() {
        marks.clear();
        guides.clear();
        invalidate();
    }

    public void addMark(BoardMark mark, BoardPoint point) {
        marks.add(new Pair<>(point, mark));
        invalidate();
    }

    public void addMarks(List<Pair<BoardPoint, BoardMark>> pairs) {
        marks.addAll(pairs);
        invalidate();
    }

    public void setGuides(List<Pair<BoardPoint, String>> labels) {
        guides.clear();
        if (labels != null) {
            guides.addAll(labels);
        }
        invalidate();
    }

    /**
     * 后续点，second 为 true 时胜率下降超过阈值
     */
    public void setForecasts(ArrayList<Pair<BoardPoint, Boolean>> list) {
        // Keeps the caller's list itself, so changes the caller makes to it show at the next draw.
        forecasts = list;
        invalidate();
    }

    public BoardPoint getHighlightIntersection() {
        return highlightIntersection;
    }

    public void setHighlightIntersection(BoardPoint point) {
        highlightIntersection = point;
        invalidate();
    }

    public void refresh() {
        invalidate();
    }

    public ThemeResources getGoTheme() {
        return goTheme;
    }

    // the board image draws the board, the stone entries the stones; the grid keeps the line colour set
    public void setGoTheme(ThemeResources theme) {
        goTheme = theme;
        invalidate();
    }
    //endregion

    //region 绘制
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Catches a first draw before onSizeChanged produced a positive square size.
        if (squareSize <= 0) {
            computeGeometry(getWidth(), getHeight());
        }
        // This call order is the stacking order; moving a call changes what covers what.
        drawBackground(canvas);
        drawGrid(canvas);
        drawCoordinates(canvas);
        drawTerritory(canvas);
        drawStones(canvas);
        drawGhostStones(canvas);
        drawAnalysePoints(canvas);
        drawForecasts(canvas);
        drawMarks(canvas);
        drawGuides(canvas);
        drawHighlightIntersection(canvas);
    }

    public final float stoneRadius() {
        // Example: stoneSpace 4 at density 2.75 is 11 px; square 54 gives radius (54 − 11) / 2 =
        // 21.5; the floor keeps it at least 1 px.
        float space = stoneSpace * getResources().getDisplayMetrics().density;
        return Math.max(1f, (squareSize - space) / 2f);
    }

    public final void drawBackground(Canvas canvas) {
        // Grid half-width plus the margin: 486 + 54 = 540 for 19 lines at 54 px, a 1080 px square
        // centred on the middle intersection.
        float half = squareSize * (boardSize - 1) / 2f
                + squareSize * (drawCoordinateStyle == COORDINATE_STYLE_NONE ? 0.5f : 1f);
        float cx = originX + squareSize * (boardSize - 1) / 2f;
        float cy = originY + squareSize * (boardSize - 1) / 2f;
        Drawable board = goTheme != null && goTheme.spec != null ? goTheme.spec.getDrawable() : null;
        if (board != null) {
            board.setBounds((int) (cx - half), (int) (cy - half), (int) (cx + half), (int) (cy + half));
            board.draw(canvas);
            return;
        }
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(boardColor);
        canvas.drawRect(cx - half, cy - half, cx + half, cy + half, fillPaint);
    }

    public final void drawGrid(Canvas canvas) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(lineColor);
        // A positive theme width wins; otherwise squareSize / 30 with a 1 px floor, 1.8 px at 54.
        linePaint.setStrokeWidth(goTheme != null && goTheme.spec != null && goTheme.spec.lineWidth > 0
                ? goTheme.spec.lineWidth : Math.max(1f, squareSize / 30f));
        float end = squareSize * (boardSize - 1);
        for (int i = 0; i < boardSize; i++) {
            canvas.drawLine(originX, pointY(i), originX + end, pointY(i), linePaint);
            canvas.drawLine(pointX(i), originY, pointX(i), originY + end, linePaint);
        }
        // 星位
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(lineColor);
        for (BoardPoint p : starPoints()) {
            canvas.drawCircle(pointX(p.x), pointY(p.y), Math.max(2f, squareSize / 10f), fillPaint);
        }
    }

    public final ArrayList<BoardPoint> starPoints() {
        ArrayList<BoardPoint> list = new ArrayList<>();
        if (boardSize < 7) {
            return list;
        }
        // Star lines sit 2 lines in below 13 lines and 3 lines in from 13 up; the centre line is
        // added only for odd sizes.
        int edge = boardSize < 13 ? 2 : 3;
        int[] lines = boardSize % 2 == 1
                ? new int[]{edge, boardSize / 2, boardSize - 1 - edge}
                : new int[]{edge, boardSize - 1 - edge};
        for (int x : lines) {
            for (int y : lines) {
                boolean middle = x == boardSize / 2 || y == boardSize / 2;
                if (!middle || boardSize >= 13 || (x == boardSize / 2 && y == boardSize / 2)) {
                    list.add(new BoardPoint(x, y));
                }
            }
        }
        return list;
    }

    // 字母加数字：上下为字母，左右为数字（自下而上）；纯数字：横纵均为数字（自上而下，同语音）
    public final void drawCoordinates(Canvas canvas) {
        if (drawCoordinateStyle == COORDINATE_STYLE_NONE) {
            return;
        }
        textPaint.setColor(lineColor);
        textPaint.setTextSize(squareSize * 0.4f);
        float offset = squareSize * 0.7f;
        // ascent is negative and descent positive, so this shift puts the glyphs' middle on the
        // line; offset 0.7 square puts labels in the margin square.
        float baseline = -(textPaint.ascent() + textPaint.descent()) / 2f;
        float end = squareSize * (boardSize - 1);
        for (int i = 0; i < boardSize; i++) {
            // Letters skip I: column 8 reads J; past the letters, columns show numbers.
            String column = drawCoordinateStyle == COORDINATE_STYLE_LETTERS && i < COORDINATE_LETTERS.length()
                    ? String.valueOf(COORDINATE_LETTERS.charAt(i)) : String.valueOf(i + 1);
            // With letters, rows count up from the bottom (top row 19 on 19 lines); with numbers,
            // down from the top.
            String row = String.valueOf(drawCoordinateStyle == COORDINATE_STYLE_LETTERS ? boardSize - i : i + 1);
            canvas.drawText(column, pointX(i), originY - offset + baseline, textPaint);
            canvas.drawText(column, pointX(i), originY + end + offset + baseline, textPaint);
            canvas.drawText(row, originX - offset, pointY(i) + baseline, textPaint);
            canvas.drawText(row, originX + end + offset, pointY(i) + baseline, textPaint);
        }
    }

    public final void drawTerritory(Canvas canvas) {
        fillPaint.setStyle(Paint.Style.FILL);
        float half = squareSize / 4f;
        for (Candidate c : territory) {
            if (!isOnBoard(c.point)) {
                continue;
            }
            // Colour 1 is black, any other white, at alpha 160, in a square half a cell wide.
            fillPaint.setColor(c.color == 1 ? Color.BLACK : Color.WHITE);
            fillPaint.setAlpha(160);
            float x = pointX(c.point.x);
            float y = pointY(c.point.y);
            canvas.drawRect(x - half, y - half, x + half, y + half, fillPaint);
        }
        fillPaint.setAlpha(255);
    }

    public final void drawStone(Canvas canvas, Candidate stone, int alpha) {
        float x = pointX(stone.point.x);
        float y = pointY(stone.point.y);
        float r = stoneRadius();
        fillPaint.setStyle(Paint.Style.FILL);
        // The shadow is skipped for translucent stones and sits r / 8 down and right.
        if (stoneShadowOn && alpha == 255) {
            fillPaint.setColor(Color.argb(80, 0, 0, 0));
            canvas.drawCircle(x + r / 8f, y + r / 8f, r, fillPaint);
        }
        // Colour 1 takes entryOne, any other entryTwo.
        ThemeResources.ImageEntry entry = goTheme == null ? null : stone.color == 1 ? goTheme.entryOne : goTheme.entryTwo;
        if (entry != null && entry.paths != null) {
            // several images of one stone: each point keeps its own
            Drawable image = entry.getDrawable(stone.point.x * boardSize + stone.point.y);
            image.setBounds((int) (x - r), (int) (y - r), (int) (x + r), (int) (y + r));
            image.setAlpha(alpha);
            image.draw(canvas);
            // Resets alpha so the next draw of this drawable starts opaque.
            image.setAlpha(255);
            return;
        }
        if (entry != null && entry.colors != null) {
            fillPaint.setColor(Color.parseColor(entry.colors[0]));
            fillPaint.setAlpha(alpha);
            canvas.drawCircle(x, y, r, fillPaint);
            fillPaint.setAlpha(255);
            if (entry.outlineColor != null) {
                linePaint.setColor(Color.parseColor(entry.outlineColor));
                linePaint.setAlpha(alpha);
                linePaint.setStrokeWidth(entry.outlineWidth);
                // Inset by half the stroke so the outline stays inside the stone's radius.
                canvas.drawCircle(x, y, r - entry.outlineWidth / 2f, linePaint);
                linePaint.setAlpha(255);
            }
            return;
        }
        // Without theme entries: plain black, or white with a 1 px grey outline.
        fillPaint.setColor(stone.color == 1 ? Color.BLACK : Color.WHITE);
        fillPaint.setAlpha(alpha);
        canvas.drawCircle(x, y, r, fillPaint);
        if (stone.color != 1) {
            linePaint.setColor(Color.GRAY);
            linePaint.setAlpha(alpha);
            linePaint.setStrokeWidth(1f);
            canvas.drawCircle(x, y, r, linePaint);
            linePaint.setAlpha(255);
        }
        fillPaint.setAlpha(255);
    }

    public final void drawStones(Canvas canvas) {
        for (int x = 0; x < boardSize; x++) {
            for (int y = 0; y < boardSize; y++) {
                Candidate stone = stones[x][y];
                if (stone == null) {
                    continue;
                }
                drawStone(canvas, stone, 255);
                // a board told its last move marks that one; the stones' own flag (Board.getStones)
                // serves boards drawn from a position alone, and goes stale on a live board
                boolean last = highlightStone != null ? stone == highlightStone || stone.equals(highlightStone) : stone.isLast;
                if (drawNumberStyle == NUMBER_STYLE_ALL && stone.moveNumber > 0) {
                    // A positive displayNumber overrides moveNumber.
                    int number = stone.displayNumber > 0 ? stone.displayNumber : stone.moveNumber;
                    // The last move, and with displayMultiple1On a point played more than once,
                    // take markerColor; others contrast with the stone.
                    int color = last || (displayMultiple1On && playCounts[x][y] > 1)
                            ? markerColor : (stone.color == 1 ? Color.WHITE : Color.BLACK);
                    drawCenteredText(canvas, String.valueOf(number), pointX(x), pointY(y), color, 0.45f);
                } else if (drawNumberStyle != NUMBER_STYLE_NONE && last) {
                    fillPaint.setColor(markerColor);
                    canvas.drawCircle(pointX(x), pointY(y), stoneRadius() / 3f, fillPaint);
                }
            }
        }
    }

    // 后续变化、候选与目标棋子画为半透明
    public final void drawGhostStones(Canvas canvas) {
        // Alphas below 255 also skip the shadow in drawStone.
        for (Candidate c : branches) {
            if (isOnBoard(c.point)) {
                drawStone(canvas, c, 110);
            }
        }
        for (Candidate c : candidates) {
            if (isOnBoard(c.point)) {
                drawStone(canvas, c, 150);
                linePaint.setColor(markerColor);
                linePaint.setStrokeWidth(Math.max(2f, squareSize / 15f));
                canvas.drawCircle(pointX(c.point.x), pointY(c.point.y), stoneRadius(), linePaint);
            }
        }
        if (targetStone != null && isOnBoard(targetStone.point)) {
            drawStone(canvas, targetStone, 150);
        }
    }

    // 候选点：圆点与胜率
    public final void drawAnalysePoints(Canvas canvas) {
        for (AnalyseMove move : analysePoints) {
            BoardPoint p = parseCoordinate(move.mCoordinate);
            // Passes and unreadable coordinates parse to null and are skipped, as are points
            // already holding a stone.
            if (!isOnBoard(p) || stones[p.x][p.y] != null) {
                continue;
            }
            fillPaint.setStyle(Paint.Style.FILL);
            // Selected is cyan, order 1 yellow, any other orange.
            fillPaint.setColor(move == selectedAnalysePoint ? Color.CYAN : move.mOrder == 1 ? Color.YELLOW : Color.parseColor("#FFC88C32"));
            canvas.drawCircle(pointX(p.x), pointY(p.y), stoneRadius(), fillPaint);
            // The value times 100, e.g. 0.534 becomes 53.4 before formatting.
            drawCenteredText(canvas, Format.formatFloat(move.mValue * 100, 1), pointX(p.x), pointY(p.y), Color.BLACK, 0.35f);
        }
    }

    /**
     * GTP 坐标（如 "D4"，无 I 列，行自下而上）对应的交叉点，虚着为 null
     */
    public final BoardPoint parseCoordinate(String coordinate) {
        if (coordinate == null || coordinate.length() < 2) {
            return null;
        }
        // Example on 19 lines: "D4" gives column 3, row 19 − 4 = 15; "pass" finds P, then "ass"
        // fails to parse, so null. A row past the board gives an off-board y that isOnBoard
        // rejects.
        int x = COORDINATE_LETTERS.indexOf(Character.toUpperCase(coordinate.charAt(0)));
        try {
            int row = Integer.parseInt(coordinate.substring(1));
            return x < 0 ? null : new BoardPoint(x, boardSize - row);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public final void drawForecasts(Canvas canvas) {
        if (forecasts == null) {
            return;
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(Math.max(2f, squareSize / 12f));
        for (Pair<BoardPoint, Boolean> f : forecasts) {
            if (!isOnBoard(f.first)) {
                continue;
            }
            // TRUE draws red, FALSE or null blue.
            linePaint.setColor(Boolean.TRUE.equals(f.second) ? Color.RED : Color.BLUE);
            canvas.drawCircle(pointX(f.first.x), pointY(f.first.y), stoneRadius() / 2f, linePaint);
        }
    }

    public final void drawMarks(Canvas canvas) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(Math.max(2f, squareSize / 15f));
        linePaint.setColor(markerColor);
        // Marks take half the stone radius, so they sit inside a stone.
        float r = stoneRadius() / 2f;
        for (Pair<BoardPoint, BoardMark> pair : marks) {
            BoardPoint p = pair.first;
            BoardMark mark = pair.second;
            if (!isOnBoard(p) || mark == null) {
                continue;
            }
            float x = pointX(p.x);
            float y = pointY(p.y);
            switch (mark.type) {
                case BoardMark.CIRCLE:
                    canvas.drawCircle(x, y, r, linePaint);
                    break;
                case BoardMark.CROSS:
                // DEAD draws the same cross as CROSS.
                case BoardMark.DEAD:
                    canvas.drawLine(x - r, y - r, x + r, y + r, linePaint);
                    canvas.drawLine(x - r, y + r, x + r, y - r, linePaint);
                    break;
                case BoardMark.SQUARE:
                    canvas.drawRect(x - r, y - r, x + r, y + r, linePaint);
                    break;
                case BoardMark.TRIANGLE:
                    Path path = new Path();
                    path.moveTo(x, y - r);
                    // 0.87 ≈ √3 / 2 makes an equilateral triangle inscribed in the circle of
                    // radius r.
                    path.lineTo(x + r * 0.87f, y + r / 2f);
                    path.lineTo(x - r * 0.87f, y + r / 2f);
                    path.close();
                    canvas.drawPath(path, linePaint);
                    break;
                case BoardMark.ALIVE:
                    fillPaint.setStyle(Paint.Style.FILL);
                    fillPaint.setColor(markerColor);
                    canvas.drawCircle(x, y, r / 2f, fillPaint);
                    break;
                default:
                    // Any other type draws its label as text; a null label draws nothing.
                    drawLabel(canvas, p, mark.label);
                    break;
            }
        }
    }

    public final void drawGuides(Canvas canvas) {
        for (Pair<BoardPoint, String> guide : guides) {
            if (isOnBoard(guide.first)) {
                drawLabel(canvas, guide.first, guide.second);
            }
        }
    }

    // 空点上的标签先铺棋盘底色遮住网格
    public final void drawLabel(Canvas canvas, BoardPoint p, String text) {
        if (text == null) {
            return;
        }
        // A label on a stone takes a colour contrasting with it; on an empty point a
        // board-coloured disc hides the grid.
        Candidate stone = stones[p.x][p.y];
        if (stone == null) {
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(boardColor);
            canvas.drawCircle(pointX(p.x), pointY(p.y), squareSize * 0.35f, fillPaint);
        }
        drawCenteredText(canvas, text, pointX(p.x), pointY(p.y), stone == null ? markerColor : (stone.color == 1 ? Color.WHITE : Color.BLACK), 0.5f);
    }

    public final void drawHighlightIntersection(Canvas canvas) {
        if (!isOnBoard(highlightIntersection)) {
            return;
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(markerColor);
        linePaint.setStrokeWidth(Math.max(2f, squareSize / 15f));
        float x = pointX(highlightIntersection.x);
        float y = pointY(highlightIntersection.y);
        float end = squareSize * (boardSize - 1);
        // Lines span the whole grid, crossing at the point.
        canvas.drawLine(originX, y, originX + end, y, linePaint);
        canvas.drawLine(x, originY, x, originY + end, linePaint);
    }

    public final void drawCenteredText(Canvas canvas, String text, float x, float y, int color, float scale) {
        textPaint.setColor(color);
        textPaint.setTextSize(squareSize * scale);
        // Example: ascent −20, descent 5 shifts the baseline down 7.5 so the text centres on y.
        float baseline = -(textPaint.ascent() + textPaint.descent()) / 2f;
        canvas.drawText(text, x, y + baseline, textPaint);
    }
    //endregion

    //region 其他调用方用到的名字
    public void setForecasts(List<Pair<BoardPoint, Boolean>> list) {
        // Copies the list, so the caller's later changes do not reach the board; null clears the
        // forecasts.
        setForecasts(list == null ? null : new ArrayList<>(list));
    }

    public void addStones(List stones) {
        addStones(stones.iterator(), false);
    }
    //endregion

    // The duel screen's board panel (app.board.BoardViewPresenter) calls these.

    /** Stones put down together (a variation, or a chain back on the board): addStones. */
    public void showStones(Iterator stones, boolean animate) {
        addStones(stones, animate);
    }

    /** The stone a move put down; the next move's point is highlighted. */
    public void showMove(game.Move move, BoardPoint nextPoint) {
        // A null move only moves the highlight; a null nextPoint clears it, since isOnBoard(null)
        // is false.
        if (move != null) {
            addStone(move.stone);
        }
        setHighlightIntersection(nextPoint);
    }
}
