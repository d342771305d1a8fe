/*
 * Turns a URL string into a ResolvedValue through a single resolve method.
 */
package resolvers;

import storage.ResolvedValue;

public interface NameResolver {
    public ResolvedValue resolve(String url);
}
