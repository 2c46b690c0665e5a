/*
 * Shows the LBS information banner. It inflates layout_lbs_info through data binding and reports
 * its type as BannerType.LBS. It has no view model and no arguments, so newInstance just builds a
 * bare fragment.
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
import ru.bravania.app.feature.device.databinding.LayoutLbsInfoBinding

class LBSInfoBannerFragment : Fragment(), BannerFragment {
    private lateinit var binding: LayoutLbsInfoBinding

    override val type: BannerType
        get() = BannerType.LBS

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_lbs_info,
                container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    companion object {
        fun newInstance() = LBSInfoBannerFragment()
    }
}
