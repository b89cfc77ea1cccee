/*
 * Zero-argument callback that starts a Bmob query for the record whose cdkey column equals the
 * given key and then runs a follow-up action.
 */
package app.main;

import cn.bmob.v3.BmobQuery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CdkeyVerifier extends Lambda implements Function0 {
  public final String cdkey;

  public final String phone;

  public final Function0<Unit> onResult;

  public CdkeyVerifier(String cdkey, String phone, PhoneNumberSaver onResult) {
    super(0);
    this.cdkey = cdkey;
    this.phone = phone;
    this.onResult = onResult;
  }

  @Override
  public final Object invoke() {
    String cdkey = this.cdkey;
    // Both values are checked before the query is built, so a null cdkey or phone throws here and
    // no query starts.
    Intrinsics.checkNotNullParameter(cdkey, "cdkey");
    String phone = this.phone;
    Intrinsics.checkNotNullParameter(phone, "phone");
    BmobQuery query = new BmobQuery<>();
    query.addWhereEqualTo("cdkey", cdkey);
    // The query results go to a GoProPhoneUpdater built with the phone.
    query.findObjects(new GoProPhoneUpdater(phone));
    // onResult runs as soon as findObjects has been called, not from the query's listener.
    this.onResult.invoke();
    return Unit.INSTANCE;
  }
}
