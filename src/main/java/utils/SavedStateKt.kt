package utils

import android.os.Bundle

/**
 * Runs block only on a first creation, that is when there is no saved state to restore.
 */
inline fun Bundle?.runOnFirstCreate(block: () -> Unit) {
    if (this == null) {
        block()
    }
}
