/*
 * Holds one shared instance, built eagerly in the static initializer, whose createResolver returns
 * a new DefaultUrlResolver on every call.
 */
package resolvers;

public final class ResolverFactory {
    public static final ResolverFactory instance;

    public final NameResolver createResolver() {
        return new DefaultUrlResolver();
    }

    static {
        ResolverFactory resolverFactory = new ResolverFactory();
        instance = resolverFactory;
    }
}
