/*
 * Shows a help screen whose layout is bound to a HelpViewModel. The view and binding are created
 * in onCreateView. The view model comes later, in onActivityCreated, from a factory that the auth
 * feature's help subcomponent builds. It is then handed to the binding, and the toolbar is wired
 * to the navigation controller.
 */
package ru.bravania.app.feature.auth.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.bravania.app.feature.auth.R
import ru.bravania.app.feature.auth.databinding.FragmentHelpBinding
import ru.bravania.app.feature.auth.getAuthFeatureComponent
import ru.bravania.app.navigation.NavFragment
import ru.bravania.lib.std.mvvm.of

class HelpFragment : NavFragment() {

    private lateinit var binding: FragmentHelpBinding
    private lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: HelpViewModel

    private val uiScheduler: Scheduler = AndroidSchedulers.mainThread()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_help, container, false)
        // Using the view's lifecycle owner means bound LiveData stops updating once the view is
        // destroyed, even while the fragment itself stays in the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModelFactory = requireActivity().getAuthFeatureComponent()
            .helpViewComponent()
            .build()
            .viewModelFactory
        viewModel = viewModelFactory.of(this).get(HelpViewModel::class.java)
        binding.viewModel = viewModel

        val toolbar: Toolbar = binding.toolbar
        // The toolbar then shows the current destination's label and an up button that navigates
        // back through the nav controller.
        toolbar.setupWithNavController(findNavController())
    }
}
