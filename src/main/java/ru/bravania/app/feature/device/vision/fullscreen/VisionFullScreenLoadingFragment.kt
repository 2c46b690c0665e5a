/*
 * Placeholder pager page that shows a loading layout and has no arguments or state of its own.
 */
package ru.bravania.app.feature.device.vision.fullscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentVisionFullscreenLoadingBinding

internal class VisionFullScreenLoadingFragment : Fragment(), VisionFullScreenPageFragment {
    private lateinit var binding: FragmentVisionFullscreenLoadingBinding

    companion object {
        /**
         * Takes no arguments, unlike the photo page.
         */
        fun newInstance() = VisionFullScreenLoadingFragment()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_vision_fullscreen_loading, container, false)
        // Lets bindings in the loading layout observe LiveData with this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Never consumes back, so the host fragment navigates up.
     */
    override fun onBackPressed(): Boolean = false
}
