/*
 * Acts on a choice from the popup menu built in ShareMenuAction2. The chosen title is compared, in
 * a fixed order, against strings loaded from resources, and the first match decides the action:
 * most matches report an analytics event and then open an activity, a web page, a mini program or
 * the duel setup dialog, while the last two open settings or run an update check. A title matching
 * none of them does nothing.
 */
package app.ui2;

import android.content.Intent;

import app.base.BaseActivity;

import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.module.renbemex.RenbeMexActivity;
import cn.garlavik.aq.module.guess.GuessNextActivity;
import cn.garlavik.aq.module.hawkeye.HawkEyeTasksActivity;
import cn.garlavik.aq.module.livesgf.LiveSgfActivity;
import cn.garlavik.aq.module.markdown.MarkdownActivity;
import cn.garlavik.aq.module.settings.SettingsActivity;
import cn.garlavik.aq.module.web.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

import app.util2.Features;

import app.main.CynoNexDialog;
import app.main.EventTracker;
import app.main.UpdateChecker;

import wechat.WeChatHelper;

import com.lxj.xpopup.interfaces.OnSelectListener;

public final class MenuItemSelectListener implements OnSelectListener {
    public final SgfFileLoader loader;

    public MenuItemSelectListener(SgfFileLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onSelect(int position, String s) {
        // position is ignored; only the text s decides the branch, so two items whose resources
        // resolve to the same text would both reach the first matching branch.
        SgfFileLoader loader = this.loader;
        Intrinsics.checkNotNullParameter(loader, "this$0");
        BaseActivity baseActivity = loader.activity;
        // Each branch resolves its resource string again at call time through the same activity
        // that ShareMenuAction2 used to build the titles, so the comparison follows the current
        // locale.
        if(Intrinsics.areEqual(s, baseActivity.getString(0x7F12028F))) {
            EventTracker tracker = new EventTracker();
            tracker.eventName = "1008";
            // The event is reported before the activity starts; each branch uses its own event
            // name.
            tracker.report();
            Intent intent0 = new Intent(baseActivity, LiveSgfActivity.class);
            baseActivity.startActivity(intent0);
            return;
        }
        if(Intrinsics.areEqual(s, baseActivity.getString(0x7F120283))) {
            EventTracker tracker1 = new EventTracker();
            tracker1.eventName = "1009";
            tracker1.report();
            Intent intent1 = new Intent(baseActivity, RenbeMexActivity.class);
            baseActivity.startActivity(intent1);
            return;
        }
        if(Intrinsics.areEqual(s, baseActivity.getString(0x7F120288))) {
            EventTracker tracker2 = new EventTracker();
            tracker2.eventName = "1014";
            tracker2.report();
            Intent intent2 = new Intent(baseActivity, GuessNextActivity.class);
            baseActivity.startActivity(intent2);
            return;
        }
        if(Intrinsics.areEqual(s, baseActivity.getString(0x7F120284))) {
            EventTracker tracker3 = new EventTracker();
            tracker3.eventName = "1010";
            tracker3.report();
            // Unlike the branches that start an activity, this one opens a dialog in the current
            // activity, passing the loader's game controller.
            GameController gameController = (GameController)loader.state;
            Intrinsics.checkNotNullExpressionValue(gameController, "access$getMData$p$s1002543889(...)");
            CynoNexDialog.showDuelConfigDialog(baseActivity, gameController, false);
            return;
        }
        if(Intrinsics.areEqual(s, baseActivity.getString(0x7F120289))) {
            EventTracker tracker4 = new EventTracker();
            tracker4.eventName = "1011";
            tracker4.report();
            Intent intent3 = new Intent(baseActivity, HawkEyeTasksActivity.class);
            baseActivity.startActivity(intent3);
            return;
        }
        if(Intrinsics.areEqual(s, baseActivity.getString(0x7F120290))) {
            EventTracker tracker5 = new EventTracker();
            tracker5.eventName = "2014";
            tracker5.report();
            int marker = BaseActivity.DEFAULT_FLAG;
            // Features.isChinese chooses which of two page addresses the web view opens.
            WebViewActivity.WebViewLauncher.start(baseActivity, "", Features.isChinese() ? "http://www.goapp.example/" : "http://www.goapp.example/index_en.html", false);
            return;
        }
        if(Intrinsics.areEqual(s, baseActivity.getString(0x7F12027C))) {
            EventTracker tracker6 = new EventTracker();
            tracker6.eventName = "2029";
            tracker6.report();
            // Opens a mini program page through WeChatHelper instead of starting an activity.
            WeChatHelper.openMiniProgram(baseActivity, "YOUR_MINI_PROGRAM_ID", "storepages/store/store.html?t_sharer=YOUR_SHARER_ID&shopid=YOUR_SHOP_ID");
            return;
        }
        if(Intrinsics.areEqual(s, baseActivity.getString(0x7F120298))) {
            EventTracker tracker7 = new EventTracker();
            tracker7.eventName = "2017";
            tracker7.report();
            // The screen title and its Markdown body are both loaded from string resources and
            // passed as the KEY_TITLE and KEY_CONTENT extras.
            int marker = MarkdownActivity.ZERO;
            String s1 = baseActivity.getString(0x7F120298);
            Intrinsics.checkNotNullExpressionValue(s1, "getString(...)");
            String s2 = baseActivity.getString(0x7F12040C);
            Intrinsics.checkNotNullExpressionValue(s2, "getString(...)");
            Intent intent4 = new Intent(baseActivity, MarkdownActivity.class);
            intent4.putExtra("KEY_TITLE", s1);
            intent4.putExtra("KEY_CONTENT", s2);
            baseActivity.startActivity(intent4);
            return;
        }
        // The condition is inverted: a title that is not the SettingsActivity entry falls through
        // to the update check, and only that entry reaches the SettingsActivity launch below.
        if(!Intrinsics.areEqual(s, baseActivity.getString(0x7F120292))) {
            if(Intrinsics.areEqual(s, baseActivity.getString(0x7F12027E))) {
                // Neither this branch nor the settings branch reports an analytics event.
                UpdateChecker.checkUpdate(baseActivity);
            }
            return;
        }
        Intent intent5 = new Intent(baseActivity, SettingsActivity.class);
        baseActivity.startActivity(intent5);
    }
}
