/*
 * Issues a backend query for records whose "cdkey" field equals the given key and hands the
 * results to a GoProKeyLogoutListener. onDone is invoked right after the query is issued and does
 * not depend on its results.
 */
package app.main;

import cn.bmob.v3.BmobQuery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CdKeyQuery extends Lambda implements Function0 {
    public final String cdKey;
    public final Function0<Unit> onDone;

    public CdKeyQuery(String cdKey, Function0<Unit> onDone) {
        super(0);
        this.cdKey = cdKey;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        String str = this.cdKey;
        BmobQuery bmobQuery = new BmobQuery();
        bmobQuery.addWhereEqualTo("cdkey", str);
        bmobQuery.findObjects(new GoProKeyLogoutListener());
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
