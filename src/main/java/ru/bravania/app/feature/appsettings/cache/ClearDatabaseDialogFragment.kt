/*
 * Asks the user to confirm clearing the database, binding its layout to a CacheDataViewModel built
 * from the feature component for the host activity. The dialog dismisses itself with a toast when
 * onClearDatabaseEvent fires. onCreateView inflates the binding, onViewCreated hooks up cancel,
 * and onActivityCreated, coming last, gets the view model and starts observing, so both later
 * callbacks need the binding from the first. The companion open skips adding when the tag is
 * already present, and close dismisses whatever dialog holds the tag.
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
import ru.bravania.app.feature.appsettings.databinding.DialogClearDatabaseFragmentBinding
import ru.bravania.app.feature.appsettings.getAppsettingsFeatureComponent
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

private const val TAG = "ClearDatabaseDialogFragment"

class ClearDatabaseDialogFragment : DialogFragment() {
    private lateinit var binding: DialogClearDatabaseFragmentBinding
    private lateinit var viewModel: CacheDataViewModel

    private lateinit var viewModelFactory: CacheDataViewModelFactory

    override fun onCreateView(@NonNull inflater: LayoutInflater, @Nullable container: ViewGroup?,
                              @Nullable savedInstanceState: Bundle?): View {
        // Throws through !! when the fragment has no dialog, so it must be shown as one rather
        // than embedded.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //прозрачный фон
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_clear_database_fragment, container, false)
        // The fragment itself is the binding's lifecycle owner, so bound LiveData updates the
        // layout while the fragment lives.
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

        // Tied to viewLifecycleOwner so the observer is dropped with the view; on each event it
        // shows the completion toast and dismisses.
        viewModel.onClearDatabaseEvent.observe(viewLifecycleOwner, Observer {
            SLog.w(TAG, "onClearDatabaseEvent")

            showShortToast(R.string.database_clear_complete)
            dismiss()
        })
    }

    override fun onViewCreated(@NonNull view: View, @Nullable savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cancel just closes the dialog; the view model is not called.
        binding.cancel.setOnClickListener { dismiss() }
    }

    companion object {
        fun newInstance() = ClearDatabaseDialogFragment()

        @JvmStatic
        fun open(fm: FragmentManager?) = open(fm, TAG)

        /**
         * Returns null for a null manager. The tag lookup keeps repeated calls from stacking
         * dialogs. commitAllowingStateLoss avoids failing after state is saved, at the cost that
         * the add may be lost.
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
            // A fragment found under the tag is dismissed only if it is a DialogFragment.
            findFragmentByTag(tag)?.let {
                SLog.v(TAG, "[close] tag: %s", tag)
                (it as? DialogFragment)?.dismissAllowingStateLoss()
            }
        }
    }
}
