/*
 * Reports zoom bounds and the active array size, and applies or clears a zoom ratio through a
 * RequestControl, returning PendingWork.
 */
package zoom

import android.graphics.Rect
import camcompat.ZoomCompat
import jobs.PendingWork
import session.RequestControl

interface ZoomControl : ZoomCompat {
    fun minZoom(): Float

    fun maxZoom(): Float

    fun applyZoom(ratio: Float, requestControl: RequestControl): PendingWork

    fun clearZoom(requestControl: RequestControl): PendingWork

    fun activeArraySize(): Rect
}
