package module;

import sgf.SgfNode2;

/**
 * The current node's listener (app.listener.SgfNodeListener) under the name the review report's
 * panels take a node by: the node the report moved to is loaded into the panel.
 */
public interface SgfNodeListener extends app.listener.SgfNodeListener {
    void onSgfNodeLoaded(SgfNode2 node);

    @Override
    default void onNodeChanged(SgfNode2 node) {
        onSgfNodeLoaded(node);
    }
}
