/*
 * Merges a T and a U, together with a billing Status, into a V.
 */
package app.merge;

import net.branera.billinglib.Status;

public interface Combiner<T,U,V>{
    V combine(T t,U u, Status status);
}
