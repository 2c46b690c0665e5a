/*
 * Shows the beacon IMEI request step of the wizard. The phone and command arrive as fragment
 * arguments and are read in onCreate. onCreateView inflates the data-binding layout.
 * onActivityCreated then feeds both strings into a Dagger subcomponent, gets the view-model from
 * its factory and attaches it to the binding. This order matters: the lateinit fields and binding
 * must be set before onActivityCreated uses them.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m15m17.requestimei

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

class BeaconRequestImeiFragment : Fragment() {

    private lateinit var viewModel: BeaconRequestImeiViewModel

    private lateinit var binding: FragmentWizBeaconRequestImeiBinding

    private lateinit var viewModelFactory: BeaconRequestImeiViewModelFactory

    private lateinit var phone: String

    private lateinit var cmd: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // A missing key fails fast with IllegalStateException from error().
            phone = getString(BEACON_PHONE) ?: error("phone must be provided")
            cmd = getString(BEACON_CMD) ?: error("cmd must be provided")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wiz_beacon_request_imei, container, false)
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val component = requireActivity()
                .getWizardFeatureComponent()
                .getBeaconRequestImeiViewComponentBuilder()
                .phone(phone)
                .cmd(cmd)
                .build()
        viewModelFactory = component.viewModelFactory
        viewModel = viewModelFactory.of(this).get(BeaconRequestImeiViewModel::class.java)
        // The layout renders nothing from the view-model until this assignment.
        binding.viewModel = viewModel
    }

    companion object {

        /**
         * Builds argument pairs under the same keys onCreate reads, so callers stay in step with
         * the parsing.
         */
        fun getFormattedArgs(phone: String, cmd: String): Array<Pair<String, String>> {
            return arrayOf(
                    Pair(BEACON_PHONE, phone),
                    Pair(BEACON_CMD, cmd)
            )
        }
    }
}

private const val BEACON_PHONE = "phone"

private const val BEACON_CMD = "cmd"

private const val KEY_PHONE = "phone"

private const val KEY_CMD = "cmd"
