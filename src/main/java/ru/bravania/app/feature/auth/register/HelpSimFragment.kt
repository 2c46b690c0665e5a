/*
 * Lists support phone lines that the user can tap to start a call. Click handlers are attached in
 * onViewCreated. The view model and its UiConfig arrive later, in onActivityCreated. So the config
 * decides which regional rows are visible, but every row gets a listener whatever the config says.
 * Tapping a row takes the text of its paired number view and passes it to the call app. A failure
 * result is reported through a shared message helper.
 */
package ru.bravania.app.feature.auth.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import ru.bravania.app.feature.auth.R
import ru.bravania.app.feature.auth.databinding.FragmentHelpSimBinding
import ru.bravania.app.feature.auth.getAuthFeatureComponent
import ru.bravania.app.navigation.NavFragment
import ru.bravania.app.util.defaultActivityNotFoundMessage
import ru.bravania.lib.std.android.openCallApp
import ru.bravania.lib.std.mvvm.of

class HelpSimFragment : NavFragment() {

    private lateinit var binding: FragmentHelpSimBinding
    private lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: HelpSimViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_help_sim, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModelFactory = requireActivity().getAuthFeatureComponent()
            .helpSimViewComponent()
            .build()
            .getViewModelFactory()
        // The factory comes from a subcomponent built fresh on each call, so a new view-scoped
        // graph is created whenever the activity is created again.
        viewModel = viewModelFactory.of(this).get(HelpSimViewModel::class.java)
        binding.viewModel = viewModel

        val toolbar: Toolbar = binding.toolbar
        toolbar.setupWithNavController(findNavController())

        // Observing with the view's lifecycle owner gives each new view its own observer. LiveData
        // delivers the value already stored, so visibility is applied as soon as the view starts.
        viewModel.config.observe(viewLifecycleOwner, { uiConfig ->
            binding.moscowSupportLayout.visibility = if (uiConfig.moscowSupportVisible) View.VISIBLE else View.GONE
            binding.kzSupportLayout.visibility = if (uiConfig.kzSupportVisible) View.VISIBLE else View.GONE
            binding.ukrSupportLayout.visibility = if (uiConfig.uaSupportVisible) View.VISIBLE else View.GONE
            binding.bySupportLayout.visibility = if (uiConfig.bySupportVisible) View.VISIBLE else View.GONE
            binding.kgSupportLayout.visibility = if (uiConfig.kgSupportVisible) View.VISIBLE else View.GONE
            binding.gerSupportLayout.visibility = if (uiConfig.gerSupportVisible) View.VISIBLE else View.GONE
            binding.grSupportLayout.visibility = if (uiConfig.grSupportVisible) View.VISIBLE else View.GONE
            binding.esSupportLayout.visibility = if (uiConfig.esSupportVisible) View.VISIBLE else View.GONE
            binding.itSupportLayout.visibility = if (uiConfig.itSupportVisible) View.VISIBLE else View.GONE
            binding.plSupportLayout.visibility = if (uiConfig.plSupportVisible) View.VISIBLE else View.GONE
            binding.roSupportLayout.visibility = if (uiConfig.roSupportVisible) View.VISIBLE else View.GONE
            binding.estSupportLayout.visibility = if (uiConfig.estSupportVisible) View.VISIBLE else View.GONE
            binding.azSupportLayout.visibility = if (uiConfig.azSupportVisible) View.VISIBLE else View.GONE
            binding.uzSupportLayout.visibility = if (uiConfig.uzSupportVisible) View.VISIBLE else View.GONE
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs before onActivityCreated, so it needs only the binding, not the view model.
        // Each listener reads its number view when clicked, so whatever text that view shows at
        // tap time is what gets dialled.
        binding.apply {
            rusSupportLayout.setOnClickListener { openPhoneCall(rusNumber) }
            moscowSupportLayout.setOnClickListener { openPhoneCall(moscowNumber) }
            kzSupportLayout.setOnClickListener { openPhoneCall(kzNumber) }
            ukrSupportLayout.setOnClickListener { openPhoneCall(ukrNumber) }
            bySupportLayout.setOnClickListener { openPhoneCall(byNumber) }
            kgSupportLayout.setOnClickListener { openPhoneCall(kgNumber) }
            gerSupportLayout.setOnClickListener { openPhoneCall(gerNumber) }
            grSupportLayout.setOnClickListener { openPhoneCall(grNumber) }
            esSupportLayout.setOnClickListener { openPhoneCall(esNumber) }
            itSupportLayout.setOnClickListener { openPhoneCall(itNumber) }
            plSupportLayout.setOnClickListener { openPhoneCall(plNumber) }
            roSupportLayout.setOnClickListener { openPhoneCall(roNumber) }
            estSupportLayout.setOnClickListener { openPhoneCall(estNumber) }
            azSupportLayout.setOnClickListener { openPhoneCall(azNumber) }
            uzSupportLayout.setOnClickListener { openPhoneCall(uzNumber) }
        }
    }

    /**
     * The number comes from the view's displayed text, not from a separate field, so the layout is
     * the single source of what is dialled. A success result needs no further handling. Only an
     * exception held in the result triggers defaultActivityNotFoundMessage.
     */
    private fun openPhoneCall(textView: TextView) {
        val context = requireContext()
        val callIntentResult = context.openCallApp(textView.text.toString(), false)
        callIntentResult.exceptionOrNull()?.let { context.defaultActivityNotFoundMessage(it) }
    }
}
