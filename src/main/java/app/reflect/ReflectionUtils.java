package app.reflect;

import android.os.Build;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collection;

/**
 * Handy methods to work with Java/Android reflection.
 */
public abstract class ReflectionUtils {

    /*
     * Forwards every proxied call to the method of the same name and parameters on the target.
     */
    public static class DelegatingHandler implements InvocationHandler {

        public final Object target;

        public DelegatingHandler(Object target) {
            this.target = target;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args)
                throws Throwable {

            // handlerFor never builds a handler for a null target, so target is set when created
            // that way.
            final Class<?> targetClass = target.getClass();
            final ClassLoader classLoader = targetClass.getClassLoader();
            // Resolve method on the delegate object using the same arguments.
            try {
                // The declaring interface is reloaded by name through the target's class loader,
                // so the call reaches a target whose type comes from another loader.
                return findDeclaredMethod(method, classLoader).invoke(this.target, args);
            } catch (InvocationTargetException e) {
                // Unwraps the exception so callers see what the target threw, not the reflection
                // wrapper.
                throw e.getTargetException();
            } catch (ReflectiveOperationException e) {
                // If the class or method is absent in the target's loader, the error becomes
                // unchecked.
                throw new RuntimeException("Reflection failed for method " + method, e);
            }
        }
    }

    public static InvocationHandler handlerFor(final Object target) {
        if (target == null) {
            return null;
        }

        return new DelegatingHandler(target);
    }

    public static Object createProxy(Class<?> inter, InvocationHandler handler) {
        // With handlerFor, a null target gives a null handler and then a null proxy, with no
        // exception.
        if (handler == null) {
            return null;
        }
        // The interface must be visible from this class's loader, or newProxyInstance throws
        // IllegalArgumentException.
        final ClassLoader classLoader = ReflectionUtils.class.getClassLoader();
        return inter.cast(Proxy.newProxyInstance(classLoader, new Class<?>[] {inter}, handler));
    }

    public static Method findDeclaredMethod(Method proxyMethod, ClassLoader loader)
            throws ClassNotFoundException, NoSuchMethodException {
        Class<?> targetCls =
                Class.forName(proxyMethod.getDeclaringClass().getName(), true, loader);
        Class<?>[] params = proxyMethod.getParameterTypes();
        return targetCls.getDeclaredMethod(proxyMethod.getName(), params);
    }

    /** Determines whether the client is running on device in a debuggable mode. */
    public static boolean isDebuggable() {
        // Builds of type "user" count as not debuggable.
        return ("eng".equals(Build.TYPE) || "userdebug".equals(Build.TYPE));
    }

    /**
     * Returns {@code true} when the feature is enabled, or when running on device in a debuggable
     * mode and the feature is enabled as a developer feature (with a {@code ":dev"} suffix).
     */
    public static boolean isFeatureEnabled(Collection<String> enabledFeatures, String feature) {
        // Example: with {"x:dev"}, feature "x" is enabled only on eng or userdebug builds.
        return enabledFeatures.contains(feature)
                || (isDebuggable() && enabledFeatures.contains(feature + ":dev"));
    }
}
