package app.main;

/** The remote configs as StoragePaths reads them: the same values DeviceConfigHelper holds. */
public final class ConfigStore {
    private ConfigStore() {}

    /** The remote configs have been fetched (set with DeviceConfigHelper.enabled). */
    public static boolean ready;

    public static String getConfigValue2(String key) {
        return DeviceConfigHelper.getConfigValue2(key);
    }

    public static boolean isHighEndQcom() {
        return DeviceConfigHelper.isHighEndQcom();
    }

    public static boolean isHighEndMtk() {
        return DeviceConfigHelper.isHighEndMtk();
    }

    public static boolean isHighEndKirin() {
        return DeviceConfigHelper.isHighEndKirin();
    }
}
