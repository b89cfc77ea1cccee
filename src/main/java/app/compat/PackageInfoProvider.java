/*
 * Wraps a Context to answer package queries. The info lookups pass the caller's flags straight to
 * PackageManager, so an unknown package throws NameNotFoundException. isCallerInstantApp compares
 * the Binder calling uid with this process's uid. For a same-process call it uses the cached check
 * in EngineConfigResolver; for any other uid it asks PackageManager by the caller's package name.
 */
package app.compat;

import platform.SdkChecks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

public final class PackageInfoProvider {
	
	public final Context context;

	public PackageInfoProvider(Context context) {
		this.context = context;
	}
	
	@ResultIgnorabilityUnspecified
	public final ApplicationInfo getApplicationInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
		PackageManager packageManager = this.context.getPackageManager();
		return packageManager.getApplicationInfo(packageName, flags);
	}

	@ResultIgnorabilityUnspecified
	public final PackageInfo getPackageInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
		PackageManager packageManager = this.context.getPackageManager();
		return packageManager.getPackageInfo(packageName, flags);
	}
	
	public final boolean isCallerInstantApp() {
		boolean result;
		Context context = this.context;
		int callingUid = Binder.getCallingUid();
		int myUid = Process.myUid();
		if (callingUid == myUid) {
			result = EngineConfigResolver.isInstantApp2(context);
		}
		else {
			boolean atLeastO = SdkChecks.isAtLeastO();
			result = false;
			// Before Android O, or when the calling uid has no package name, a caller from another
			// process is reported as not an instant app.
			if (atLeastO) {
				PackageManager packageManager = context.getPackageManager();
				String nameForUid = packageManager.getNameForUid(Binder.getCallingUid());
				if (nameForUid != null) {
					PackageManager packageManager2 = context.getPackageManager();
					return packageManager2.isInstantApp(nameForUid);
				}
			}
		}
		return result;
	}
}
