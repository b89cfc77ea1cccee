/*
 * Controller-bound presenter that answers board, engine, region and action callbacks, most of them
 * with no effect. A color turn of 1 or -1 throws Kotlin's uninitialized-property exception. Region
 * start 0 and region end 1 also throw it, after first setting gameState.komiCommand to false.
 */
package app.ui2;

import app.base.ActivityModule;
import app.base.BaseActivity;
import app.listener.ActionListener;
import app.listener.BoardListener;
import app.listener.EngineListener;
import app.listener.RegionListener;

import cn.garlavik.aq.core.GameController;

import sgf.SgfGame;
import sgf.SgfNode2;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionPresenter extends ActivityModule<GameController> implements BoardListener, EngineListener, RegionListener, ActionListener
{
  public SelectionPresenter(BaseActivity context, GameController state)
  {
    super(context, state);
  }

  @Override
  public void onBoardRefresh()
  {

  }

  // the alternate view is never bound in this presenter, so these turns fail
  @Override
  public void onColorTurn(byte color)
  {
    // Any color other than 1 or -1 returns quietly.
    if (color == 1)
    {
      Intrinsics.throwUninitializedPropertyAccessException("alternate");
    }
    else if (color == -1)
    {
      Intrinsics.throwUninitializedPropertyAccessException("alternate");
    }
  }

  @Override
  public void onReset()
  {

  }

  @Override
  public void onNodeEnter(SgfGame sgf)
  {

  }

  // the selectRegion view is never bound in this presenter
  @Override
  public void onRegionStart(int n)
  {
    if (n == 0)
    {
      ((GameController) state).gameState.komiCommand = false;
      Intrinsics.throwUninitializedPropertyAccessException("selectRegion");
    }
  }

  @Override
  public void onRegionEnd(int n)
  {
    // Only n equal to 1 ends a region; other values leave komiCommand untouched.
    if (n == 1)
    {
      ((GameController) state).gameState.komiCommand = false;
      Intrinsics.throwUninitializedPropertyAccessException("selectRegion");
    }
  }

  @Override
  public void onComment(String comments)
  {

  }


  @Override
  public void onDirty(boolean dirty)
  {

  }

  @Override
  public SgfNode2 getNode(int side)
  {
    // Always null, whatever side is asked for.
    return null;
  }

  @Override
  public void onNodeSelected(SgfNode2 node)
  {

  }

  // the screen's resume, pause and tabs: nothing to do here

  public void onResume()
  {

  }

  public void onPause()
  {

  }

  public void onTabSelected(int index)
  {

  }

  public void onTabChanged(int currentTabIndex)
  {

  }
}
