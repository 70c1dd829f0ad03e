/*
 * An infix builder for pairs, so `a to b` yields Pair(a, b).
 */
package result

public infix fun <A, B> A.to(that: B): Pair<A, B> = Pair(this, that)
