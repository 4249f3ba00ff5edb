/*
 * Pairs a view id with the Android motion event meant for that view.
 */
package channels

import android.view.MotionEvent

class ViewTouch(val viewId: Int, val event: MotionEvent)
