/*
 * Exposes a java.util.Random supplied by subclasses through the Kotlin Random API, passing each
 * call on to it.
 */
package app.random;

import kotlin.random.Random;

public abstract class JavaRandomAdapter extends Random {
    @Override
    public int nextBits(int i) {
        // Takes one full nextInt draw and passes it, together with the bit count, to
        // RandomBits.takeUpperBits.
        return RandomBits.takeUpperBits(getJavaRandom().nextInt(), i);
    }

    @Override
    public double nextDouble() {
        return getJavaRandom().nextDouble();
    }

    @Override
    public int nextInt() {
        return getJavaRandom().nextInt();
    }

    @Override
    public int nextInt(int ceil) {
        // Follows java.util.Random, which throws IllegalArgumentException when ceil is not
        // positive.
        return getJavaRandom().nextInt(ceil);
    }

    public abstract java.util.Random getJavaRandom();
}
