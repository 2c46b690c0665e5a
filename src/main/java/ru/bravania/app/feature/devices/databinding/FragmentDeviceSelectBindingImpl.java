/*
 * Binds a DevicesViewModel to the device selection screen. Five LiveData properties of the model
 * feed view visibility and the binding adapters of the list, the refresh layout and the motion
 * layout. Three click listeners and a text watcher send user actions back to the model. Each
 * source owns one bit of mDirtyFlags: devices 0x1, shop link 0x2, selection 0x4, progress 0x8,
 * search 0x10, the model reference 0x20 and full invalidation 0x40. onFieldChange and setViewModel
 * set bits and request a rebind; executeBindings takes and clears the bits under the lock, then
 * updates only the views whose mask overlaps them. An included shop link button binding is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package ru.bravania.app.feature.devices.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.devices.R;

/**
 * Implements the OnClickListener Listener so that each of the three click listeners reports back
 * to _internalCallbackOnClick with its own source id.
 */
public class FragmentDeviceSelectBindingImpl extends FragmentDeviceSelectBinding implements ru.bravania.app.feature.devices.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen binding slots in all. Slot 4, the LinearLayout, hosts the item_shop_link_button
        // include, and that include's binding is placed in slot 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(4, 
            new String[] {"item_shop_link_button"},
            new int[] {11},
            new int[] {R.layout.item_shop_link_button});
        // Views that carry an id but no binding expression take the last two slots, so mapBindings
        // can still hand them to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.searchLayout, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Binding of the included shop link button layout. Its root receives the shop link click
     * listener and visibility from this binding, and its own pending work runs at the end of
     * executeBindings.
     */
    @NonNull
    private final ru.bravania.app.feature.devices.databinding.ItemShopLinkButtonBinding mboundView41;
    /**
     * Text view handed, together with the current devices value, to setNoDevicesVisibility.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * View whose visibility and clickability both follow deviceSelected.
     */
    @NonNull
    private final android.view.View mboundView9;
    // variables
    private OnTextChangedImpl mViewModelOnSearchEditAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Source ids carried by the listeners: 1 for the shop link button root, 2 for retry and 3 for
     * addNewDevice. _internalCallbackOnClick maps each id to a view model call.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    // fields
    private long mDirtyFlags =  -1L;
    // methods
    public FragmentDeviceSelectBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the inflated tree and fills a 14-element array using the layout tags
        // and the id table above. The private constructor then takes each view out of that array
        // by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable fields. It matches slots 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            );
        // Once a view is captured, the layout tag that mapBindings relied on to find it is
        // cleared.
        this.addNewDevice.setTag(null);
        this.coordinator.setTag(null);
        this.loadingFailedLayout.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (ru.bravania.app.feature.devices.databinding.ItemShopLinkButtonBinding) bindings[11];
        // Registering the include as a contained binding makes its rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView41);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.motionLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.retry.setTag(null);
        this.searchEdit.setTag(null);
        // Associates this binding with the root view, so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback2 = new ru.bravania.app.feature.devices.generated.callback.OnClickListener(this, 2);
        mCallback3 = new ru.bravania.app.feature.devices.generated.callback.OnClickListener(this, 3);
        mCallback1 = new ru.bravania.app.feature.devices.generated.callback.OnClickListener(this, 1);
        // Must run last: it calls mboundView41.invalidateAll and schedules the first pass, which
        // installs the listeners created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0x40. Every mask tested in executeBindings includes 0x40, so a full pass
        // refreshes all views, and it is the only pass that installs the click listeners.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated as well, so the next pass rebinds it too.
        mboundView41.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1, so a new binding reports pending work until its first pass
            // has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding also counts as pending here.
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable id is accepted. Any other id returns false, so the caller
        // knows the variable is not part of this layout.
        if (8126465 == variableId) {
            setViewModel((ru.bravania.app.feature.devices.DevicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.devices.DevicesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 overlaps every mask except the listener-only 0x40 test. Replacing the model
            // therefore rereads all five LiveData and rewires the text watcher, but leaves the
            // click listeners alone.
            mDirtyFlags |= 0x20L;
        }
        // Observers of this binding's view model property are told before the rebind is requested,
        // using the same id that setVariable accepts.
        notifyPropertyChanged(8126465);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to the included binding so that it runs on the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        // set the new owner to each bound viewDataBinding field
        mboundView41.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 devices, 1 shop link
        // availability, 2 device selection, 3 progress, 4 search visibility. A true result tells
        // the caller that a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDevices((androidx.lifecycle.LiveData<ru.bravania.app.feature.devices.model.ItemDevices>) object, fieldId);
            case 1 :
                return onChangeViewModelButtonShopLinkAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelDeviceSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelInProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSearchVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDevices(androidx.lifecycle.LiveData<ru.bravania.app.feature.devices.model.ItemDevices> ViewModelDevices, int fieldId) {
        // Only a change reported with fieldId 0 marks the bit. For example, a new devices value
        // sets 0x1, and the next pass touches only the views under mask 0x61.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonShopLinkAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelButtonShopLinkAvailable, int fieldId) {
        // Sets 0x2, which only the shop link visibility blocks test.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDeviceSelected, int fieldId) {
        // Sets 0x4; in the next pass, mboundView9 is the only view of this binding that gets
        // updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInProgress, int fieldId) {
        // Sets 0x8; in the next pass, setRefreshing is the only view update this binding makes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSearchVisible, int fieldId) {
        // Sets 0x10; in the next pass, setHolderState is the only view update this binding makes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives while the views
        // are being updated then sets a fresh bit and schedules another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every block sees the same instance even if
        // mViewModel is replaced during the pass.
        ru.bravania.app.feature.devices.DevicesViewModel viewModel = mViewModel;
        int viewModelDevicesProgressGoneViewModelEmptyMessageError = 0;
        ru.bravania.app.feature.devices.model.ItemDevices viewModelDevicesValue = null;
        int viewModelButtonShopLinkAvailableViewGoneViewVisible = 0;
        boolean viewModelDeviceSelectedValue = false;
        int viewModelDeviceSelectedViewVisibleViewGone = 0;
        boolean viewModelInProgressValue = false;
        OnTextChangedImpl viewModelOnSearchEditAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        boolean viewModelSearchVisibleValue = false;

        // 0x7f is the union of all seven bits, so nothing is read from the model when no bit is
        // set.
        if ((dirtyFlags & 0x7fL) != 0) {


                // Mask 0x61 covers the devices LiveData, the model reference and full
                // invalidation.
                if ((dirtyFlags & 0x61L) != 0) {

                        // read viewModel.devices
                        viewModelDevicesValue = null;

                        androidx.lifecycle.LiveData<ru.bravania.app.feature.devices.model.ItemDevices> viewModelDevices = null;
                        if (viewModel != null) {
                            // read viewModel.devices
                            viewModelDevices = viewModel.getDevices();
                        }

                        // Slot 0 is pointed at the current devices LiveData, so a replaced model
                        // stops feeding changes from its old one. With a null model the slot gets
                        // null.
                        updateLiveDataRegistration(0, viewModelDevices);


                        // A null LiveData or an unset value leaves viewModelDevicesValue null.
                        // Null is not an ItemDevicesFailed, so loadingFailedLayout is GONE in that
                        // case and is VISIBLE only for a failed result.
                        if (viewModelDevices != null) {
                            // read viewModel.devices.getValue()
                            viewModelDevicesValue = viewModelDevices.getValue();
                        }

                            // read viewModel.devices.getValue() instanceof ItemDevicesFailed
                            boolean viewModelDevicesGetValueItemDevicesFailed = (viewModelDevicesValue) instanceof ru.bravania.app.feature.devices.model.ItemDevicesFailed;
                        if((dirtyFlags & 0x61L) != 0) {
                            if(viewModelDevicesGetValueItemDevicesFailed) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }


                        // read viewModel.devices.getValue() instanceof ItemDevicesFailed ? View.VISIBLE : View.GONE
                        viewModelDevicesProgressGoneViewModelEmptyMessageError = ((viewModelDevicesGetValueItemDevicesFailed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The search text watcher depends only on the model reference, so only bits 0x20
                // and 0x40 make it be read again.
                if ((dirtyFlags & 0x60L) != 0) {

                        if (viewModel != null) {
                            // read (viewModel::onSearchEdit)
                            viewModelOnSearchEditAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = mViewModelOnSearchEditAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
                            // A single OnTextChangedImpl is created on first use and reused across
                            // passes; setValue points it at the current model.
                            if (viewModelOnSearchEditAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                                viewModelOnSearchEditAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl();
                                mViewModelOnSearchEditAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = viewModelOnSearchEditAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
                            }
                            viewModelOnSearchEditAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = viewModelOnSearchEditAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(viewModel);
                        }
                }
                // Mask 0x62 covers shop link availability, the model reference and full
                // invalidation.
                if ((dirtyFlags & 0x62L) != 0) {

                        // read viewModel.buttonShopLinkAvailable
                        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelButtonShopLinkAvailable = null;
                        if (viewModel != null) {
                            // read viewModel.buttonShopLinkAvailable
                            viewModelButtonShopLinkAvailable = viewModel.getButtonShopLinkAvailable();
                        }

                        updateLiveDataRegistration(1, viewModelButtonShopLinkAvailable);


                        // safeUnbox turns a null Boolean into false, so the shop link button stays
                        // GONE until the LiveData holds true.
                        java.lang.Boolean viewModelButtonShopLinkAvailableGetValue = null;
                        if (viewModelButtonShopLinkAvailable != null) {
                            // read viewModel.buttonShopLinkAvailable.getValue()
                            viewModelButtonShopLinkAvailableGetValue = viewModelButtonShopLinkAvailable.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.buttonShopLinkAvailable.getValue())
                        boolean viewModelButtonShopLinkAvailableJavaLangObjectNullViewModelButtonShopLinkAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonShopLinkAvailableGetValue);
                    if((dirtyFlags & 0x62L) != 0) {
                        if(viewModelButtonShopLinkAvailableJavaLangObjectNullViewModelButtonShopLinkAvailableGetValue) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.buttonShopLinkAvailable.getValue()) ? View.VISIBLE : View.GONE
                    viewModelButtonShopLinkAvailableViewGoneViewVisible = ((viewModelButtonShopLinkAvailableJavaLangObjectNullViewModelButtonShopLinkAvailableGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        // read viewModel.deviceSelected
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDeviceSelected = null;
                        if (viewModel != null) {
                            // read viewModel.deviceSelected
                            viewModelDeviceSelected = viewModel.getDeviceSelected();
                        }

                        // Slot 2 follows the current deviceSelected LiveData, as slot 0 does for
                        // devices.
                        updateLiveDataRegistration(2, viewModelDeviceSelected);


                        // One value drives mboundView9 twice: true gives VISIBLE and clickable,
                        // while false or unset gives GONE and not clickable.
                        java.lang.Boolean viewModelDeviceSelectedGetValue = null;
                        if (viewModelDeviceSelected != null) {
                            // read viewModel.deviceSelected.getValue()
                            viewModelDeviceSelectedGetValue = viewModelDeviceSelected.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deviceSelected.getValue())
                        viewModelDeviceSelectedValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeviceSelectedGetValue);
                    if((dirtyFlags & 0x64L) != 0) {
                        if(viewModelDeviceSelectedValue) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deviceSelected.getValue()) ? View.VISIBLE : View.GONE
                    viewModelDeviceSelectedViewVisibleViewGone = ((viewModelDeviceSelectedValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        // read viewModel.inProgress
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelInProgress = null;
                        if (viewModel != null) {
                            // read viewModel.inProgress
                            viewModelInProgress = viewModel.getInProgress();
                        }

                        // Slot 3 follows the current inProgress LiveData.
                        updateLiveDataRegistration(3, viewModelInProgress);


                        // An unset progress value unboxes to false, and that false is what
                        // setRefreshing receives.
                        java.lang.Boolean viewModelInProgressGetValue = null;
                        if (viewModelInProgress != null) {
                            // read viewModel.inProgress.getValue()
                            viewModelInProgressGetValue = viewModelInProgress.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.inProgress.getValue())
                        viewModelInProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInProgressGetValue);
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        // read viewModel.searchVisible
                        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSearchVisible = null;
                        if (viewModel != null) {
                            // read viewModel.searchVisible
                            viewModelSearchVisible = viewModel.getSearchVisible();
                        }

                        // Slot 4 follows the current searchVisible LiveData.
                        updateLiveDataRegistration(4, viewModelSearchVisible);


                        // An unset search visibility unboxes to false before it reaches
                        // setHolderState.
                        java.lang.Boolean viewModelSearchVisibleGetValue = null;
                        if (viewModelSearchVisible != null) {
                            // read viewModel.searchVisible.getValue()
                            viewModelSearchVisibleGetValue = viewModelSearchVisible.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.searchVisible.getValue())
                        viewModelSearchVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSearchVisibleGetValue);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            this.addNewDevice.setOnClickListener(mCallback3);
            // Listeners are set only on a full invalidation. They read mViewModel at click time,
            // so a later model change needs no reinstall.
            this.mboundView41.getRoot().setOnClickListener(mCallback1);
            this.retry.setOnClickListener(mCallback2);
        }
        // The failure layout, the empty message view and the list are all driven by the same
        // devices value read above, which may be null.
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            this.loadingFailedLayout.setVisibility(viewModelDevicesProgressGoneViewModelEmptyMessageError);
            ru.bravania.app.feature.devices.DeviceBindingKt.setNoDevicesVisibility(this.mboundView8, viewModelDevicesValue);
            ru.bravania.app.feature.devices.DeviceBindingKt.setDevices(this.recyclerView, viewModelDevicesValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            this.mboundView41.getRoot().setVisibility(viewModelButtonShopLinkAvailableViewGoneViewVisible);
        }
        // Visibility and clickability of mboundView9 are written together, so they cannot disagree
        // after a pass.
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 1

            this.mboundView9.setClickable(viewModelDeviceSelectedValue);
            this.mboundView9.setVisibility(viewModelDeviceSelectedViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 1

            ru.bravania.app.feature.devices.DeviceBindingKt.setHolderState(this.motionLayout, viewModelSearchVisibleValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            ru.bravania.app.feature.devices.binding.RefreshingBindingKt.setRefreshing(this.refreshLayout, viewModelInProgressValue);
        }
        // With no model the watcher argument is null, so text edits in searchEdit are no longer
        // sent to any model.
        if ((dirtyFlags & 0x60L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnSearchEditAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener) null);
        }
        // The included binding's own pending bindings run last, after its root has received this
        // pass's listener and visibility.
        executeBindingsOn(mboundView41);
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * Model that text changes are forwarded to. It is set through setValue before the watcher
         * is handed to setTextWatcher.
         */
        private ru.bravania.app.feature.devices.DevicesViewModel value;
        /**
         * Returns null for a null model, so setTextWatcher receives no listener. Otherwise it
         * returns itself, so the call can be assigned in one step.
         */
        public OnTextChangedImpl setValue(ru.bravania.app.feature.devices.DevicesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence text, int start, int before, int count) {
            // Forwards all four TextWatcher arguments unchanged; start, before and count describe
            // the edited range as Android reports it.
            this.value.onSearchEdit(text, start, before, count);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ru.bravania.app.feature.devices.DevicesViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Clicks are ignored while no model is set. Otherwise the source id picks the action: for
        // example, id 2 from retry calls onRefreshClick.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            switch(sourceId) {
                case 3: {
                    viewModel.onWizardClick();
                    break;
                }
                case 1: {
                    viewModel.onButtonShopLinkClick();
                    break;
                }
                case 2: {
                    viewModel.onRefreshClick();
                    break;
                }
            }
        }
    }

}
