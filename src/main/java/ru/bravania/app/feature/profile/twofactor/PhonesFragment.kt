/*
 * Lists phone contacts in a vertical RecyclerView, and a tap selects one and asks the view model
 * to enable it. The list and adapter are set up in onViewCreated, but the view model is created
 * only later, in onActivityCreated, so onItemClick relies on that step having run.
 * updatePhonesList runs on every resume and resetData on every pause. Progress LiveData toggles
 * the shared progress dialog, and the fragment acts as its own adapter Listener.
 */
package ru.bravania.app.feature.profile.twofactor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.profile.R
import ru.bravania.app.feature.profile.databinding.FragmentPhonesBinding
import ru.bravania.app.feature.profile.getProfileFeatureComponent
import ru.bravania.app.mvvm.of

class PhonesFragment : Fragment(), Listener {
    private lateinit var viewModelFactory: PhonesViewModelFactory
    private lateinit var viewModel: PhonesViewModel
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var viewAdapter: PhoneAdapter
    private lateinit var binding: FragmentPhonesBinding

    companion object {
        fun newInstance() = PhonesFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_phones, container, false)

        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter reports taps back through this fragment's onItemClick.
        viewAdapter = PhoneAdapter(listener = this)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            // Tells RecyclerView that adapter changes never resize the list view itself.
            setHasFixedSize(true)
            // The qualifier assigns the fragment's manager; inside apply, the bare name would
            // refer to the RecyclerView's own property.
            layoutManager = this@PhonesFragment.layoutManager
            adapter = viewAdapter
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = activity!!

        viewModelFactory = activity.getProfileFeatureComponent()
            .getPhonesComponent()
            .build()
            .getViewModelFactory()

        viewModel = viewModelFactory.of(this).get(PhonesViewModel::class.java)
        binding.viewModel = viewModel

        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            // The toolbar's back arrow hands off to the activity's normal back handling.
            setNavigationOnClickListener { this@PhonesFragment.activity!!.onBackPressed() }
        }
        // True opens the progress dialog, while false or null closes it.
        viewModel.progress.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                ProgressDialogFragment.open(fragmentManager)
            } else ProgressDialogFragment.close(fragmentManager)
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs after onActivityCreated, so viewModel is set; the list reloads each time the
        // fragment returns to the foreground.
        viewModel.updatePhonesList()
    }

    override fun onPause() {
        super.onPause()
        // Paired with the reload in onResume, so every pause and resume cycle starts from fresh
        // data.
        viewModel.resetData()
    }

    //--------------------------------------------------------------
    // Listener
    override fun onItemClick(item: ItemTwoFactorPhone) {
        // The adapter marks the selection before the view model is asked to enable that contact by
        // id.
        viewAdapter.selectedItem(item)
        viewModel.enableContact(item.id)
    }
}
