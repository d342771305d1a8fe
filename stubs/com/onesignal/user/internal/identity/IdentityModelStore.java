// Stand-in for OneSignal's internal identity store: holds one identity model, empty as no backend assigns ids.
package com.onesignal.user.internal.identity;

public class IdentityModelStore {
    private final IdentityModel model = new IdentityModel();

    public IdentityModel getModel() {
        return model;
    }
}
