/*
 * Plays a video file on top of the current screen and removes itself on close or back.
 * showVideoViewer adds the fragment with the path in its arguments, and onCreate copies that path
 * into filePath. onActivityCreated then registers the back callback and starts playback. The close
 * button calls the activity's back press, which reaches BackPressedCallback. That callback pops
 * the back stack once and disables itself, and onDestroy detaches it from the dispatcher.
 */
package net.branera.imagesharelib

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.res.AppIdRes
import app.res.AppLayoutRes
import databinding.VideoPreviewBindingBase
import viewbinding.viewBinding

class VideoViewerFragment : Fragment() {

    private val binding: VideoPreviewBindingBase by viewBinding(AppLayoutRes.fragment_video_viewer)
    private val backPressedCallback = BackPressedCallback()

    private var filePath = ""

    /**
     * Acts only while some fragment sits in containerPreview and fragmentManager is non-null.
     * Exceptions from the pop are swallowed, and the callback still disables itself, so later back
     * presses go to other handlers.
     */
    private inner class BackPressedCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            fragmentManager?.let {
                if (null != it.findFragmentById(AppIdRes.containerPreview)) {
                    try {
                        it.popBackStackImmediate()
                    } catch (ignored: Exception) {
                        //ignored
                    }

                    this.isEnabled = false
                }
            }
        }
    }


    companion object {

        /**
         * Adds rather than replaces, so the screen below stays in place. The back stack entry lets
         * a single pop remove the viewer. The argument key must match the one read in onCreate.
         */
        fun showVideoViewer(fragmentManager: FragmentManager, containerViewId: Int, savedVideoPath: String) {

            fragmentManager.beginTransaction()
                .add(containerViewId, VideoViewerFragment()
                    .apply {
                        val args = Bundle()
                        args.putString("KEY_BUNDLE_FILE_PATH", savedVideoPath)
                        arguments = args
                    })
                .addToBackStack("video_viewer_fragment")
                .commit()
        }

        /**
         * The clicked view is unused, and the click leads to the same path as a back press.
         */
        private fun dismissOnClick(fragment: VideoViewerFragment, view: View) {
            fragment.dismiss()
        }

        /**
         * Runs from the prepared listener, so the player exists before looping is turned on.
         */
        private fun loopVideo(mediaPlayer: MediaPlayer) {
            mediaPlayer.isLooping = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the argument is missing or null, filePath stays empty and playback is skipped in
        // onActivityCreated.
        arguments?.getString("KEY_BUNDLE_FILE_PATH")?.also {
            filePath = it
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.closeButton.setOnClickListener {
            dismissOnClick(this, it)
        }
        return binding.root
    }

    override fun onDestroy() {
        backPressedCallback.remove()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Raises the container's opacity to full over 150 ms.
        binding.previewContainer.animate()
            .alpha(1F)
            .setDuration(150L)
            .start()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Registered without a lifecycle owner, so it stays in the dispatcher until it disables
        // itself or onDestroy removes it.
        activity?.onBackPressedDispatcher?.addCallback(backPressedCallback)

        // An empty path leaves the video view untouched.
        if (filePath.isNotEmpty()) {
            binding.videoView.setVideoPath(filePath)
            binding.videoView.requestFocus()
            binding.videoView.start()
            // Draws the video surface above the rest of the window.
            binding.videoView.setZOrderOnTop(true)
            binding.videoView.setOnPreparedListener { mediaPlayer ->
                loopVideo(mediaPlayer)
            }
        }
    }

    /**
     * Uses the activity's back press so the registered callback performs the removal.
     */
    private fun dismiss() {
        activity?.onBackPressed()
    }
}
