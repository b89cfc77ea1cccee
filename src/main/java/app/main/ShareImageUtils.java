/*
 * Builds images and board state for sharing. createShareImage inflates a board layout off-screen,
 * adds the board's stones, renders the view to a bitmap, and paints a header band (launcher icon
 * plus title) and a footer band (the two player labels). applyStones parses two comma-separated
 * coordinate lists and adds their points to a Board as stones of color 1 and color -1. labelPaint
 * is shared across calls, and each call sets its text size before drawing.
 */
package app.main;

import kotlin.math.MathKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import app.util3.ColorNames;
import app.util3.Prefs;
import cn.garlavik.aq.AhQGoApplication;
import cn.garlavik.aq.R;
import cn.garlavik.lib.go.board.BoardView;
import extensions.ViewBitmap;
import go.engine.Board;
import go.engine.BoardPoint;
import go.engine.Candidate;
import go.engine.Chain;
import app.kata.KataAnalysisOptions;
import sgf.SgfNode2;
import app.util5.ListSplitHelper;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ShareImageUtils {
    /**
     * Anti-aliased (flag 1) black paint, used both to draw the icon bitmap and to draw the text.
     */
    public static final TextPaint labelPaint;

    static {
        TextPaint textPaint = new TextPaint(1);
        textPaint.setColor(-16777216);
        labelPaint = textPaint;
    }

    /**
     * Assumes i8 ≥ i7: width i7 becomes the board's side, and the extra height i8 - i7 is split
     * into equal bands above and below. If i8 < i7, the band height is negative.
     */
    public static final Bitmap createShareImage(int i7, int i8, Board board, String str, String str2) {
        View viewInflate = LayoutInflater.from(AhQGoApplication.ContextHolder.getContext()).inflate(R.layout.share_board_view_holder, null);
        BoardView boardView = (BoardView) viewInflate.findViewById(R.id.board_view);
        int boardSize = board.boardSize;
        boardView.setBoardSize(boardSize);
        boardView.setDrawCoordinateStyle(0);
        boardView.setDrawNumberStyle(Prefs.getInt("KEY_MOVE_NUMBER_STYLE", 2));
        // Fits boardSize + 1 squares across the shorter side. For example, a 720 × 1000 image with
        // 19 lines gives 720 / 20 = 36 px per square.
        boardView.setSquareSize((float) Math.min(i7, i8) / (boardSize + 1));
        boardView.setStoneShadowOn(false);
        Iterable chains = board.chains;
        Intrinsics.checkNotNullExpressionValue(chains, "getChains(...)");
        // Every stone of every chain is copied, so the image shows exactly the board's chains.
        for (Chain chain : (Iterable<Chain>) chains) {
            Iterable stones = chain.stones;
            Intrinsics.checkNotNullExpressionValue(stones, "getStones(...)");
            for (Candidate candidate : (Iterable<Candidate>) stones) {
                boardView.addStone(candidate);
            }
        }
        viewInflate.layout(0, 0, i7, i8);
        // Both specs use EXACTLY (1073741824), so the view measures to i7 by i8. The layout after
        // the measure then uses those measured sizes.
        viewInflate.measure(View.MeasureSpec.makeMeasureSpec(i7, 1073741824), View.MeasureSpec.makeMeasureSpec(i8, 1073741824));
        viewInflate.layout(0, 0, viewInflate.getMeasuredWidth(), viewInflate.getMeasuredHeight());
        // Height of the bands above and below the square board
        int bandHeight = (i8 - i7) / 2;
        float f = bandHeight;
        // Sizes are relative to a 60 px band. A 150 px band gives a scale of 2.5, so the text is
        // 65, the icon 90 and the margin 15.
        float scale = f / 60.0f;
        String playerName2 = "";
        String playerName1;
        // A null or blank name becomes "" here and is replaced by a default resource string below.
        if (str == null || (playerName1 = StringsKt.trim(str).toString()) == null) {
            playerName1 = "";
        }
        if (str2 != null) {
            String trimmed = StringsKt.trim(str2).toString();
            if (trimmed != null) {
                playerName2 = trimmed;
            }
        }
        String title = ColorNames.getString(R.string.app_name).concat(" - goboard.example");
        String label1 = playerName1.length() == 0 ? ColorNames.getString(2131886193) : playerName1;
        String label2 = playerName2.length() == 0 ? ColorNames.getString(2131887157) : playerName2;
        String versus = label1 + " vs " + label2;
        Bitmap bitmapA = ViewBitmap.toBitmap2(viewInflate);
        Canvas canvas = new Canvas(bitmapA);
        Paint textPaint = labelPaint;
        textPaint.setTextSize(26.0f * scale);
        float ascent = -textPaint.getFontMetrics().ascent;
        Bitmap icon = BitmapFactory.decodeResource(viewInflate.getResources(), R.mipmap.ic_launcher);
        Intrinsics.checkNotNullExpressionValue(icon, "decodeResource(...)");
        float iconSize = 36 * scale;
        Bitmap scaledIcon = Bitmap.createScaledBitmap(icon, MathKt.roundToInt(iconSize),
                MathKt.roundToInt(iconSize), true);
        float margin = scale * 6.0f;
        // Centres the scaled icon vertically within the top band.
        canvas.drawBitmap(scaledIcon, margin, (bandHeight - scaledIcon.getHeight()) / 2.0f, textPaint);
        float titleX = scaledIcon.getWidth() + margin + margin;
        // Places the baseline so the ascent span is centred in the band. For example, a band of
        // 150 and an ascent of 60 give a baseline of 105, so the text spans 45 to 105, centred on
        // 75.
        float baseline = (f + ascent) / 2.0f;
        canvas.drawText(title, titleX, baseline, textPaint);
        Rect rect = new Rect();
        textPaint.getTextBounds(versus, 0, versus.length(), rect);
        // Centred horizontally over width i7. Adding bandHeight + i7 moves the same relative
        // baseline into the bottom band.
        canvas.drawText(versus, (i7 - textPaint.measureText(versus)) / 2.0f, bandHeight + i7 + baseline, textPaint);
        return bitmapA;
    }

    /**
     * str holds the points for color 1 and str2 the points for color -1. A null or empty string
     * adds nothing for that color.
     */
    public static final void applyStones(String str, String str2, Board board) {
        boolean zIsEmpty = TextUtils.isEmpty(str);
        // Serves as the empty default for both lists. The second list reassigns it only when it
        // finds a non-empty piece.
        List result = EmptyList.INSTANCE;
        if (!zIsEmpty) {
            Pattern patternCompile = Pattern.compile(",");
            Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(...)");
            StringsKt.requireNonNegativeLimit(0);
            Matcher matcher = patternCompile.matcher(str);
            List parts;
            // With no comma, the whole string is one piece.
            if (!matcher.find()) {
                parts = CollectionsKt.listOf(str.toString());
            } else {
                ArrayList split = new ArrayList<>(10);
                int index = 0;
                do {
                    // index marks where the next piece begins, as returned by addPart. The text
                    // after the last comma is added by addRemainder.
                    index = KataAnalysisOptions.addPart(matcher, str, index, split);
                } while (matcher.find());
                ListSplitHelper.addRemainder(str, index, split);
                parts = split;
            }
            List nonEmpty;
            // Drop trailing empty entries
            search: {
                if (!parts.isEmpty()) {
                    // Scans backward for the last non-empty piece. For example, "aa,bb,," splits
                    // into aa, bb, "", "", and take keeps the first 2.
                    ListIterator listIterator = parts.listIterator(parts.size());
                    while (listIterator.hasPrevious()) {
                        if (((String) listIterator.previous()).length() != 0) {
                            nonEmpty = CollectionsKt.take((Iterable) parts, listIterator.nextIndex() + 1);
                            break search;
                        }
                    }
                }
                // If every piece is empty, as with ",,", no stones are added.
                nonEmpty = result;
            }
            String[] coords = (String[]) ((Collection) nonEmpty).toArray(new String[0]);
            for (String str3 : coords) {
                // Empty pieces between commas, as in "aa,,bb", are not removed and still reach
                // parseCoordinate.
                int[] xy = SgfNode2.parseCoordinate(str3);
                BoardPoint point = new BoardPoint(xy[0], xy[1]);
                Candidate candidate = new Candidate();
                candidate.color = 1;
                candidate.point = point;
                board.addStone(candidate);
            }
        }
        if (!TextUtils.isEmpty(str2)) {
            Pattern patternCompile2 = Pattern.compile(",");
            Intrinsics.checkNotNullExpressionValue(patternCompile2, "compile(...)");
            StringsKt.requireNonNegativeLimit(0);
            Matcher matcher2 = patternCompile2.matcher(str2);
            List parts2;
            if (!matcher2.find()) {
                parts2 = CollectionsKt.listOf(str2.toString());
            } else {
                ArrayList split2 = new ArrayList<>(10);
                int index2 = 0;
                do {
                    index2 = KataAnalysisOptions.addPart(matcher2, str2, index2, split2);
                } while (matcher2.find());
                ListSplitHelper.addRemainder(str2, index2, split2);
                parts2 = split2;
            }
            // Drop trailing empty entries
            if (!parts2.isEmpty()) {
                ListIterator listIterator2 = parts2.listIterator(parts2.size());
                while (listIterator2.hasPrevious()) {
                    if (((String) listIterator2.previous()).length() != 0) {
                        // Same backward trim as for the first list. If every piece is empty,
                        // result stays the empty list.
                        result = CollectionsKt.take((Iterable) parts2, listIterator2.nextIndex() + 1);
                        break;
                    }
                }
            }
            String[] coords2 = (String[]) ((Collection) result).toArray(new String[0]);
            for (String str4 : coords2) {
                int[] xy2 = SgfNode2.parseCoordinate(str4);
                BoardPoint point2 = new BoardPoint(xy2[0], xy2[1]);
                Candidate candidate2 = new Candidate();
                // The second list's stones get color -1, the opposite of the first list's 1.
                candidate2.color = -1;
                candidate2.point = point2;
                board.addStone(candidate2);
            }
        }
    }
}
