/*
 * Wraps a throwable as a Result failure and rethrows it when such a value is checked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package result

public fun createFailure(exception: Throwable): Any = Result.Failure(exception)

public fun Any?.throwOnFailure() {
    if (this is Result.Failure) throw exception
}
