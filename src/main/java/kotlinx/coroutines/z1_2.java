/*
 * Declares an l1_2 subtype whose t0 method returns a CancellationException.
 */
package kotlinx.coroutines;

import java.util.concurrent.CancellationException;

public interface z1_2 extends l1_2
{
    CancellationException t0();
}
