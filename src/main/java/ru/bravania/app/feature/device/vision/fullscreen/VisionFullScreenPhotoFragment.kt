/*
 * Full-screen photo page that reads a URL from its arguments and shows it in a zoomable image view
 * limited to between 1x and 3x. Back first undoes any zoom and only then lets the host navigate.
 */
package ru.bravania.app.feature.device.vision.fullscreen

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentVisionFullscreenPhotoBinding

private const val MIN_SCALE = 1f
private const val MAX_SCALE = 3f

internal class VisionFullScreenPhotoFragment : Fragment(), VisionFullScreenPageFragment {

    companion object {
        /**
         * Keeps the URL in the fragment arguments, so it is restored when the fragment is
         * recreated.
         */
        fun newInstance(url: String) = VisionFullScreenPhotoFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_URL, url)
            }
        }
    }

    private lateinit var url: String
    private lateinit var binding: FragmentVisionFullscreenPhotoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails immediately when the fragment is created without the URL argument.
        url = arguments?.getString(KEY_URL) ?: throw IllegalStateException("url must be provided")
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_vision_fullscreen_photo, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.imageView) {
            minimumScale = MIN_SCALE
            maximumScale = MAX_SCALE
            // The URL string is parsed into a Uri for the image view.
            setPhotoUri(Uri.parse(url))
        }
    }

    override fun onBackPressed(): Boolean =
            with(binding.imageView) {
                // At the minimum scale back is not consumed. When zoomed in, the photo resets to
                // 1x and the press is consumed. Example: at 2.5x the first back resets the zoom
                // and the second leaves the screen.
                if (scale == MIN_SCALE) {
                    false
                } else {
                    setScale(MIN_SCALE)
                    true
                }
            }
}
