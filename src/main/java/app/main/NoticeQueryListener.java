/*
 * Routes the result of a Bmob find query for Notice records to one of two callbacks. A query error
 * or a null or empty list runs onEmpty. A non-empty list goes whole to onFound, so each result
 * triggers exactly one of them.
 */
package app.main;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.garlavik.aq.module.game.Notice;

import java.util.Collection;
import java.util.List;

import app.ui2.NoticeListHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import coroutines.CodeEditor;

public final class NoticeQueryListener extends FindListener<Notice> {
    public final Function0<Unit> onEmpty;
    public final Function1<List<Notice>, Unit> onFound;

    public NoticeQueryListener(Function0 function0, NoticeListHandler noticeListHandler) {
        this.onEmpty = function0;
        // The NoticeListHandler is stored through a cast to Function1, so it must implement that
        // interface or construction fails with a ClassCastException.
        this.onFound = (Function1) noticeListHandler;
    }

    @Override // cn.bmob.v3.listener.FindListener
    public final void done(List<Notice> list, BmobException bmobException) {
        Function0<Unit> function0 = this.onEmpty;
        if (bmobException != null) {
            // When CodeEditor.shouldReport allows, a failure is reported with the position
            // "queryAllNotice" before the code falls back to onEmpty.
            if (CodeEditor.shouldReport(bmobException)) {
                EventTracker eventTracker = new EventTracker();
                eventTracker.eventName = "2010";
                String bmobException2 = bmobException.toString();
                Intrinsics.checkNotNullExpressionValue(bmobException2, "toString(...)");
                eventTracker.addParam("exception", bmobException2);
                eventTracker.addParam("position", "queryAllNotice");
                eventTracker.report();
            }
            function0.invoke();
            return;
        }
        Collection collection = (Collection) list;
        if (collection == null || collection.isEmpty()) {
            function0.invoke();
        } else {
            this.onFound.invoke(list);
        }
    }
}
