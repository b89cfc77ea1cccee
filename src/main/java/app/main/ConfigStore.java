package app.main;

/**
 * The remote config by device, as the engine library paths read it: DeviceConfigHelper's values
 * and its high-end chip checks.
 */
public final class ConfigStore {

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
