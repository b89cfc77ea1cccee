/*
 * Receives the result of fetching one SGF game's content for a RenbeMexActivity. On success the
 * text is written as UTF-8 to a .sgf file named from the game, with komi filled in for some
 * sources, and IndexedTask 3 is posted to the UI thread with that file. On listener failure or any
 * exception, an event named "2010" is sent and IndexedTask 1 is posted instead.
 */
package renbemex.callbacks;

import android.app.Activity;

import app.main.EventTracker;
import app.main.StorageDirs;
import app.util2.BoardUtils;
import cloud.SgfContentListener;
import cn.garlavik.aq.module.renbemex.RenbeMexActivity;
import common.IndexedTask;
import kotlin.jvm.internal.Intrinsics;
import sgf.SgfFiles;
import sgf.SgfGame;

import java.io.File;

public final class SgfFetchCallback implements SgfContentListener {
    public final RenbeMexActivity activity;
    public final SgfGame game;
    public final String sgfId;

    public SgfFetchCallback(RenbeMexActivity activity, SgfGame game, String sgfId) {
        this.sgfId = sgfId;
        this.activity = activity;
        this.game = game;
    }

    @Override
    public final void onContentFailed() {
        EventTracker event = new EventTracker();
        event.eventName = "2010";
        // This failure event records the sgfId under "exception", while the catch path below
        // records the exception text there.
        event.put("exception", this.sgfId);
        event.put("position", "RenbeMexActivity");
        event.send();
        Activity act = this.activity;
        act.runOnUiThread(new IndexedTask(1, act));
    }

    @Override
    public final void onContentLoaded(String content) {
        RenbeMexActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(content, "content");
        try {
            String sgfFileName = BoardUtils.getSgfExtensionName(this.game, "");
            // The path is the directory StorageDirs gives for 4, followed by the name derived from
            // the game and a .sgf extension.
            String str = StorageDirs.directoryFor(4) + sgfFileName + ".sgf";
            File file = new File(str);
            int sourceIndex = activity.sourceIndex;
            // Only sourceIndex 1 and 3 are parsed and checked; content from any other source is
            // written exactly as received.
            if (sourceIndex == 3 || sourceIndex == 1) {
                SgfGame parse = SgfFiles.parse(content);
                // Fill in a missing komi according to the rule set
                if (parse.getKomi() == 0.0f) {
                    // A komi of exactly 0 counts as missing. Japanese normalized rules get 6.5,
                    // any other rule set gets 7.5, and the content is regenerated from the parsed
                    // game.
                    parse.setKomi(Intrinsics.areEqual(parse.getNormalizedRules(), "japanese") ? 6.5f : 7.5f);
                    content = parse.toSgf();
                    Intrinsics.checkNotNullExpressionValue(content, "getGeneratedSgf(...)");
                }
            }
            // Writing replaces any existing file at the same path.
            kotlin.io.FilesKt.writeText(file, content, kotlin.text.Charsets.UTF_8);
            activity.runOnUiThread(new IndexedTask(3, activity, file));
        } catch (Exception e) {
            e.printStackTrace();
            EventTracker event = new EventTracker();
            event.eventName = "2010";
            event.put("exception", e.toString());
            event.put("position", "RenbeMexActivity");
            event.send();
            activity.runOnUiThread(new IndexedTask(1, activity));
        }
    }
}
