// Stand-in for OneSignal's internal identity model: named properties of the user.
package com.onesignal.user.internal.identity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class IdentityModel {
    private final Map<String, String> properties = new ConcurrentHashMap<>();

    public boolean hasProperty(String name) {
        return properties.containsKey(name);
    }
}
