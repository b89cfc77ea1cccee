package app.config

import app.base.BaseActivity
import cn.garlavik.aq.module.common.patch.PatchConfig
import com.umeng.cconfig.UMRemoteConfig
import download.DownloadJob
import download.DownloadManager

/**
 * The remote settings read once the A/B configs are in DeviceConfigHelper: the online parameters
 * (Umeng remote config) and the patch the PATCH config names.
 */
object ABConfigManager {

    /** The online parameters last fetched become the ones the app reads. */
    fun load(activity: BaseActivity) {
        UMRemoteConfig.getInstance().activeFetchConfig()
    }

    /**
     * Preloads the patch of the PATCH config: a complete config (url, version and md5) whose file is not yet
     * in the files dir is downloaded there. A missing or incomplete config leaves things as they are.
     */
    fun installPatch(activity: BaseActivity, config: PatchConfig?) {
        if (config == null || !config.isValid || config.isDownloaded) {
            return
        }
        DownloadManager().startJob(DownloadJob(config))
    }
}
