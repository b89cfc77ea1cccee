/*
 * Turns the parser's per-position results into stored node data and a written summary once a whole
 * game has been analysed. Every update posts a ParserDialogTask to the UI thread. When the parser
 * holds the expected number of positions, the listener walks the game's nodes in query order and
 * writes each node's candidate moves, score, visit total and score lead. It then averages the
 * best-move winrates for each side and compares them with the starting share. Finally it sets the
 * commentary, applies the last position's analysis, stops the parser, notifies every listener that
 * analysis is finished and resets the connection.
 */
package app.main;

import android.app.Activity;
import android.util.SparseArray;

import analyser.engine.AnalyserListener;
import analyser.engine.LeelaOutputParser;
import app.base.BaseActivity;
import app.util2.Format;
import app.util3.ColorNames;
import cn.garlavik.aq.R;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.core.GameSession;
import cn.garlavik.aq.core.engine.leela.LeelaAnalyseMove;
import cn.garlavik.aq.module.common.Engine;
import gtp.AnalyserConnection;
import kotlin.collections.CollectionsKt;
import sgf.SgfGame;
import sgf.SgfNode;
import sgf.SgfNode2;
import tasks.ActivityTask;

import java.util.ArrayList;
import java.util.Iterator;

public final class AnalysisListener implements AnalyserListener {
   /**
    * Set by onAnalysisStart and read only for the elapsed-time line; it stays 0 if start was never
    * signalled.
    */
   public long startTime;
   public final BaseActivity activity;
   public final LeelaOutputParser parser;
   public final GameController gameController;
   public final Engine engine;
   public final int maxVisits;
   public final AnalyserConnection client;

   public AnalysisListener(BaseActivity baseActivity, LeelaOutputParser engineListener, GameController gameTree, Engine engine, int maxVisits, AnalyserConnection client) {
      this.activity = baseActivity;
      // The same parser whose listener list this object is registered on; its movesByNumber is
      // read and its listeners are notified from here.
      this.parser = engineListener;
      this.gameController = gameTree;
      this.engine = engine;
      this.maxVisits = maxVisits;
      this.client = client;
   }

   @Override
   public final void onAnalysisStart() {
      this.startTime = System.currentTimeMillis();
   }

   @Override
   public final void onAnalysisPause() {
   }

   @Override
   public final void onAnalysisResume() {
   }

