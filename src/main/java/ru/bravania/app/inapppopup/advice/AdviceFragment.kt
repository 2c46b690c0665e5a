/*
 * Fragment that shows the advice popup and removes itself when its view model signals close.
 * showIfNecessary acts only for a launch source with a defined container. It removes any fragment
 * already under the same tag, adds a new one to that container, and returns the commit result;
 * other sources get null. After inflation, onActivityCreated gets the view model through the
 * in-app popup component, binds it and observes onClose, which triggers removeFragment. Every
 * transaction uses commitAllowingStateLoss, so it can still run after the activity state has been
 * saved.
 */
package ru.bravania.app.inapppopup.advice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import ru.bravania.app.R
import ru.bravania.app.databinding.FragmentAdviceBinding
import ru.bravania.app.getAppComponent
import ru.bravania.app.inapppopup.model.FragmentLaunchContainerDefined
import ru.bravania.app.inapppopup.model.FragmentLaunchSource
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

class AdviceFragment : Fragment() {

    private lateinit var binding: FragmentAdviceBinding
    private lateinit var viewModelFactory: AdviceViewModelFactory
    private lateinit var viewModel: AdviceViewModel

    companion object {
        fun showIfNecessary(launchSource: FragmentLaunchSource): Int? {
            if (launchSource is FragmentLaunchContainerDefined) {
                val fragmentManager = launchSource.fm
                SLog.v(TAG, "[showIfNecessary] tag: %s", TAG)
                // Removing an existing fragment first means the new one replaces it instead of
                // stacking a second popup under the same tag.
                val existent = fragmentManager.findFragmentByTag(TAG)
                if (existent != null) {
                    SLog.v(TAG, "[showIfNecessary] fragment already exists: %s", existent)
                    fragmentManager.beginTransaction().remove(existent).commitAllowingStateLoss()
                }
                val newFragment = newInstance()
                SLog.v(TAG, "[showIfNecessary] new fragment: %s", newFragment.toString())
                // No back stack entry is requested, so the returned commit identifier is negative.
                return fragmentManager.beginTransaction()
                    .add(launchSource.containerId, newFragment, TAG)
                    .commitAllowingStateLoss()
            } else {
                return null
            }
        }

        private fun newInstance(): AdviceFragment {
            return AdviceFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_advice, container, false)
        // Lets LiveData bound in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModelFactory = requireActivity().getAppComponent().inAppPopupComponent().build().adviceViewModelFactory
        // The provider is scoped to the activity, so fragments of the same activity share one
        // AdviceViewModel.
        viewModel = viewModelFactory.of(requireActivity()).get(AdviceViewModel::class.java)
        binding.viewModel = viewModel
        // Observing with the view lifecycle drops the observer when the view is destroyed.
        viewModel.onClose.observe(viewLifecycleOwner, Observer {
            removeFragment()
        })
    }

    /**
     * parentFragmentManager throws IllegalStateException when the fragment is not attached, so
     * removal happens only while isAdded is true.
     */
    private fun removeFragment() {
        when {
            isAdded -> {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                SLog.v(TAG, "[removeFragment] removing advice fragment")
            }
            !isAdded -> SLog.w(TAG, "[removeFragment] fragment not attached to a fragment manager")
        }
    }
}

private const val TAG = "AdviceFragment"
