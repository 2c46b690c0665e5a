/*
 * Wizard screen that reads a phone and a command from its arguments, builds a view subcomponent
 * from them and binds the resulting view model to the inflated layout. getFormattedArgs produces
 * the argument pairs under the same keys that onCreate reads back. The order of callbacks matters:
 * onCreate fills the fields, onCreateView creates the binding, and onActivityCreated needs both
 * before it can inject the view model and attach it.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m13.requestimei

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.databinding.FragmentWizBeaconM13RequestImeiBinding
import ru.bravania.app.feature.wizard.getWizardFeatureComponent
import ru.bravania.lib.std.mvvm.of

private const val BEACON_PHONE = "phone"
private const val BEACON_CMD = "cmd"
private const val KEY_PHONE = "phone"
private const val KEY_CMD = "cmd"

internal class BeaconM13RequestImeiFragment : Fragment() {

    internal companion object {
        /**
         * Callers pass these pairs as the fragment arguments, and the keys must match the ones
         * onCreate looks up.
         */
        fun getFormattedArgs(phone: String, cmd: String): Array<Pair<String, String>> {
            return arrayOf(
                KEY_PHONE to phone,
                KEY_CMD to cmd
            )
        }
    }

    private lateinit var viewModelFactory: BeaconM13RequestImeiViewModelFactory
    private lateinit var viewModel: BeaconM13RequestImeiViewModel
    private lateinit var binding: FragmentWizBeaconM13RequestImeiBinding

    private lateinit var phone: String
    private lateinit var cmd: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key throws here at once. If the arguments bundle is null, the block is skipped
        // and phone and cmd stay uninitialized, so onActivityCreated fails when it reads them.
        arguments?.apply {
            phone = getString(KEY_PHONE)
                ?: throw IllegalStateException("$KEY_PHONE must be provided")
            cmd = getString(KEY_CMD)
                ?: throw IllegalStateException("$KEY_CMD must be provided")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_wiz_beacon_m13_request_imei, container, false
        )
        // Lets LiveData expressions in the layout observe with this fragment as lifecycle owner.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Passes the argument values into the subcomponent as named bindings, which the factory
        // receives through its constructor.
        viewModelFactory = requireActivity().getWizardFeatureComponent()
            .getBeaconM13RequestImeiViewComponentBuilder()
            .phone(phone)
            .cmd(cmd)
            .build()
            .viewModelFactory
        viewModel = viewModelFactory.of(this)[BeaconM13RequestImeiViewModel::class.java]
        binding.viewModel = viewModel
    }
}
