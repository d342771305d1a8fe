package net.branera.updatelib;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import net.branera.updatelib.model.InAppUpdateConfig;

/**
 * Asks Play for a newer build and starts the in-app update flow when the remote config entry for
 * this flavor requires it. The entries are a JSON array of InAppUpdateConfig under
 * CONFIG_KEY, as last activated. An entry applies when its flavor equals the flavor given here; it
 * requires an update when the given version code is below requiredVersion and not among
 * excludedVersions. Play is asked for the update info on each start; with no such entry no flow starts.
 * Observes the activity's lifecycle: onResume installs a downloaded flexible update and resumes an
 * immediate update that is still running, onDestroy drops the install listener.
 */
public class InAppUpdateManager implements LifecycleObserver {

    public static final String CONFIG_KEY = "in_app_update_config";
    private static final String TAG = "InAppUpdateManager";

    private final AppCompatActivity activity;
    private final AppUpdateManager appUpdateManager;
    private final AppUpdateState appUpdateState = new AppUpdateState();
    /**
     * Null when no update is required, and then the lifecycle calls do nothing.
     */
    private Constants.UpdateMode updateMode;

    private final InstallStateUpdatedListener installStateUpdatedListener = this::onInstallStateUpdated;

    /**
     * flavor and versionCode are those of the running build.
     */
    public InAppUpdateManager(AppCompatActivity activity, String flavor, int versionCode) {
        this.activity = activity;
        this.appUpdateManager = AppUpdateManagerFactory.create(activity);
        this.updateMode = findRequiredMode(flavor, versionCode);
        activity.getLifecycle().addObserver(this);

        if (updateMode == Constants.UpdateMode.FLEXIBLE) {
            appUpdateManager.registerListener(installStateUpdatedListener);
        }
        // Play is asked on every start; the flow starts only when an entry requires the update.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            appUpdateState.setAppUpdateInfo(appUpdateInfo);
            Log.i(TAG, "update check: availability " + appUpdateInfo.updateAvailability() + ", required mode " + updateMode);
            if (updateMode != null && appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                startUpdate(appUpdateInfo);
            }
        }).addOnFailureListener(e -> Log.i(TAG, "update check: Play answered " + e));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (updateMode == null) {
            return;
        }
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            appUpdateState.setAppUpdateInfo(appUpdateInfo);
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                appUpdateManager.completeUpdate();
            } else if (updateMode == Constants.UpdateMode.IMMEDIATE
                    && appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // An immediate update left while running is brought back to the front.
                startUpdate(appUpdateInfo);
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        appUpdateManager.unregisterListener(installStateUpdatedListener);
    }

    private void onInstallStateUpdated(InstallState installState) {
        appUpdateState.setInstallState(installState);
        // A flexible update downloads in the background and is installed as soon as it is ready.
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            appUpdateManager.completeUpdate();
        }
    }

    private void startUpdate(AppUpdateInfo appUpdateInfo) {
        int updateType = updateMode == Constants.UpdateMode.FLEXIBLE ? AppUpdateType.FLEXIBLE : AppUpdateType.IMMEDIATE;
        if (appUpdateInfo.isUpdateTypeAllowed(updateType)) {
            appUpdateManager.startUpdateFlow(appUpdateInfo, activity, AppUpdateOptions.defaultOptions(updateType));
        }
    }

    private static Constants.UpdateMode findRequiredMode(String flavor, int versionCode) {
        String json = FirebaseRemoteConfig.getInstance().getString(CONFIG_KEY);
        if (json.isEmpty()) {
            return null;
        }
        InAppUpdateConfig[] configs = new Gson().fromJson(json, InAppUpdateConfig[].class);
        for (InAppUpdateConfig config : configs) {
            if (!flavor.equals(config.getFlavor())) {
                continue;
            }
            if (versionCode >= config.getRequiredVersion()) {
                return null;
            }
            if (config.getExcludedVersions() != null) {
                for (int excludedVersion : config.getExcludedVersions()) {
                    if (excludedVersion == versionCode) {
                        return null;
                    }
                }
            }
            return config.getMode();
        }
        return null;
    }
}
