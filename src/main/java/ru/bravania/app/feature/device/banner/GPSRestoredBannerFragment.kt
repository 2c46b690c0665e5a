/*
 * Shows the GPS-restored banner by inflating its data-bound layout. It has no view model and
 * reports GPS_RESTORED, so the duplicate check in showBannerFragment can recognise it.
 */
package ru.bravania.app.feature.device.banner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.banner.model.BannerType
import ru.bravania.app.feature.device.databinding.LayoutGpsRestoredBinding

class GPSRestoredBannerFragment : Fragment(), BannerFragment {
    private lateinit var binding: LayoutGpsRestoredBinding

    override val type: BannerType
        get() = BannerType.GPS_RESTORED

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The parent is not attached here, because the fragment manager adds the returned view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_gps_restored,
                container, false)
        // Lets LiveData bound in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    companion object {
        fun newInstance() = GPSRestoredBannerFragment()
    }
}
