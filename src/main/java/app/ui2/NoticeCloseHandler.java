/*
 * Closes the notice banner. The layout is set to GONE, so it is hidden and takes no layout space.
 * The notice the switcher currently shows is then looked up by position in the presenter's list,
 * and its version is written to preferences under KEY_CLOSE_NOTICE_VERSION.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;

import app.util3.Prefs;
import cn.garlavik.aq.module.game.Notice;
import cn.garlavik.aq.view.MyTextSwitcher;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoticeCloseHandler extends Lambda<Unit> implements Function1<ImageView, Unit> {
    public final BoardPresenter presenter;

    public NoticeCloseHandler(BoardPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "it");
        BoardPresenter presenter = this.presenter;
        View noticeLayout = presenter.noticeLayout;
        if (noticeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("noticeLayout");
            throw null;
        }
        noticeLayout.setVisibility(View.GONE);
        ArrayList<Notice> notices = presenter.notices;
        MyTextSwitcher noticeSwitcher = presenter.noticeSwitcher;
        if (noticeSwitcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("noticeSwitcher");
            throw null;
        }
        // getOrNull returns null for a position outside the list, for example when the list is
        // empty, and then nothing is stored.
        Notice notice = CollectionsKt.getOrNull(notices, noticeSwitcher.getCurrentPosition());
        if (notice != null) {
            Prefs.putInt(notice.getVersion(), "KEY_CLOSE_NOTICE_VERSION");
        }
        return Unit.INSTANCE;
    }
}
