package net.branera.updatelib;

import com.google.android.play.core.appupdate.a_2;
import com.google.android.play.core.install.InstallState;

/**
 * Holds the latest install state and update info. Both fields stay null until their setter runs.
 */
public class AppUpdateState {

    public InstallState installState;
    public a_2 appUpdateInfo;

    public void setAppUpdateInfo(a_2 appUpdateInfo) {
        this.appUpdateInfo = appUpdateInfo;
    }

    public void setInstallState(InstallState installState) {
        this.installState = installState;
    }

}
