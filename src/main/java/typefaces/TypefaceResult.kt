/*
 * Pairs a possibly null typeface with an int result.
 */
package typefaces

import android.graphics.Typeface

class TypefaceResult(val typeface: Typeface?, val result: Int)
