/*
 * Shows a native ad inside a data-bound layout hosted by a parent fragment. onCreateView inflates
 * the layout. onActivityCreated, which runs afterward, takes StickerKeyboardViewModel from the
 * parent fragment's scope, has its native ad fill the host activity, and registers a listener that
 * repeats that fill. onDestroy swaps the listener for an empty one.
 */
package app.nativead

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.binding3.BaseProgressBinding
import app.events.StickerKeyboardViewModel
import app.resources5.LayoutRes
import net.branera.adlib.AdNative

class NativeAdFragment : Fragment() {

    var binding: BaseProgressBinding? = null
    lateinit var stickerKeyboardViewModel: StickerKeyboardViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Without a parent fragment nothing here runs and the lateinit view model stays unset,
        // which is why onDestroy checks isInitialized.
        parentFragment?.let {
            stickerKeyboardViewModel = ViewModelProviders.of(it).get(StickerKeyboardViewModel::class.java)

            if (activity != null) {
                stickerKeyboardViewModel.getNativeAd()?.populateAdView(activity as AppCompatActivity)
            }

            stickerKeyboardViewModel.getNativeAd()?.setListener {
                // The listener can fire after the fragment is detached, so activity is checked
                // again before the cast.
                if (activity != null) {
                    stickerKeyboardViewModel.getNativeAd()?.populateAdView(activity as AppCompatActivity)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, LayoutRes.fragment_native_ad, container, false)

        return binding?.root
    }

    override fun onDestroy() {
        // The ad outlives this fragment, so its listener must no longer refer to it.
        if (::stickerKeyboardViewModel.isInitialized) {
            stickerKeyboardViewModel.getNativeAd()?.setListener { }
        }
        super.onDestroy()
    }

    companion object
}
