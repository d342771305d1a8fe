/*
 * Backs each random call with the calling thread's own ThreadLocalRandom, so threads never share
 * one generator's state.
 */
package random

import app.random.JavaRandomAdapter
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class RandomProvider : JavaRandomAdapter() {
    override fun nextDouble(bound: Double): Double {
        return ThreadLocalRandom.current().nextDouble(bound)
    }

    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    /**
     * Each access looks up the current thread's generator, so a caller should not pass the result
     * to other threads.
     */
    override val javaRandom: Random
        get() = ThreadLocalRandom.current()
}
