/*
 * Shows the device's electric statuses as an embedded block by binding a data-binding layout to
 * two view models. onCreateView inflates the layout and ties the binding to the view lifecycle.
 * onActivityCreated then gets both factories from the device feature component, obtains both view
 * models scoped to the activity, and hands them to the binding. It then starts watching the screen
 * configuration. That configuration decides whether the wrapper gets top padding, which happens
 * only when this block is the first module of a scrollable screen.
 */
package ru.bravania.app.feature.device.embeddedelectricstatuses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.device.DeviceFeatureViewModel
import ru.bravania.app.feature.device.DeviceFeatureViewModelFactory
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.ScreenConfig
import ru.bravania.app.feature.device.ScreenConfigScrollable
import ru.bravania.app.feature.device.databinding.FragmentEmbeddedElectricStatusesBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.widgetavailabilitymanager.ItemMainScreenWidgetType
import ru.bravania.lib.std.android.dpToPx
import ru.bravania.lib.std.mvvm.of

/**
 * Внедренный инфо-блок с информацией об электрических статусах устройства, расположенный преимущественно на главном экране.
 */
class EmbeddedElectricStatusesFragment : Fragment() {
	companion object {
		fun newInstance() = EmbeddedElectricStatusesFragment()
	}

	private lateinit var binding: FragmentEmbeddedElectricStatusesBinding
	private lateinit var featureViewModelFactory: DeviceFeatureViewModelFactory
	private lateinit var viewModelFactory: EmbeddedElectricStatusesViewModelFactory
	private lateinit var featureViewModel: DeviceFeatureViewModel
	private lateinit var viewModel: EmbeddedElectricStatusesViewModel

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		binding =
			DataBindingUtil.inflate(inflater, R.layout.fragment_embedded_electric_statuses, container, false)
		// Lets LiveData expressions in the layout refresh while the view lifecycle is active, and
		// stop when it ends.
		binding.lifecycleOwner = viewLifecycleOwner
		return binding.root
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		featureViewModelFactory =
			(requireActivity().getDeviceFeatureComponent().viewModelFactory)
		// A new subcomponent is built on every call, but the provider only uses its factory when
		// the activity has no such view model yet.
		viewModelFactory = requireActivity()
			.getDeviceFeatureComponent()
			.embeddedElectricStatusesComponent
			.build()
			.viewModelFactory
		// Keyed to the activity, so the same view model instance survives this fragment being
		// recreated.
		viewModel = viewModelFactory.of(requireActivity()).get(EmbeddedElectricStatusesViewModel::class.java)
		featureViewModel =
			featureViewModelFactory.of(requireActivity()).get(DeviceFeatureViewModel::class.java)
		binding.viewModel = viewModel
		binding.featureViewModel = featureViewModel

		observeMainScreenConfig()
	}

	/** Подписывается на конфигурацию главного экрана и определяет следует ли добавить отступ сверху или нет. */
	private fun observeMainScreenConfig() {
		// Runs on every config emission, and non-topmost cases set the top padding back to zero,
		// so an earlier top padding does not linger.
		featureViewModel.screenConfig.observe(viewLifecycleOwner) { config ->
			val paddingTop = if (config.isTopmostWidget()) {
				resources.dpToPx(CMD_BUTTONS_PADDING_TOP_DP).toInt()
			} else {
				ZERO_PADDING
			}
			binding.wrapper.setPadding(ZERO_PADDING, paddingTop, ZERO_PADDING, ZERO_PADDING)
		}
	}

	/** Является ли виджет электрических статусов самым верхним на экране. */
	private fun ScreenConfig.isTopmostWidget(): Boolean {
		// Returns false for any non-scrollable config, and also for an empty module list, because
		// firstOrNull then yields null.
		return (this is ScreenConfigScrollable)
			&& (modules.firstOrNull() == ItemMainScreenWidgetType.ELECTRIC_STATUS)
	}
}

// region Defaults

private const val ZERO_PADDING = 0

private const val CMD_BUTTONS_PADDING_TOP_DP = 56f

// endregion
