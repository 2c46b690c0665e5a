/*
 * Shows a list of technical support phone contacts and opens the call app for the one tapped.
 * onCreateView inflates the data-bound layout. onViewCreated attaches the adapter and the margin
 * and divider decorations. onActivityCreated runs after both, gets the view model through the auth
 * feature component, and binds it and the toolbar back action. The adapter calls onItemClick,
 * which reads the item's phone string resource and starts a call, showing a message if that fails.
 */
package ru.bravania.app.feature.auth.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ru.bravania.app.feature.auth.R
import ru.bravania.app.feature.auth.databinding.FragmentTechnicalSupportBinding
import ru.bravania.app.feature.auth.getAuthFeatureComponent
import ru.bravania.app.feature.auth.support.model.ItemTechnicalSupport
import ru.bravania.app.feature.auth.support.ui.Listener
import ru.bravania.app.feature.auth.support.ui.TechnicalSupportAdapter
import ru.bravania.app.ui.BottomMarginDecoration
import ru.bravania.app.ui.DividerDecoration
import ru.bravania.app.ui.TopMarginDecoration
import ru.bravania.app.util.defaultActivityNotFoundMessage
import ru.bravania.lib.std.android.getThemeColor
import ru.bravania.lib.std.android.openCallApp
import ru.bravania.lib.std.mvvm.of

class TechnicalSupportFragment : Fragment(), Listener {

    private lateinit var binding: FragmentTechnicalSupportBinding
    private lateinit var viewModel: TechnicalSupportViewModel
    private lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var adapter: TechnicalSupportAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_technical_support,
            container,
            false
        )
        // LiveData used in layout expressions only updates the views when the binding has a
        // lifecycle owner.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = requireActivity()
        // A new view component is built on each call, and only its view-model factory is kept.
        viewModelFactory = activity.getAuthFeatureComponent().technicalSupportViewComponent
            .build()
            .viewModelFactory
        viewModel = viewModelFactory.of(this).get(TechnicalSupportViewModel::class.java)

        // This is safe because onCreateView has already assigned binding before onActivityCreated
        // runs.
        binding.viewModel = viewModel

        binding.toolbar.setNavigationOnClickListener {
            // The toolbar arrow goes through the back dispatcher, so any registered back callbacks
            // run just as they do for system back.
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment is passed as the adapter's Listener, so item taps come back to onItemClick.
        adapter = TechnicalSupportAdapter(this)
        binding.recyclerView.adapter = adapter

        val context = requireContext()
        binding.recyclerView.addItemDecoration(TopMarginDecoration(context, TOP_MARGIN_DP))
        binding.recyclerView.addItemDecoration(BottomMarginDecoration(context, BOTTOM_MARGIN_DP))
        binding.recyclerView.addItemDecoration(
            DividerDecoration(
                context = context,
                startMargin = START_MARGIN_DP,
                color = context.getThemeColor(ru.bravania.app.R.attr.dividerColor)
            )
        )
    }

    private fun openPhoneCall(phone: String) {
        val context = requireContext()
        // openCallApp returns a Result, and a failure is shown to the user as a message instead of
        // being thrown.
        context.openCallApp(phone, false).onFailure {
            context.defaultActivityNotFoundMessage(it)
        }
    }

    override fun onItemClick(item: ItemTechnicalSupport) {
        // phoneId is a string resource id, so the number is read from resources at tap time.
        val phone = getString(item.phoneId)
        openPhoneCall(phone)
    }
}

private const val BOTTOM_MARGIN_DP = 16

/**
 * This is a Float, unlike the two Int margins, because DividerDecoration takes its start margin in
 * that form.
 */
private const val START_MARGIN_DP = 56f

private const val TOP_MARGIN_DP = 16
