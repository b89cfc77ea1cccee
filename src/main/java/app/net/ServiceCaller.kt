/*
 * Runs a task against the implementation that the settings name for a service class.
 */
package app.net

import app.netconfig.ServiceSettings

object ServiceCaller {

    @JvmStatic
    fun <T> call(service: Class<T>, settings: ServiceSettings, task: (T) -> Unit) {
        task(service.cast(settings.services[service]))
    }
}
