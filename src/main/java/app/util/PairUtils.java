/*
 * Generic helper wrapping two values into a new Kotlin Pair each call.
 */
package app.util;

import kotlin.Pair;

public abstract class PairUtils {
    public static final <A, B> Pair<A, B> pairOf(A fst, B snd) {
        return new Pair<>(fst, snd);
    }
}
