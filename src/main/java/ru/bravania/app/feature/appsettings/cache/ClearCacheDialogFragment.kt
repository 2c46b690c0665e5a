/*
 * Shows a confirmation dialog whose layout is bound to a CacheDataViewModel obtained through the
 * feature component with the host activity, and closes itself with a toast once that view model's
 * onClearCacheEvent fires. The binding is created in onCreateView, the cancel listener is attached
 * in onViewCreated, and the view model is wired in onActivityCreated, which runs after both. Every
 * later step therefore relies on binding already being set. The companion's open and close find
 * the dialog by tag, so open adds at most one copy per tag.
 */
package ru.bravania.app.feature.appsettings.cache

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import ru.bravania.app.feature.appsettings.R
import ru.bravania.app.feature.appsettings.databinding.DialogClearCacheFragmentBinding
import ru.bravania.app.feature.appsettings.getAppsettingsFeatureComponent
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

private const val TAG = "ClearCacheDialogFragment"

class ClearCacheDialogFragment : DialogFragment() {
    private lateinit var binding: DialogClearCacheFragmentBinding
    private lateinit var viewModel: CacheDataViewModel

    private lateinit var viewModelFactory: CacheDataViewModelFactory

    override fun onCreateView(@NonNull inflater: LayoutInflater, @Nullable container: ViewGroup?,
                              @Nullable savedInstanceState: Bundle?): View {
        // Requires the fragment to be shown as a dialog; if there is no dialog, the !! throws.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //прозрачный фон
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_clear_cache_fragment, container, false)
        // Lets LiveData expressions in the layout refresh while this fragment is alive.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModelFactory = getAppsettingsFeatureComponent(requireActivity())
            .cacheDataViewComponent
            .build()
            .viewModelFactory

        viewModel = viewModelFactory.of(requireActivity())
            .get(CacheDataViewModel::class.java)

        binding.viewModel = viewModel

        // Observed with the view's lifecycle, so the callback stops when the dialog's view is
        // destroyed; each event shows the toast and then dismisses.
        viewModel.onClearCacheEvent.observe(viewLifecycleOwner, Observer {
            SLog.w(TAG, "onClearCacheEvent")

            showShortToast(R.string.cache_clear_complete)
            dismiss()
        })
    }

    override fun onViewCreated(@NonNull view: View, @Nullable savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cancel only dismisses the dialog and sends nothing to the view model.
        binding.cancel.setOnClickListener { dismiss() }
    }

    companion object {
        fun newInstance() = ClearCacheDialogFragment()

        @JvmStatic
        fun open(fm: FragmentManager?) = open(fm, TAG)

        /**
         * A null manager returns null and does nothing, and an existing fragment under the tag
         * blocks a second add. commitAllowingStateLoss permits calling after state is saved, but
         * the add may then not be restored.
         */
        fun open(fm: FragmentManager?, tag: String = TAG): Unit? = fm?.let {
            if (it.findFragmentByTag(tag) == null) {
                SLog.v(TAG, "[open] tag: %s", tag)
                fm.beginTransaction()
                        .add(newInstance(), tag)
                        .commitAllowingStateLoss()
            }
        }

        @JvmStatic
        fun close(fm: FragmentManager?) = close(fm, TAG)

        fun close(fm: FragmentManager?, tag: String = TAG): Unit? = fm?.run {
            // Only a found fragment that is a DialogFragment is dismissed; any other fragment
            // under the tag is left in place.
            findFragmentByTag(tag)?.let {
                SLog.v(TAG, "[close] tag: %s", tag)
                (it as? DialogFragment)?.dismissAllowingStateLoss()
            }
        }
    }
}
