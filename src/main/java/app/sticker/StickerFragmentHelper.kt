/*
 * Shows and removes a StickerKeyboardFragment inside a container the caller chooses. showSticker
 * reuses a live fragment already in that container or adds a new one, and wires hide and purchase
 * callbacks in both cases. Hiding removes the fragment first and then runs the caller's hide
 * callback. The object keeps one piece of shared state, the last container id, which
 * removeVisibleFragment looks up. So removeVisibleFragment only finds a fragment after showSticker
 * has run with a valid id.
 */
package app.sticker

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.events.StickerKeyboardFragment
import net.branera.sticker.StickerFrameLayout

object StickerFragmentHelper {

    // Container id the sticker keyboard was last shown in.
    private var selectedFragmentId = -1

    fun showSticker(
        supportFragmentManager: FragmentManager?,
        stickerViewContainer: StickerFrameLayout,
        containerId: Int,
        packId: Int,
        onFragmentHide: () -> Unit,
        onPurchaseSuccessful: () -> Unit
    ) {
        // A missing manager or the -1 sentinel id returns without changing selectedFragmentId.
        if (supportFragmentManager == null) {
            return
        }

        if (containerId == -1) {
            return
        }

        selectedFragmentId = containerId
        val fragment = supportFragmentManager.findFragmentById(selectedFragmentId)
        // On the reuse path, packId is not applied. The cast throws if the container holds a
        // fragment of another type.
        if (fragment != null && isFragmentUsable(fragment)) {
            val stickerKeyboardFragment = fragment as StickerKeyboardFragment
            stickerKeyboardFragment.setStickerViewContainer(stickerViewContainer)
            // Listeners are set again on every call, so they capture this call's manager and
            // callbacks.
            stickerKeyboardFragment.setOnHideListener {
                removeAndNotifyHidden(supportFragmentManager, stickerKeyboardFragment, onFragmentHide)
            }
            stickerKeyboardFragment.setOnPurchaseSuccessful {
                notifyPurchasedAgain(onPurchaseSuccessful)
            }
            showFragment(supportFragmentManager, fragment)
        } else {
            // A new fragment is added with a back stack entry via commit, which, unlike the other
            // transactions here, does not allow state loss.
            val stickerKeyboardFragment = StickerKeyboardFragment.newInstance(packId)
            stickerKeyboardFragment.setStickerViewContainer(stickerViewContainer)
            stickerKeyboardFragment.setOnHideListener {
                removeAndNotifyHide(supportFragmentManager, stickerKeyboardFragment, onFragmentHide)
            }
            stickerKeyboardFragment.setOnPurchaseSuccessful {
                notifyPurchased(onPurchaseSuccessful)
            }
            addFragment(supportFragmentManager, selectedFragmentId, stickerKeyboardFragment)
        }
    }

    private fun showFragment(supportFragmentManager: FragmentManager, fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .show(fragment)
            .commitAllowingStateLoss()
    }

    private fun removeAndNotifyHidden(
        supportFragmentManager: FragmentManager,
        stickerKeyboardFragment: StickerKeyboardFragment,
        onFragmentHide: () -> Unit
    ) {
        removeFragment(supportFragmentManager, stickerKeyboardFragment)
        onFragmentHide.invoke()
    }

    private fun notifyPurchasedAgain(
        onPurchaseSuccessful: () -> Unit
    ) {
        onPurchaseSuccessful.invoke()
    }

    private fun removeAndNotifyHide(
        supportFragmentManager: FragmentManager,
        stickerKeyboardFragment: StickerKeyboardFragment,
        onFragmentHide: () -> Unit
    ) {
        removeFragment(supportFragmentManager, stickerKeyboardFragment)
        onFragmentHide.invoke()
    }

    private fun notifyPurchased(
        onPurchaseSuccessful: () -> Unit
    ) {
        onPurchaseSuccessful.invoke()
    }

    /**
     * Removes the fragment in the last shown container only when it is added, visible and
     * user-visible. Returns true when it removed one and false otherwise.
     */
    fun removeVisibleFragment(fragmentManager: FragmentManager): Boolean {
        val fragment: Fragment? = fragmentManager.findFragmentById(selectedFragmentId)
        if (fragment != null && fragment.isAdded && fragment.isVisible && fragment.userVisibleHint) {
            removeFragment(fragmentManager, fragment)
            return true
        }
        return false
    }

    private fun addFragment(supportFragmentManager: FragmentManager, containerId: Int, fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .add(containerId, fragment, "tag_fragment_sticker_keyboard")
            .addToBackStack(null)
            .commit()
    }

    private fun removeFragment(supportFragmentManager: FragmentManager, fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .remove(fragment)
            .commitAllowingStateLoss()
    }

    /**
     * All five checks must pass; a fragment that is being removed or has no view gets a new
     * fragment added instead.
     */
    private fun isFragmentUsable(f: Fragment): Boolean {
        return !f.isRemoving && f.activity != null && !f.isDetached && f.isAdded && f.view != null
    }
}
