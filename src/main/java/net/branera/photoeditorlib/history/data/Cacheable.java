/*
 * Declares a single conversion that turns an object into a CachedData value.
 */
package net.branera.photoeditorlib.history.data;

public interface Cacheable {
	CachedData toCachedData();
}
