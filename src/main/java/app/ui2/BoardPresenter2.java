/*
 * Connects a GameController to a BoardView and a HeatMapView. Touches become highlight and play
 * calls, display preferences are reapplied on each resume, and game and listener callbacks for
 * moves, captures, undo, markup, guides and forecasts become board view drawing calls. The three
 * view fields are public and the constructor leaves them unset, so they must be assigned before
 * onResumeModule, handleTouch or any callback runs. Undo callbacks also lower the board view's
 * per-point playCounts for the stones they put back or take away.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import app.base.ActivityModule;
import app.base.BaseActivity;
import app.image.ThemeResources;
import app.listener.BoardListener;
import app.listener.InfoPanel;
import app.settings.BoardThemes;
import app.util2.BoardUtils;
import app.util3.Prefs;

import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.view.DraggableRelativeLayout;
import cn.garlavik.lib.go.board.BoardView;
import cn.garlavik.lib.go.view.HeatMapView;

import go.engine.BoardPoint;
import go.engine.Candidate;
import go.engine.Chain;
import go.engine.KoState;
import marks.BoardMark;
import sgf.SgfGame;
import sgf.SgfNode2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class BoardPresenter2 extends ActivityModule<GameController>
    implements BoardPanel
{
  public BoardView boardView;
  public HeatMapView heatMapView;
  /**
   * Visible only when the input method preference is 2, as set in onResumeModule.
   */
  public DraggableRelativeLayout okBtn;

  public BoardPresenter2(BaseActivity activity, GameController state)
  {
    super(activity, state);
  }

  /**
   * Turns a touch into a board intersection and acts according to the KEY_INPUT_METHOD preference.
   * Mode 0 highlights on the first tap and plays on a second tap at the same point. Mode 1 plays
   * where the finger lifts. Mode 2 only moves the highlight. Nothing happens while the controller
   * is not touchable, and any other mode value is ignored.
   */
  public static final void handleTouch(BoardPresenter2 presenter, MotionEvent event)
  {
    BoardPoint p = presenter.boardView.getIntersection(event.getX(), event.getY());
    GameController gameController = presenter.state;
    if (!gameController.isTouchable()) return;

    int type = Prefs.getInt("KEY_INPUT_METHOD", 0);
    switch (type)
    {
      case 0:
        switch (event.getAction())
        {
          case MotionEvent.ACTION_DOWN:
            BoardPoint target = presenter.boardView.getHighlightIntersection();
            // a second tap on the highlighted point plays it
            if (Objects.equals(p, target))
            {
              // The highlight is cleared only when playMove reports success, so a rejected move
              // keeps the point highlighted for another try.
              if (gameController.playMove(target)) presenter.boardView.setHighlightIntersection(null);
            }
            else
            {
              presenter.boardView.setHighlightIntersection(p);
            }
            break;
          case MotionEvent.ACTION_MOVE:
            // Dragging moves the highlight only once one exists, so a drag with nothing
            // highlighted does nothing.
            if (presenter.boardView.getHighlightIntersection() != null)
            {
              presenter.boardView.setHighlightIntersection(p);
            }
            break;
          case MotionEvent.ACTION_UP:
          case MotionEvent.ACTION_CANCEL:
            break;
          default:
            break;
        }
        break;
      case 1:
        switch (event.getAction())
        {
          case MotionEvent.ACTION_DOWN:
            presenter.boardView.setHighlightIntersection(p);
            break;
          case MotionEvent.ACTION_MOVE:
            presenter.boardView.setHighlightIntersection(p);
            break;
          case MotionEvent.ACTION_UP:
            // Example: press on one point, drag to a neighbour and lift there; the highlight
            // follows the finger, and the neighbour is the point passed to playMove.
            if (gameController.playMove(p)) presenter.boardView.setHighlightIntersection(null);
            break;
          case MotionEvent.ACTION_CANCEL:
            // A cancelled gesture drops the highlight without playing.
            presenter.boardView.setHighlightIntersection(null);
            break;
          default:
            break;
        }
        break;
      case 2:
        switch (event.getAction())
        {
          case MotionEvent.ACTION_DOWN:
          case MotionEvent.ACTION_MOVE:
            // This mode never plays from a touch; the highlighted point is left for another
            // control, and onResumeModule shows okBtn only in this mode.
            presenter.boardView.setHighlightIntersection(p);
            break;
          case MotionEvent.ACTION_UP:
          case MotionEvent.ACTION_CANCEL:
            break;
          default:
            break;
        }
        break;
    }
  }

  @Override
  public void onResumeModule()
  {
    // Every display preference is read again on each resume, so settings changed while the screen
    // was away show up when it returns.
    boardView.setDrawCoordinateStyle(BoardUtils.getBoardCoordsStyle());
    boardView.setDrawNumberStyle(Prefs.getInt("KEY_MOVE_NUMBER_STYLE", 2));
    // Stone sizes 0 to 3 map to stone spacings 0, 2, 4 and 6; any other value leaves the spacing
    // as it was.
    switch (BoardUtils.getStoneSize())
    {
      case 0:
        boardView.setStoneSpace(0);
        break;
      case 1:
        boardView.setStoneSpace(2);
        break;
      case 2:
        boardView.setStoneSpace(4);
        break;
      case 3:
        boardView.setStoneSpace(6);
        break;
    }

    boardView.setDisplayMultiple1On(BoardUtils.isDisplayMultiple());
    boardView.setStoneShadowOn(BoardUtils.isStoneShadow());

    boardView.setLineColor(BoardUtils.getBoardLineColor());
    boardView.setMarkerColor(BoardUtils.getMarkerColor());

    // A fresh theme is built on each resume; both stone entries come from the same stone theme,
    // with true and false selecting its two variants.
    ThemeResources theme = new ThemeResources();
    theme.spec = BoardThemes.getBoardTheme(BoardUtils.getBoardTheme(), BoardUtils.getBoardColor());
    theme.entryOne = BoardThemes.getStone(BoardUtils.getStoneTheme(), true);
    theme.entryTwo = BoardThemes.getStone(BoardUtils.getStoneTheme(), false);
    boardView.setGoTheme(theme);

    boolean whetherToStop = Prefs.getInt("KEY_INPUT_METHOD", 0) == 2;
    if (whetherToStop)
    {
      okBtn.setVisibility(View.VISIBLE);
    }
    else
    {
      okBtn.setVisibility(View.GONE);
    }

    final ArrayList<Pair<BoardPoint, Boolean>> forecasts;
    // When the option is off, null is passed to the board view and the forecasts are cleared.
    if (!BoardUtils.isShowNextNodePoint())
    {
      forecasts = null;
    }
    else
    {
      forecasts = mapBoolean(((GameController)state).analysis.getForecasts());
    }
    this.boardView.setForecasts(forecasts);
  }

  // flags each point whose winrate change falls below the configured threshold
  private static ArrayList<Pair<BoardPoint, Boolean>> mapBoolean(List<Pair<BoardPoint, Float>> candidates)
  {
    // The initial capacity is the list's size, or 10 when the input is not a Collection.
    ArrayList<Pair<BoardPoint, Boolean>> result = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(candidates, 10));
    for (Pair<BoardPoint, Float> pair : candidates)
    {
      // The percentage threshold is negated and scaled: with the default 15, a value of -0.2 is
      // below -0.15 and is flagged true, while -0.1 is not. The preference is read again for each
      // element.
      boolean bad = pair.second < -Prefs.getInt("KEY_WINRATE_CHANGE_THRESHOLD", 15) / 100.0F;
      result.add(new Pair<>(pair.first, bad));
    }
    return result;
  }

  /**
   * Comment and dirty-state callbacks have no effect on the board display.
   */
  @Override
  public void onComment(String comment)
  {

  }


  @Override
  public void onDirty(boolean dirty)
  {

  }

  /**
   * Always returns null, because this presenter holds no nodes.
   */
  @Override
  public SgfNode2 getNode(int index)
  {
    return null;
  }

  @Override
  public void onNodeEnter(SgfGame sgf)
  {

  }

  @Override
  public void clearMarks()
  {
    boardView.clearMarks();
  }

  @Override
  public void showMark(BoardMark action, BoardPoint point)
  {
    boardView.addMark(action, point);
  }

  @Override
  public void clearBoard()
  {
    boardView.clearStones();
  }

  @Override
  public void placeStone(Candidate stone)
  {
    boardView.addStone(stone, false);
  }

  @Override
  public void highlightStone(Candidate stone)
  {
    boardView.setHighlightStone(stone);
  }

  @Override
  public void showCandidate(Candidate candidate)
  {
    boardView.addCandidate(candidate);
  }

  @Override
  public void showTargetStone(Candidate stone)
  {
    boardView.setTargetStone(stone);
  }

  @Override
  public void showGuides(List<? extends Pair<BoardPoint, String>> guideList)
  {
    boardView.setGuides((List) guideList);
    // When guides are present, the heat map is emptied and its highlight reset to -1, so guides
    // and heat-map candidates are not drawn together; an empty list leaves the heat map unchanged.
    if (!guideList.isEmpty())
    {
      heatMapView.setMaps(null, null, null, null, null);
      heatMapView.setHighlightPosition(-1);
    }
  }

  @Override
  public void showChain(Chain chain)
  {
    boardView.addChain(chain);
  }

  @Override
  public void showChainWithFlag(Chain chain, boolean flag)
  {
    // Unlike showChain, this passes the chain's stones one by one together with the caller's flag.
    boardView.addStones(chain.stones.iterator(), flag);
  }

  @Override
  public void updateBoardSize(int size)
  {
    boardView.setBoardSize(size);
  }

  @Override
  public void showBranches(ArrayList children)
  {
    boardView.setBranches(children);
  }

  @Override
  public void showForecasts(ArrayList forecasts)
  {
    // The key is read on every call, with true as the default; when it is false, incoming
    // forecasts are dropped and the board's forecasts are cleared.
    boolean showNextStonePoint = Prefs.sharedPreferences.getBoolean("KEY_SHOW_NEXT_NODE_POINT", true);
    if (!showNextStonePoint)
    {
      boardView.setForecasts(null);
    }
    else
    {
      // The list is raw, so each element must be a Pair of BoardPoint and Float; otherwise
      // unboxing in mapBoolean throws ClassCastException.
      boardView.setForecasts(mapBoolean(forecasts));
    }
  }

  @Override
  public void showMoves(ArrayList moves)
  {
    boardView.addStones(moves.iterator(), false);
  }

  @Override
  public void onNodeSelected(SgfNode2 sgfNode)
  {
    GameController gameController = state;
    // Renumbers the last move's stone to match the selected node. Only nodes whose color is 1 or
    // -1 are considered, and only when the number actually differs.
    KoState lastMove = gameController.getGame().lastMove();
    Candidate stone = lastMove == null ? null : lastMove.candidate;
    if (stone != null)
    {
      // an explicit move number on the node wins over its index
      int number = sgfNode.moveNumber;
      // Example: moveNumber 0 with moveIndex 37 gives 37, while moveNumber 120 gives 120 whatever
      // the index is.
      if (number <= 0)
      {
        number = sgfNode.moveIndex;
      }
      if (stone.displayNumber != number && (sgfNode.getColor() == 1 || sgfNode.getColor() == -1))
      {
        KoState currentMove = gameController.getGame().lastMove();
        Candidate currentStone = currentMove == null ? null : currentMove.candidate;
        if (currentStone != null)
        {
          currentStone.displayNumber = number;
        }
        boardView.requestLayout();
      }
    }
  }


  @Override
  public Bitmap captureBitmap()
  {
    this.boardView.setDrawingCacheEnabled(true);
    this.boardView.buildDrawingCache();
    // The cached bitmap is copied into a new mutable RGB_565 bitmap before the cache is destroyed;
    // RGB_565 drops alpha.
    Bitmap bitmap = this.boardView.getDrawingCache().copy(Bitmap.Config.RGB_565, true);
    this.boardView.destroyDrawingCache();
    this.boardView.setDrawingCacheEnabled(false);
    return bitmap;
  }

  @Override
  public void onColorTurn(byte color)
  {

  }

  @Override
  public void onMoveAdded(Candidate candidate)
  {
    placeStone(candidate);
  }

  // a captured chain leaves the board
  @Override
  public void onChainChanged(Chain chain, boolean captured)
  {
    boardView.removeStones(chain.stones.iterator(), captured);
  }

  // the last move is marked
  @Override
  public void onMoveEnded(Candidate candidate)
  {
    highlightStone(candidate);
  }

  /**
   * Added stones are drawn with the flag false, the same as placeStone.
   */
  @Override
  public void onStonesAdded(ArrayList<Candidate> stones)
  {
    showMoves(stones);
  }

  @Override
  public void onStonesRemoved(ArrayList<Candidate> stones)
  {
    boardView.removeStones(stones.iterator(), false);
  }

  @Override
  public void onScoreUpdated(ArrayList<Pair<BoardPoint, Float>> branchMarks)
  {
    showForecasts(branchMarks);
  }

  @Override
  public void onCleared()
  {
    clearBoard();
  }

  @Override
  public void addMarkup(BoardMark mark, BoardPoint point)
  {
    showMark(mark, point);
  }

  @Override
  public void clearMarkups()
  {
    clearMarks();
  }

  // the opening book's moves are shown as guides labelled with their winrates
  @Override
  public void setBookMoves(List<Pair<BoardPoint, String>> moves)
  {
    showGuides(moves);
  }

  @Override
  public void onNewGame(int boardSize)
  {
    // The new size is applied first, then every stone is removed.
    updateBoardSize(boardSize);
    clearBoard();
  }

  @Override
  public void onMoveUndone(Candidate candidate)
  {
    boardView.removeStone(candidate, false);
    // the placement is undone: it no longer counts toward the repeated-placement marks
    uncount(candidate);
  }

  // a chain the undone move had captured comes back; its stones were counted when played
  @Override
  public void onChainRemoved(Chain chain)
  {
    showChain(chain);
    for (Candidate stone : chain.stones) uncount(stone);
  }

  /**
   * Stones with a move number of 0 or less, and points off the board, leave the counts alone; the
   * on-board check also keeps both array indexes in range.
   */
  private void uncount(Candidate stone)
  {
    if (stone.moveNumber > 0 && boardView.isOnBoard(stone.point)) boardView.playCounts[stone.point.x][stone.point.y]--;
  }
}
