/*
 * Shows the favourites list. onCreate wires the back and delete-all views to actions that take
 * this activity, attaches the list setup to the recycler, and fills gameList from
 * FavoriteManager.favorites. Immersive mode is then set from the shared hide-status-bar
 * preference.
 */
package cn.garlavik.aq.module.guess;

import app.engine.EngineConfigResolver;

import android.os.Bundle;

import app.base.BaseActivity;

import app.guess.FavoriteListSetup;
import app.guess.FavoriteManager;
import app.guess.FinishImageAction;
import app.guess.FinishTextAction;

import app.list.ItemList;

import app.listener.RecyclerBinder;

import app.util3.Prefs;

import cn.garlavik.aq.R;
import cn.garlavik.aq.view.RecyclerViewEx;

import extensions.ViewBinder;

public final class GuessCollectActivity extends BaseActivity {

    public final ItemList gameList = EngineConfigResolver.createAdapter();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which look up views in this layout.
        setContentView(R.layout.activity_guess_collect);

        ViewBinder.onClick(findViewById(R.id.btn_back), new FinishImageAction(this));
        ViewBinder.onClick(findViewById(R.id.tv_delete_all), new FinishTextAction(this));

        RecyclerViewEx recyclerView = findViewById(R.id.recycler);
        RecyclerBinder.bind(recyclerView, new FavoriteListSetup(this));

        // Runs after RecyclerBinder.bind, so the list is loaded once the recycler has been set up.
        gameList.mergeSorted(FavoriteManager.favorites, null, null);

        // Reads the same KEY_HIDE_STATUS_BAR preference as HawkEyeTasksActivity; false when the
        // key is absent.
        setImmersive(Prefs.sharedPreferences.getBoolean("KEY_HIDE_STATUS_BAR", false));
    }

}
