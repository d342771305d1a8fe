package app.util2

import qa.o_2

/**
 * c runs only while b() returns false; otherwise yields Unit.
 */
fun o_2<Any>.emitIfActive(value: Any) = if (!b()) c(value) else Unit
/**
 * onComplete is skipped once b() returns true.
 */
fun o_2<*>.completeIfActive() = if (!b()) onComplete() else Unit
