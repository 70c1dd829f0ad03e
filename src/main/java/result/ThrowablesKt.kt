/*
 * Adds a suppressed exception through the platform strategy, skipping the exception itself.
 */
package result

import platform.SuppressionStrategy

public inline fun Throwable.addSuppressed(exception: Throwable) {
    if (this !== exception) {
        SuppressionStrategy.instance.addSuppressed(this, exception)
    }
}
