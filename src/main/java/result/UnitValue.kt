/*
 * A singleton whose string form matches Kotlin's Unit and prints kotlin.Unit.
 */
package result

object UnitValue {
    override fun toString() = "kotlin.Unit"
}
