/*
 * The visited address posted to the UrlVisitedEvent handler; its answer goes into the caller's
 * holder, which the caller reads after the post returns.
 */
package urlgame

import kotlin.jvm.internal.Ref.BooleanRef

class UrlVisitedPayload(val handled: BooleanRef, val url: String) : (UrlVisitedEvent) -> Unit {
    override fun invoke(event: UrlVisitedEvent) {
        handled.element = event.onUrlVisited(url)
    }
}
