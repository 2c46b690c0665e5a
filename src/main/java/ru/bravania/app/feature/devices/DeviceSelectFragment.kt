/*
 * Shows a vertical list of devices that the user can reorder by dragging, and binds a
 * DevicesViewModel to the layout. onViewCreated builds the list: it wraps DevicesAdapter in a
 * RecyclerViewDragDropManager adapter and attaches the manager. onActivityCreated runs after
 * onViewCreated in the Android lifecycle, so dragMgr and binding already exist when it gets the
 * view model and sets the drag start mode. When the adapter reports a new order, the fragment
 * keeps that list. onDestroyView takes the wrapped adapter apart again.
 */
package ru.bravania.app.feature.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils
import kotlinx.android.synthetic.main.fragment_device_select.*
import ru.bravania.app.feature.devices.databinding.FragmentDeviceSelectBinding
import ru.bravania.app.mvvm.of
import ru.bravania.app.ui.TopMarginDecoration

private const val MARGIN_TOP_DP = 0

class DeviceSelectFragment : Fragment(), Listener {

    private lateinit var binding: FragmentDeviceSelectBinding

    private lateinit var dragMgr: RecyclerViewDragDropManager
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var viewAdapter: DevicesAdapter

    private lateinit var viewModelFactory: DevicesViewModelFactory
    private lateinit var viewModel: DevicesViewModel

    /**
     * Last list passed to onItemsOrderChanged; stays empty until the first reorder.
     */
    private var changedOrderDevices = emptyList<ItemDeviceList>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<FragmentDeviceSelectBinding>(
            inflater, R.layout.fragment_device_select, container, false
        )
            .apply {
                lifecycleOwner = this@DeviceSelectFragment
            }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        viewAdapter = DevicesAdapter(listener = this)
        dragMgr = RecyclerViewDragDropManager()

        recyclerView.addItemDecoration(
            TopMarginDecoration(context!!, MARGIN_TOP_DP)
        )
        recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = this@DeviceSelectFragment.layoutManager
            // This wrapper, not viewAdapter, is the adapter that onDestroyView later reads back
            // and releases.
            adapter = dragMgr.createWrappedAdapter(viewAdapter) // wrap for dragging
        }
        dragMgr.attachRecyclerView(recyclerView) // attach RecyclerView and RecyclerViewDragDropManager
        recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Positive dy means the content moves down, so the button hides; negative dy shows
                // it again. For example, dy=12 with the button visible hides it, dy=-5 with it
                // hidden shows it, and dy=0 changes nothing. The visibility checks avoid repeated
                // hide or show calls on every scroll event.
                if (dy > 0 && addNewDevice.visibility == VISIBLE) {
                    addNewDevice.hide()
                } else if (dy < 0 && addNewDevice.visibility != VISIBLE) {
                    addNewDevice.show()
                }
            }
        })
    }

    override fun onDestroyView() {
        // The adapter is read before it is cleared so the whole wrapper chain can still be
        // released. The list is detached first, then the manager is released, then the wrappers,
        // all before super.
        val wrappedAdapter = recyclerView.adapter
        recyclerView.adapter = null
        dragMgr.release()
        WrapperAdapterUtils.releaseAll(wrappedAdapter)
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // activity!! throws if the fragment is not attached. The factory comes from a freshly
        // built devices view component.
        val devicesComponent = activity!!.getDevicesComponent()
        viewModelFactory = devicesComponent.devicesViewComponent.build().viewModelFactory
        viewModel = viewModelFactory.of(this).get(DevicesViewModel::class.java)

        // The view model goes into the binding here rather than in onCreateView, because it is
        // only obtained just above.
        binding.apply {
            viewModel = this@DeviceSelectFragment.viewModel
        }

        toolbar.setNavigationOnClickListener { activity!!.onBackPressed() }

        dragMgr.apply {
            // A drag starts only after a long press on an item, never from a plain move.
            setInitiateOnMove(false)
            setInitiateOnLongPress(true)
        }
    }

    companion object {
        /**
         * Creates a new instance of this fragment.
         *
         * @return A new instance of fragment DeviceSelectFragment.
         */
        fun newInstance() = DeviceSelectFragment()
    }

    /**
     * Only stores the new order; nothing here saves it or sends it to the view model.
     */
    override fun onItemsOrderChanged(devices: List<ItemDeviceList>) {
        changedOrderDevices = devices
    }

    override fun onItemClick(position: Int, item: ItemDeviceList) {

    }

    override fun onItemLongClick(position: Int, item: ItemDeviceList) {

    }

}
