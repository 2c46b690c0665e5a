/*
 * Wizard screen that shows the beacon IMEI request for a phone and command passed in its
 * arguments. onCreate reads both values and onCreateView inflates the data-binding layout.
 * onActivityCreated then builds a Dagger subcomponent from the two values, takes its view model
 * factory and binds the resulting view model to the layout. The order matters: phone and cmd are
 * lateinit, so onCreate must set them before onActivityCreated reads them.
 */
package ru.bravania.app.feature.wizard.steps.beacon.requestimei

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconRequestImeiBinding
import ru.bravania.app.feature.wizard.getWizardFeatureComponent
import ru.bravania.lib.std.mvvm.of

private const val KEY_PHONE = "phone"
private const val KEY_CMD = "cmd"
private const val BEACON_PHONE = "phone"
private const val BEACON_CMD = "cmd"

internal class BeaconRequestImeiFragment : Fragment() {

    companion object {

        /**
         * The pairs use the same keys that onCreate reads back, so both values must be supplied
         * for the fragment to start.
         */
        fun getFormattedArgs(phone: String, cmd: String): Array<Pair<String, String>> {
            return listOf(KEY_PHONE to phone, KEY_CMD to cmd).toTypedArray()
        }
    }

    private lateinit var binding: FragmentWizBeaconRequestImeiBinding
    private lateinit var phone: String
    private lateinit var cmd: String

    private lateinit var viewModelFactory: BeaconRequestImeiViewModelFactory
    private lateinit var viewModel: BeaconRequestImeiViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // A missing key fails at once with the IllegalStateException thrown by error().
            phone = getString(KEY_PHONE) ?: error("phone must be provided")
            cmd = getString(KEY_CMD) ?: error("cmd must be provided")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wiz_beacon_request_imei, container, false)
        // Makes LiveData expressions in the layout observe with this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModelFactory = requireActivity().getWizardFeatureComponent()
            .getBeaconRequestImeiViewComponentBuilder()
            .phone(phone).cmd(cmd)
            .build()
            .viewModelFactory
        viewModel = viewModelFactory.of(this).get(BeaconRequestImeiViewModel::class.java)
        binding.viewModel = viewModel
    }

}
