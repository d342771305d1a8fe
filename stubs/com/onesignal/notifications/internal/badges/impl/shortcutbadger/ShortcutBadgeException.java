// Stand-in for OneSignal's internal badge library: a failure to set the launcher badge.
package com.onesignal.notifications.internal.badges.impl.shortcutbadger;

public class ShortcutBadgeException extends Exception {
    private static final long serialVersionUID = 1L;

    public ShortcutBadgeException(String message) {
        super(message);
    }
}
