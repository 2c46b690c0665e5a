package ru.bravania.app.feature.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.devices.agreement.UserAgreementDialogFragment
import ru.bravania.app.feature.devices.databinding.FragmentDeviceSelectBinding
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.app.ui.TopMarginDecoration
import ru.bravania.app.ui.handleFabVisibilityWhenScrolling
import ru.bravania.app.ui.setColors
import ru.bravania.app.unreadmessages.FeedbackMessagesSource
import ru.bravania.app.unreadmessages.UnreadMessagesViewModel
import ru.bravania.app.unreadmessages.UnreadMessagesViewModelFactory
import ru.bravania.app.appComponent
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.android.startActivityByUrl
import ru.bravania.lib.std.mvvm.ErrorResult
import ru.bravania.lib.std.mvvm.RequestResult
import ru.bravania.lib.std.mvvm.of

class DevicesFragment : Fragment(), Listener, UserAgreementDialogFragment.Listener {

    private lateinit var binding: FragmentDeviceSelectBinding

    private lateinit var viewAdapter: DevicesAdapter
    private lateinit var itemTouchCallback: ItemTouchCallback
    private lateinit var itemTouchHelper: ItemTouchHelper
    private lateinit var viewModelFactory: DevicesViewModelFactory
    private lateinit var viewModel: DevicesViewModel

    private lateinit var unreadMessagesViewModelFactory: UnreadMessagesViewModelFactory
    private lateinit var unreadMessagesViewModel: UnreadMessagesViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_select, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewAdapter = DevicesAdapter(this)
        itemTouchCallback = ItemTouchCallback()
        itemTouchHelper = ItemTouchHelper(itemTouchCallback)
        binding.recyclerView.apply{
            itemTouchHelper.attachToRecyclerView(this)
            addItemDecoration(TopMarginDecoration(requireContext(), 0))
            adapter = viewAdapter
        }
        viewAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                if (fromPosition == 0 || toPosition == 0) {
                    binding.recyclerView.scrollToPosition(0)
                }
            }
        })

        binding.toolbar.run {
            inflateMenu(R.menu.devices_menu)
            val profileMenuItem = menu.findItem(R.id.action_profile)
            val searchItem = menu.findItem(R.id.search_item)
            val profileView = layoutInflater.inflate(ru.bravania.app.R.layout.profile_icon_layout, view as? ViewGroup,false)
            profileMenuItem.actionView = profileView
            profileView.findViewById<ImageButton>(ru.bravania.app.R.id.profile_button).setOnClickListener {
                val context = requireActivity()
                context.appComponent.featureNavigator.navigateToAppSettings(
                    context
                )
            }
            searchItem.setOnMenuItemClickListener {
                viewModel.toggleSearchView()
                return@setOnMenuItemClickListener true
            }
        }

        val extendedFabs = listOf(binding.addNewDevice)
        binding.recyclerView.handleFabVisibilityWhenScrolling(*extendedFabs.toTypedArray())

        binding.refreshLayout.run {
            setOnRefreshListener { viewModel.onRefreshClick() }
            setColors()
        }
    }

    private fun observeUnreadNews() {
        binding.toolbar.run {
            val profileMenuItem = menu.findItem(R.id.action_profile)
            profileMenuItem.actionView?.findViewById<TextView>(ru.bravania.app.R.id.unread_news_count)?.apply {
                val liveData = unreadMessagesViewModel.unreadMsgCount
                liveData.observe(viewLifecycleOwner) {
                    // The profile icon opens the app settings, whose badges are feedback and news.
                    text = (it.feedback + it.news).toString()
                    visibility = if (it.feedback + it.news > 0) View.VISIBLE else View.INVISIBLE
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModelFactory = requireActivity().devicesComponent.devicesViewComponent.build().viewModelFactory
        viewModel = viewModelFactory.of(this).get(DevicesViewModel::class.java)
        binding.viewModel = viewModel

        unreadMessagesViewModelFactory = requireActivity().appComponent
            .unreadMessagesComponent()
            .feedbackMessagesSource(FeedbackMessagesSource.OBSERVE)
            .build()
            .viewModelFactory
        unreadMessagesViewModel = unreadMessagesViewModelFactory.of(this).get(UnreadMessagesViewModel::class.java)

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        viewModel.userAgreement.observe(viewLifecycleOwner) {
            UserAgreementDialogFragment.openAllowingStateLoss(this, it.itemDevice)
        }
        viewModel.requestResult.observe(viewLifecycleOwner){
            when(it){
                is RequestResult.Error -> {
                    showShortToast(R.string.load_devices_failed)
                }
                else -> {}
            }
        }
        viewModel.error.observe(viewLifecycleOwner){
            when (it) {
                is ErrorResult.DemoException -> showShortToast(ru.bravania.app.R.string.demo_exception)
                else -> return@observe
            }
        }
        observeUnreadNews()
        observeSearchVisible()
        observeReorderAllowed()
        observeSearchEnabled()
        observeButtonLinkClick()
    }

    private fun observeButtonLinkClick() {
        viewModel.onButtonShopLinkClick.observe(viewLifecycleOwner) {
            requireContext().startActivityByUrl(getString(ru.bravania.app.R.string.starline_store_button_url))
        }
    }

    private fun observeSearchVisible() {
        viewModel.searchVisible.observe(viewLifecycleOwner) {
            if(it == false) {
                KeyboardUtil.hideSoftKeyboard(requireActivity())
                binding.searchEdit.text?.clear()
                binding.searchEdit.clearFocus()
            }
        }
    }

    private fun observeReorderAllowed() {
        viewModel.reorderAllowed.observe(viewLifecycleOwner) {
            itemTouchCallback.dragEnabled = it!!
        }
    }

    private fun observeSearchEnabled() {
        viewModel.searchEnabled.observe(viewLifecycleOwner) {
            binding.toolbar.menu.findItem(R.id.search_item).isVisible = it!!
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.updateDevices()
    }

    override fun onItemClick(position: Int, item: ItemDeviceList) {
        viewModel.onItemClick(item)
    }

    override fun onItemsOrderChanged(devices: List<ItemDeviceList>) {
        viewModel.onItemsOrderChanged(devices)
    }

    override fun onItemLongClick(position: Int, item: ItemDeviceList) {
        if(DEBUG_AGREEMENT){
            // Проверяем возможность отображения UA по кнопке для устройства
            if (resources.getBoolean(ru.bravania.app.R.bool.user_agreement_visible)) {
                val uaUrl = if (item.uaUrl.isNotEmpty()) {
                    item.uaUrl
                } else {
                    resources.getString(ru.bravania.app.R.string.user_agreement_url)
                }
                UserAgreementDialogFragment.openAllowingStateLoss(this, item.copy(uaUrl = uaUrl))
            }
        }
    }

    override fun onAccepted(item: ItemDeviceList) {
        // Обновляем состояния
        viewModel.onRefreshClick()

        // Выполняем действие: соглашение принято, ссылка больше не нужна
        viewModel.onItemClick(item.copy(uaUrl = ""))
    }

    companion object {
        fun newInstance() = DevicesFragment()
    }

}
