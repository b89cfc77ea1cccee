/*
 * Action run after a phone number is accepted. It closes the progress dialog, keeps the number in
 * RegistrationCache and in the PHONE_NUMBER file in the app's files directory, then calls onSaved
 * and shows a toast with a fixed id. The order matters: a failure while writing the file skips the
 * callback and the toast.
 */
package app.main;

import kotlin.text.Charsets;
import kotlin.io.FilesKt;
import app.base.BaseActivity;
import cn.garlavik.aq.AhQGoApplication;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util3.ToastUtil;

import java.io.File;

public final class PhoneNumberSaver extends Lambda implements Function0 {
	public final BaseActivity activity;
	public final String phoneNumber;
	public final Function1<String, Unit> onSaved;

	@Override
	public final Object invoke() {
		this.activity.dismissProgressDialog();
		// A null number throws here, after the dialog is closed but before any state is stored.
		Intrinsics.checkNotNullParameter(this.phoneNumber, "phoneNumber");
		RegistrationCache.phoneNumber = this.phoneNumber;
		File filesDir = AhQGoApplication.ContextHolder.getContext().getFilesDir();
		// Persist the number so it is still known after a restart
		FilesKt.writeText(new File(filesDir, "PHONE_NUMBER"), this.phoneNumber, Charsets.UTF_8);
		// Called only after both the memory cache and the file hold the number.
		this.onSaved.invoke(this.phoneNumber);
		ToastUtil.showToast(this.activity, 2131886192);
		return Unit.INSTANCE;
	}

	public PhoneNumberSaver(BaseActivity baseActivity, String str, Function1<? super String, Unit> function1) {
		super(0);
		this.activity = baseActivity;
		this.phoneNumber = str;
		this.onSaved = (Function1<String, Unit>) function1;
	}
}
