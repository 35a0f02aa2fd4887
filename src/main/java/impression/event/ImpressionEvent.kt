package impression.event

import android.net.Uri

/** An image impression: ImpressionFactory fills its data, the image listeners pass it on. */
class ImpressionEvent {
    class ImpressionData {
        var width = -1
        var height = -1
        var page: String? = null
        var x = 0f
        var y = 0f
        var payload: Any? = null
        var visible = false
        var uri: Uri? = null
        var extras: Map<*, *>? = null
        var data: Map<*, *>? = null
        var shortcutAttribution: Map<*, *>? = null
        var componentAttribution: Map<*, *>? = null
        var tags: Map<*, *>? = null
    }
}
