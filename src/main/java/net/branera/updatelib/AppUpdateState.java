/*
 * Mutable holder that pairs the Play Core update availability info with the latest install
 * progress state. Both public fields can be set directly or through the setters, and null is
 * accepted.
 */
package net.branera.updatelib;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.InstallState;

public class AppUpdateState {

    public InstallState installState;
    public AppUpdateInfo appUpdateInfo;

    public void setAppUpdateInfo(AppUpdateInfo appUpdateInfo) {
        this.appUpdateInfo = appUpdateInfo;
    }

    public void setInstallState(InstallState installState) {
        this.installState = installState;
    }

}
