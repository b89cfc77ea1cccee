/*
 * Which implementation serves each web service the app calls through ServiceCaller, and the site
 * address setting those services fetch through: Fuel requests are sent to the server named by
 * the "site.base" system property when it is set (see network.SiteAddress).
 */
package app.netconfig

import app.elsavel.SiteLinkService
import app.elsavel.WebKifuService
import com.github.kittinunf.fuel.core.FuelManager
import network.SiteAddress
import java.net.URL

object ServiceSettings {

    val services: Map<Class<*>, Any> = mapOf(WebKifuService::class.java to SiteLinkService)

    init {
        FuelManager.instance.addRequestInterceptor { next ->
            { request ->
                request.url = URL(SiteAddress.resolve(request.url.toString()))
                next(request)
            }
        }
    }
}
