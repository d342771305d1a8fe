/*
 * Hosts the photo editor: it reads the PhotoEditorFragmentBundle passed through createIntent,
 * clears HistoryCache, and adds PhotoEditorFragment on first creation only. It also owns a
 * NativeAdViewModel that is given a native ad dialog unless ads are disabled. Before leaving, it
 * asks for confirmation and clears HistoryCache again on confirm.
 */
package net.branera.photoeditorlib.main

import app.basic.BasicActionBottomDialog
import app.basic.NativeAdViewModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.history.HistoryCache
import app.basic.BasicActionDialogListener
import net.branera.adlib.AdNativeDialog
import net.branera.dialogslib.basic.BasicActionDialogConfig
import app.photo2.PhotoEditorColors
import app.photo2.PhotoEditorLayouts
import app.photo2.PhotoEditorViewIds
import app.resources4.PromoUtils
import app.resources4.StringResourceIds
import util.ifNull

class PhotoEditorActivity : AppCompatActivity() {

    private var viewModel: NativeAdViewModel? = null

    companion object {
        fun createIntent(context: Context, photoEditorFragmentBundle: PhotoEditorFragmentBundle): Intent {
            return Intent(context, PhotoEditorActivity::class.java).apply {
                // This extra key must match the one read in showEditorFragment.
                putExtra("KEY_ACTIVITY_BUNDLE", photoEditorFragmentBundle)
            }
        }
    }

    private fun showEditorFragment() {
        (intent.extras?.getParcelable("KEY_ACTIVITY_BUNDLE") as PhotoEditorFragmentBundle?)?.let {
            // If the extra is missing, nothing is added and the cache is left as it is.
            HistoryCache.release()
            supportFragmentManager.beginTransaction().add(PhotoEditorViewIds.containerPhotoEditor, PhotoEditorFragment.newInstance(it))
                .commit()
        }
    }

    private fun showExitDialog() {
        BasicActionBottomDialog.newInstance(
            BasicActionDialogConfig(
                StringResourceIds.exit_dialog,
                confirmTextId = StringResourceIds.yes,
                cancelTextId = StringResourceIds.cancel,
                textColor = PhotoEditorColors.color_white,
                confirmButtonColor = PhotoEditorColors.color_black,
            )
        ).apply {

            setListener(object : BasicActionDialogListener {
                override fun onCancel() {
                }

                override fun onConfirm() {
                    HistoryCache.release()
                    finish()
                }
            })
        }.show(supportFragmentManager, "")
    }

    fun loadNativeAd() {
        // Acts only when ads are disabled, then releases any ad held by the view model, and
        // viewModel is null before onCreate.
        if (PromoUtils.isAdsDisabled(this))
            viewModel?.releaseAd()
    }

    override fun onBackPressed() {
        // With no fragment back stack left, back asks to exit instead of closing at once.
        if (supportFragmentManager.backStackEntryCount == 0)
            showExitDialog()
        else
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(PhotoEditorLayouts.activity_photo_editor)
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(NativeAdViewModel::class.java)

        if (!PromoUtils.isAdsDisabled(this))
            viewModel!!.setAdNative(
                AdNativeDialog(this, -1)
            )
        // Runs on a fresh start only, because after recreation the fragment manager restores the
        // existing fragment, so adding it again would stack a duplicate.
        savedInstanceState.ifNull { showEditorFragment() }
    }
}
