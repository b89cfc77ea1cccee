/*
 * Keeps one PackageInfoProvider for the process. getProvider creates it on the first call, under
 * the holder's lock, from the application context when one exists. Later calls ignore their
 * context argument.
 */
package app.compat;

import android.content.Context;

public final class PackageInfoProviderHolder {

	public static final PackageInfoProviderHolder instance = new PackageInfoProviderHolder();
	
	public PackageInfoProvider provider = null;

	public static PackageInfoProvider getProvider(Context context) {
		PackageInfoProviderHolder holder = instance;
		PackageInfoProvider provider;
		synchronized(holder) {
			if(holder.provider == null) {
				Context applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
				holder.provider = new PackageInfoProvider(applicationContext);
			}
			provider = holder.provider;
		}
		return provider;
	}
}
