/*
 * Keeps one pending accent across calls, so a single instance must receive keys in typing order.
 */
package input

import android.view.KeyCharacterMap

/** Combines a dead key's accent with the character typed after it. */
class CharacterCombiner {
    private var accent = 0

    fun combine(codePoint: Int): Char {
        if (codePoint and KeyCharacterMap.COMBINING_ACCENT != 0) {
            val plain = codePoint and KeyCharacterMap.COMBINING_ACCENT_MASK
            // Two dead keys merge via getDeadChar; a 0 result, meaning no combined form, leaves no
            // accent pending.
            accent = if (accent != 0) KeyCharacterMap.getDeadChar(accent, plain) else plain
            return plain.toChar()
        }
        if (accent != 0 && codePoint != 0) {
            val combined = KeyCharacterMap.getDeadChar(accent, codePoint)
            accent = 0
            // Without a combined form the accent is dropped and the key stays plain.
            if (combined != 0) return combined.toChar()
        }
        return codePoint.toChar()
    }
}