   @Override
   public final void onAnalysisUpdate() {
      BaseActivity baseActivity = this.activity;
      LeelaOutputParser parser = this.parser;
      GameController gameController = this.gameController;
      AnalyserConnection client = this.client;
      // Posted on every update, the final one included, before the completion check.
      baseActivity.runOnUiThread(new ParserDialogTask(baseActivity, parser, gameController, client));
      // Finish once results exist for every position of the game
      if (parser.movesByNumber.size() == gameController.getGame().history.count + 2) {
         // Order matters: nodes[i] is paired with movesByNumber key i in the loop below.
         ArrayList<SgfNode2> nodes = new ArrayList<>();
         GameSession gameSession = gameController.gameState;
         SgfGame sgfGame = gameSession.boardView;
         String blackStones = sgfGame != null ? sgfGame.getProperty("AB") : null;
         // Start from the root: turn 0 is the start position, whose result is kept on the game
         addStart: {
            // The moves walked back from the current node below begin with the first move, so it
            // is not added here: the root starts the list, with or without setup stones.
            if (blackStones == null || blackStones.length() == 0) {
               SgfGame game = gameSession.boardView;
               String whiteStones = game != null ? game.getProperty("AW") : null;
               if (whiteStones == null || whiteStones.length() == 0) {
                  game = gameSession.boardView;
                  if (game == null || game.getHandicap() == 0) {
                     game = gameSession.boardView;
                     if (game != null) {
                        SgfNode2 root = game.root;
                        if (root != null) {
                           SgfNode2 firstMove = root.getFirstMove();
                           if (firstMove != null && firstMove.isMove()) {
                              game = gameSession.boardView;
                              if (game != null) {
                                 root = game.root;
                                 if (root != null) {
                                    firstMove = root.getFirstMove();
                                    if (firstMove != null) {
                                       nodes.add(root);
                                    }
                                 }
                              }
                              // Leaves the block so the root is not added as well.
                              break addStart;
                           }
                        }
                     }
                  }
               }
            }
            SgfGame game = gameSession.boardView;
            if (game != null) {
               SgfNode2 root = game.root;
               if (root != null) {
                  nodes.add(root);
               }
            }
         }
         SgfNode2 current = gameSession.commentView;
         ArrayList<SgfNode2> moveNodes = new ArrayList<>();
         while (true) {
            // Starting from the current node, getParent is followed to the root, keeping only move
            // nodes; the current node itself is not included here.
            if (current != null) {
               current = current.getParent();
            } else {
               current = null;
            }
            if (current == null) {
               break;
            }
            if (current.isMove()) {
               moveNodes.add(current);
            }
         }
         // Reversed so these nodes come before the current node, which goes last, matching the
         // order used to build the query's move list.
         nodes.addAll(CollectionsKt.reversed(moveNodes));
         SgfNode2 currentNode = gameSession.commentView;
         if (currentNode != null && currentNode.isMove()) {
            nodes.add(currentNode);
         }
         Iterator<SgfNode2> iterator = nodes.iterator();
         float blackWinrateSum = 0.0F;
         float whiteWinrateSum = 0.0F;
         int blackCount = 0;
         int whiteCount = 0;
         int index = 0;
         SparseArray<ArrayList<LeelaAnalyseMove>> movesByNumber;
         while (true) {
            boolean hasNext = iterator.hasNext();
            // Reassigned on every pass so the map is still in scope for the lookup of the last
            // position after the loop.
            movesByNumber = parser.movesByNumber;
            if (!hasNext) {
               break;
            }
            SgfNode2 node = iterator.next();
            int nextIndex = index + 1;
            SgfNode target = node;
            // A position with no or empty results is skipped, but index still advances so later
            // nodes stay aligned with their keys.
            ArrayList<LeelaAnalyseMove> analysis = movesByNumber.get(index);
            if (analysis != null && !analysis.isEmpty()) {
               Iterator<LeelaAnalyseMove> moveIterator = analysis.iterator();
               int visits = 0;
               // Total visits for the position are the sum of playouts over all candidate moves.
               while (moveIterator.hasNext()) {
                  visits += moveIterator.next().mPlayouts;
               }
               // The first entry is taken as the best move for scoring.
               LeelaAnalyseMove bestMove = analysis.get(0);
               // mValue belongs to the side of the best move, and the other side gets its
               // complement. For a white best move with mValue 0.6, black gains 0.4 and white 0.6.
               // Both counts rise in each branch, so they always stay equal.
               if (bestMove.isBlack()) {
                  float value = bestMove.mValue;
                  blackWinrateSum += value;
                  whiteWinrateSum = 1 - value + whiteWinrateSum;
                  blackCount++;
                  whiteCount++;
               } else {
                  float value = bestMove.mValue;
                  blackWinrateSum += 1 - value;
                  whiteCount++;
                  blackCount++;
                  whiteWinrateSum += value;
               }
               if (node.isRoot()) {
                  // Results for the root are stored on the game object instead of the root node.
                  target = gameSession.boardView;
               }
               if (target != null) {
                  StringBuilder builder = new StringBuilder();
                  // One "info move" record per candidate, each ending in a space. The three score
                  // fields all repeat mAreas, lcb and utilityLcb both repeat mLcb, weight repeats
                  // playouts, and order is mOrder minus 1.
                  for (LeelaAnalyseMove move : analysis) {
                     builder.append("info move ");
                     builder.append(move.mCoordinate);
                     builder.append(" visits ");
                     builder.append(move.mPlayouts);
                     builder.append(" utility ");
                     builder.append(move.mUtility);
                     builder.append(" winrate ");
                     builder.append(move.mValue);
                     builder.append(" scoreMean ");
                     builder.append(move.mAreas);
                     builder.append(" scoreStdev ");
                     builder.append(move.mComplexity);
                     builder.append(" scoreLead ");
                     builder.append(move.mAreas);
                     builder.append(" scoreSelfplay ");
                     builder.append(move.mAreas);
                     builder.append(" prior ");
                     builder.append(move.mPolicy);
                     builder.append(" lcb ");
                     builder.append(move.mLcb);
                     builder.append(" utilityLcb ");
                     builder.append(move.mLcb);
                     builder.append(" weight ");
                     builder.append(move.mPlayouts);
                     builder.append(" order ");
                     builder.append(move.mOrder - 1);
                     builder.append(" pv");
                     StringBuilder variations = new StringBuilder();
                     for (String variation : move.mVariations) {
                        variations.append(" ");
                        variations.append(variation);
                     }
                     builder.append(variations);
                     builder.append(" ");
                  }
                  // The joined records for every candidate are stored under the AQ property of the
                  // target node.
                  target.putProperty("AQ", builder.toString());
               }
               if (target != null) {
                  // The stored score is the complement of the best move's value, and the stored
                  // kind is the visit total.
                  target.setScore(1 - bestMove.mValue);
               }
               if (target != null) {
                  target.setKind(visits);
               }
               if (target != null) {
                  // The score lead is stored negated.
                  target.setLeftScore(-bestMove.mAreas);
               }
            }
            index = nextIndex;
         }
         // Averages over analysed positions only; if none had results, both counts are 0 and the
         // float division yields NaN.
         float blackWinrate = blackWinrateSum / blackCount;
         float whiteWinrate = whiteWinrateSum / whiteCount;
         int handicapStones = gameSession.handicapStones;
         float blackShare = 0.5F;
         // With no handicap, black's share is 1 minus the game's stored score, or 0.5 when there
         // is no game. With a handicap, the stored score is used directly. Example: no handicap
         // and a score of 0.3 give black 0.7 and white 0.3.
         if (handicapStones == 0) {
            SgfNode game = gameSession.boardView;
            if (game != null) {
               blackShare = game.getScore();
            }
            blackShare = 1.0F - blackShare;
         } else {
            SgfNode game = gameSession.boardView;
            if (game != null) {
               blackShare = game.getScore();
            }
         }
         float whiteShare = 1.0F - blackShare;
         float percent = 100;
         String commentary1 = ColorNames.getString(R.string.analyze_commentary_1, Format.formatFloat(blackShare * percent, 2), Format.formatFloat(whiteShare * percent, 2));
         String commentary2 = ColorNames.getString(R.string.analyze_commentary_2, Format.formatFloat(blackWinrate * percent, 2), Format.formatFloat(whiteWinrate * percent, 2));
         // Gap between each side's average winrate and its starting share, in percent. Example:
         // black 0.55 against a share of 0.70 gives -15.
         String commentary5 = ColorNames.getString(R.string.analyze_commentary_5, Format.formatFloat((blackWinrate - blackShare) * percent, 2), Format.formatFloat((whiteWinrate - whiteShare) * percent, 2));
         String commentary3 = ColorNames.getString(R.string.analyze_commentary_3, this.engine.getName(), this.maxVisits);
         // Elapsed milliseconds divided by 1000 give seconds, shown to one decimal place.
         String usedTime = Format.formatFloatAndRemoveZero((System.currentTimeMillis() - this.startTime) / 1000.0F, 1);
         String commentary = commentary1 + "\n" + commentary2 + "\n" + commentary5 + "\n" + commentary3 + "\n" + ColorNames.getString(R.string.analyze_commentary_4, usedTime);
         gameController.setCommentary(commentary);
         // Looks up key size - 1, which is the last position when the keys run contiguously from
         // 0.
         gameController.applyAnalysis(movesByNumber.get(movesByNumber.size() - 1));
         // The parser is stopped first, then every listener (this one included) gets
         // onAnalysisFinished, and only after that is the connection reset.
         parser.stopListening();
         for (AnalyserListener listener : parser.listeners) {
            listener.onAnalysisFinished();
         }
         client.reset();
      }
   }

   @Override
   public final void onAnalysisFinished() {
      // Posts an ActivityTask with code 4 to the UI thread.
      Activity baseActivity = this.activity;
      baseActivity.runOnUiThread(new ActivityTask(4, baseActivity));
   }
}
