package app.listener;

import sgf.SgfNode2;

/** Told when the current node of the game tree changes. */
public interface SgfNodeListener {
    void onNodeChanged(SgfNode2 node);
}
