/*
 * Edits the SGF markup properties SQ, CR, TR, MA, LB, AL and AV on a node and redraws them.
 * addMarkup first strips any existing markup at the point through clearConflictingMarkups, which
 * runs removeMarkup per property. It then appends the new value and redraws through
 * applyMoveMarkups, which reads the session's current node, or the game node at the root.
 * applyMarkups calls onStop and pass on the board controller and clears the info panel before it
 * re-adds every mark. AL and AV changes are also reported to the board controller.
 */
package app.analyser;

import android.text.TextUtils;

import kotlin.collections.EmptyList;
import app.listener.InfoPanel;
import kotlin.jvm.internal.Intrinsics;
import app.kata.KataAnalysisOptions;
import marks.BoardMark;
import app.strings.StringJoiner;
import kotlin.text.StringsKt;
import app.util5.ListSplitHelper;
import kotlin.collections.CollectionsKt;
import sgf.SgfNode;
import sgf.SgfNode2;
import cn.garlavik.aq.core.GameSession;
import go.engine.BoardPoint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SgfNodeMarkupEditor {
	public final GameSession game;
	public final BoardController markers;

	public SgfNodeMarkupEditor(GameSession game, AnalysisController markers) {
		this.game = game;
		this.markers = markers;
	}

	/**
	 * Removes every value of the property that starts with the point's coordinate string, so a
	 * label value that carries a suffix after the point is removed too. Returns whether anything
	 * was removed; an absent or empty property changes nothing.
	 */
	public static boolean removeMarkup(SgfNode node, BoardPoint point, String type) {
		String pointString = SgfNode2.pointToString(new int[]{point.x, point.y});
		ArrayList<String> values = SgfNode2.splitValues(node.getProperty(type));
		int index = values.size() - 1;
		int joinIndex = 0;
		boolean removed = false;
		if(index >= 0) {
			// The walk runs from the last index down, so removing an entry does not shift the
			// entries still to be visited.
			while(true) {
				int previousIndex = index - 1;
				String value = values.get(index);
				Intrinsics.checkNotNull(value);
				Intrinsics.checkNotNull(pointString);
				if(StringsKt.startsWith(value, pointString, false)) {
					values.remove(index);
					removed = true;
				}
				if(previousIndex < 0) {
					break;
				}
				index = previousIndex;
			}
		}
		// Remaining values are rejoined with "][" between them, and a property left with no values
		// is deleted from the node.
		if(removed) {
			if(values.isEmpty()) {
				node.properties.remove(type);
			}
			else {
				StringBuilder builder = new StringBuilder();
				for(; joinIndex < values.size(); joinIndex++) {
					if(joinIndex != 0) {
						builder.append("][");
					}
					builder.append(values.get(joinIndex));
				}
				node.putProperty(type, builder.toString());
			}
		}
		return removed;
	}

	public final void addMarkup(SgfNode node, BoardPoint point, String type) {
		// Clearing first leaves this point with only the markup added below among the seven
		// properties.
		clearConflictingMarkups(node, point);
		String existing = node.getProperty(type);
		String value = SgfNode2.pointToString(new int[]{point.x, point.y});
		ArrayList<String> values = SgfNode2.splitValues(existing);
		// Labels are stored as point:label. The new label is the codingTable entry for the chosen
		// index, or "A" when that entry is missing.
		if(Intrinsics.areEqual("LB", type)) {
			boolean empty = TextUtils.isEmpty(existing);
			String fallbackLabel = "A";
			if(!empty) {
				// A new label takes the one after the highest label already in use.
				int maxIndex = 0;
				for(String entry : values) {
					Intrinsics.checkNotNull(entry);
					// Each entry is split on ":" and trailing empty pieces are dropped. Only
					// entries with a second piece count, and a label missing from decodingTable
					// counts as 0, giving next = 1.
					Pattern pattern = Pattern.compile(":");
					Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
					StringsKt.requireNonNegativeLimit(0);
					Matcher matcher = pattern.matcher(entry);
					List parts;
					if(!matcher.find()) {
						parts = CollectionsKt.listOf(entry.toString());
					}
					else {
						ArrayList found = new ArrayList(10);
						int start = 0;
						do {
							start = KataAnalysisOptions.addPart(matcher, entry, start, found);
						} while(matcher.find());
						ListSplitHelper.addRemainder(entry, start, found);
						parts = found;
					}
					List tokens;
					lastNonEmpty: {
						if(!parts.isEmpty()) {
							ListIterator iterator = parts.listIterator(parts.size());
							while(iterator.hasPrevious()) {
								if(((String)iterator.previous()).length() != 0) {
									tokens = CollectionsKt.take((Iterable)parts, iterator.nextIndex() + 1);
									break lastNonEmpty;
								}
							}
						}
						tokens = EmptyList.INSTANCE;
					}
					String[] pieces = (String[])((Collection)tokens).toArray(new String[0]);
					if(pieces.length >= 2) {
						String key = pieces[1];
						Integer count = (Integer)SgfNode.decodingTable.get(key);
						int next = (count == null ? 0 : count.intValue()) + 1;
						if(maxIndex < next) {
							maxIndex = next;
						}
					}
				}
				// Worked case: existing labels decoding to 0 and 2 give maxIndex 3, so codingTable
				// entry 3 labels the new point.
				Integer index = maxIndex;
				String label = (String)SgfNode.codingTable.get(index);
				value = existing + "][" + value + ":" + (label != null ? label : fallbackLabel);
			}
			else {
				// With no existing LB value the label for index 0 is used.
				Integer index = 0;
				String label = (String)SgfNode.codingTable.get(index);
				value = StringJoiner.concat(value, ":", label != null ? label : fallbackLabel);
			}
		}
		else if(!TextUtils.isEmpty(existing)) {
			// Other properties append the point after "][", or start with the point alone when
			// empty.
			value = StringJoiner.concat(existing, "][", value);
		}
		node.putProperty(type, value);
		// The redraw reads the session's commentView node, which need not be the node just edited.
		SgfNode2 current = game.commentView;
		Intrinsics.checkNotNullExpressionValue(current, "mSgfNode");
		applyMoveMarkups(current);
	}

	/**
	 * Returns true when any of the seven properties lost a value at this point.
	 */
	public final boolean clearConflictingMarkups(SgfNode node, BoardPoint point) {
		boolean removedSq = removeMarkup(node, point, "SQ");
		boolean removedCr = removeMarkup(node, point, "CR");
		boolean removedTr = removeMarkup(node, point, "TR");
		boolean removedMa = removeMarkup(node, point, "MA");
		boolean removedLb = removeMarkup(node, point, "LB");
		boolean removedAl = removeMarkup(node, point, "AL");
		BoardController board = markers;
		// AL and AV removals are also passed to isSuicide and isCapture on the board controller,
		// and their results are ignored.
		if(removedAl) {
			board.isSuicide(point);
		}
		boolean removedAv = removeMarkup(node, point, "AV");
		if(removedAv) {
			board.isCapture(point);
		}
		return removedSq || removedCr || removedTr || removedMa || removedLb || removedAl || removedAv;
	}

	public final void applyMarkups(SgfNode node) {
		BoardController board = markers;
		board.onStop();
		board.pass();
		GameSession game = this.game;
		InfoPanel moveListener = game.moveListener;
		if(moveListener != null) {
			moveListener.clearMarkups();
		}
		// Each property maps to a fixed BoardMark code: CR 1, MA 2, SQ 3, TR 4, AL 5, AV 6.
		// moveListener is re-read for each mark, and the mark is skipped when it is null.
		for(String value : SgfNode2.splitValues(node.getProperty("CR"))) {
			int[] coords = SgfNode2.parseCoordinate(value);
			BoardPoint point = new BoardPoint(coords[0], coords[1]);
			moveListener = game.moveListener;
			if(moveListener != null) {
				moveListener.addMarkup(new BoardMark(1), point);
			}
		}
		for(String value : SgfNode2.splitValues(node.getProperty("SQ"))) {
			int[] coords = SgfNode2.parseCoordinate(value);
			BoardPoint point = new BoardPoint(coords[0], coords[1]);
			moveListener = game.moveListener;
			if(moveListener != null) {
				moveListener.addMarkup(new BoardMark(3), point);
			}
		}
		for(String value : SgfNode2.splitValues(node.getProperty("MA"))) {
			int[] coords = SgfNode2.parseCoordinate(value);
			BoardPoint point = new BoardPoint(coords[0], coords[1]);
			moveListener = game.moveListener;
			if(moveListener != null) {
				moveListener.addMarkup(new BoardMark(2), point);
			}
		}
		for(String value : SgfNode2.splitValues(node.getProperty("TR"))) {
			int[] coords = SgfNode2.parseCoordinate(value);
			BoardPoint point = new BoardPoint(coords[0], coords[1]);
			moveListener = game.moveListener;
			if(moveListener != null) {
				moveListener.addMarkup(new BoardMark(4), point);
			}
		}
		// Labels are split as in addMarkup; entries without a label piece are skipped, and the
		// label text itself becomes the mark.
		for(String value : SgfNode2.splitValues(node.getProperty("LB"))) {
			Intrinsics.checkNotNull(value);
			Pattern pattern = Pattern.compile(":");
			Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
			StringsKt.requireNonNegativeLimit(0);
			Matcher matcher = pattern.matcher(value);
			List parts;
			if(!matcher.find()) {
				parts = CollectionsKt.listOf(value.toString());
			}
			else {
				ArrayList found = new ArrayList(10);
				int start = 0;
				do {
					start = KataAnalysisOptions.addPart(matcher, value, start, found);
				} while(matcher.find());
				ListSplitHelper.addRemainder(value, start, found);
				parts = found;
			}
			List tokens;
			lastNonEmpty: {
				if(!parts.isEmpty()) {
					ListIterator iterator = parts.listIterator(parts.size());
					while(iterator.hasPrevious()) {
						if(((String)iterator.previous()).length() != 0) {
							tokens = CollectionsKt.take((Iterable)parts, iterator.nextIndex() + 1);
							break lastNonEmpty;
						}
					}
				}
				tokens = EmptyList.INSTANCE;
			}
			String[] pieces = (String[])((Collection)tokens).toArray(new String[0]);
			if(pieces.length >= 2) {
				int[] coords = SgfNode2.parseCoordinate(pieces[0]);
				BoardPoint point = new BoardPoint(coords[0], coords[1]);
				moveListener = game.moveListener;
				if(moveListener != null) {
					moveListener.addMarkup(new BoardMark(pieces[1]), point);
				}
			}
		}
		for(String value : SgfNode2.splitValues(node.getProperty("AL"))) {
			int[] coords = SgfNode2.parseCoordinate(value);
			BoardPoint point = new BoardPoint(coords[0], coords[1]);
			// AL points also go to canPlay on the board controller, as AV points go to isLegal
			// below, before they are drawn.
			board.canPlay(point);
			moveListener = game.moveListener;
			if(moveListener != null) {
				moveListener.addMarkup(new BoardMark(5), point);
			}
		}
		for(String value : SgfNode2.splitValues(node.getProperty("AV"))) {
			int[] coords = SgfNode2.parseCoordinate(value);
			BoardPoint point = new BoardPoint(coords[0], coords[1]);
			board.isLegal(point);
			moveListener = game.moveListener;
			if(moveListener != null) {
				moveListener.addMarkup(new BoardMark(6), point);
			}
		}
	}

	public final void applyMoveMarkups(SgfNode2 move) {
		SgfNode node = move;
		Intrinsics.checkNotNullParameter(move, "move");
		// For the root node, markups are read from the session's boardView node instead of the
		// move itself.
		if(move.isRoot()) {
			node = game.boardView;
			Intrinsics.checkNotNullExpressionValue(node, "mSgfGame");
		}
		applyMarkups(node);
	}

    /** The game session this manager works on (the controller reads it as session). */
    public final GameSession getSession() {
        return game;
    }
}
