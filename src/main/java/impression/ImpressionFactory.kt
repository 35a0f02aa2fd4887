/*
 * Assembles an ImpressionData record from layout, position and attribution inputs in one call,
 * copying most arguments straight into its fields.
 */
package impression

import android.graphics.PointF
import android.graphics.Rect
import android.net.Uri
import impression.event.ImpressionEvent

object ImpressionFactory {
    @JvmStatic
    fun create(
        componentAttribution: Map<*, *>,
        shortcutAttribution: Map<*, *>,
        extras: Map<*, *>?,
        tags: Map<*, *>?,
        container: Rect?,
        page: String?,
        point: PointF?,
        data: Map<*, *>?,
        payload: Any?,
        visible: Boolean,
        uri: Uri?
    ): ImpressionEvent.ImpressionData {
        val event = ImpressionEvent.ImpressionData()
        // Without a container, width and height keep whatever ImpressionData starts with; with
        // one, Rect(10, 20, 110, 70) gives a width of 100 and a height of 50.
        if (container != null) {
            event.width = container.width()
            event.height = container.height()
        }
        event.page = page
        // A null point likewise leaves x and y untouched.
        if (point != null) {
            event.x = point.x
            event.y = point.y
        }
        event.payload = payload
        event.visible = visible
        event.uri = uri
        event.extras = extras
        event.data = data
        event.shortcutAttribution = shortcutAttribution
        event.componentAttribution = componentAttribution
        event.tags = tags
        return event
    }

}
