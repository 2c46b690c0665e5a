package ru.bravania.app.feature.device.embeddedholiday

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentEmbeddedHolidayBinding
import ru.bravania.app.getAppComponent
import ru.bravania.app.holiday.HolidayModeViewModel
import ru.bravania.app.holiday.HolidayModeViewModelFactory
import ru.bravania.lib.std.mvvm.of

/**
 * The holiday card of the main-screen widgets. A tap toggles the holiday mode; the host activity
 * then starts or stops the snow.
 */
class EmbeddedHolidayFragment : Fragment() {

    private lateinit var binding: FragmentEmbeddedHolidayBinding
    private lateinit var viewModelFactory: HolidayModeViewModelFactory
    private lateinit var viewModel: HolidayModeViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_embedded_holiday, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModelFactory = getAppComponent(requireActivity()).holidayModeViewComponent().build().holidayModeViewModelFactory
        // Scoped to the activity, which owns the same view model for the snow overlay.
        viewModel = viewModelFactory.of(requireActivity()).get(HolidayModeViewModel::class.java)
        binding.viewModel = viewModel
    }

    companion object {
        fun newInstance(): EmbeddedHolidayFragment = EmbeddedHolidayFragment()
    }
}
