/*
 * Connects an EditGeofenceViewModel to the geofence edit layout. It observes the model's device
 * and newGeofence LiveData and copies their values into the find-car icon, the radius seek bar,
 * the radius text and the title field. Clicks, title edits and seek-bar moves go back to the
 * model. Each change is recorded as a bit in mDirtyFlags while holding the object's lock, and
 * requestRebind is then called. executeBindings later takes and clears those bits and refreshes
 * only the views whose inputs are flagged. Bit 0x1 is device, 0x2 is newGeofence, 0x4 is the view
 * model itself, and 0x8 is a full rebind, which is also the only point where the three click
 * listeners are attached.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

/**
 * Implements the click Listener interface, so the three OnClickListener objects created in the
 * constructor call _internalCallbackOnClick with their own source ids.
 */
public class FragmentEditGeofenceBindingImpl extends FragmentEditGeofenceBinding implements ru.bravania.app.feature.device.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no bound attributes to slots 8 to 15 of the bindings array.
     * Slots 0 to 7 hold the views that carry bindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wrapper, 8);
        sViewsWithIds.put(R.id.formLayout, 9);
        sViewsWithIds.put(R.id.titleInput, 10);
        sViewsWithIds.put(R.id.mapPreview, 11);
        sViewsWithIds.put(R.id.crosshair, 12);
        sViewsWithIds.put(R.id.sideControls, 13);
        sViewsWithIds.put(R.id.radiusLayout, 14);
        sViewsWithIds.put(R.id.nextButton, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * These click listeners are created once and never replaced. They read mViewModel at click
     * time, so they keep working after the view model is swapped.
     */
    @Nullable
    private final View.OnClickListener mFindCarCallback;
    @Nullable
    private final View.OnClickListener mIncreaseCallback;
    @Nullable
    private final android.view.View.OnClickListener mDecreaseCallback;
    // listeners
    private OnProgressChangedImpl radiusListener;
    private OnTextChangedImpl titleWatcher;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentEditGeofenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and collects 16 views into the array, placing each
        // one at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentEditGeofenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots watched: slot 0 is device and slot 1 is
        // newGeofence, matching the updateLiveDataRegistration calls and the onFieldChange cases.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (org.maplibre.android.maps.MapView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ScrollView) bindings[8]
            );
        // The bound views are found through their tags during mapping; clearing the tags
        // afterwards leaves them free for other use.
        this.decrease.setTag(null);
        this.findCar.setTag(null);
        this.increase.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radiusSeekBar.setTag(null);
        this.radiusText.setTag(null);
        this.titleEdit.setTag(null);
        this.toolbar.setTag(null);
        // Attaches this binding to the root view so that a later bind call on the same view can
        // find it.
        setRootTag(root);
        // listeners
        mFindCarCallback = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 3);
        mIncreaseCallback = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 1);
        mDecreaseCallback = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 2);
        // Forces the first executeBindings to fill every view and to attach the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, so pending bits are dropped. That is harmless,
                // because every mask tested in executeBindings includes 0x8, so this bit alone
                // refreshes everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a full-rebind bit, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8060958 is the id of the viewModel variable
        if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.settings.geofences.edit.EditGeofenceViewModel) variable);
        }
        else {
            // An unknown variable id leaves the binding unchanged and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.device.settings.geofences.edit.EditGeofenceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every update block's mask (0xd, 0xe and 0xc) contains 0x4. A new view model
            // therefore re-reads device, newGeofence, the editing flag and the listeners.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding's viewModel property that it changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so 0 is device and 1 is
        // newGeofence; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDevice((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.ItemDevice>) object, fieldId);
            case 1 :
                return onChangeViewModelNewGeofence((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.geofences.models.ItemGeofence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDevice(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.ItemDevice> ViewModelDevice, int fieldId) {
        // field id 0 means the whole value changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed; the 0x1 bit limits the
            // next executeBindings to the device-driven views.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewGeofence(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.geofences.models.ItemGeofence> ViewModelNewGeofence, int fieldId) {
        // The same as the device handler, but it sets 0x2 so that only the radius and title views
        // refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed together under the lock. A change that arrives while
        // binding is in progress sets new bits, which the next pass then handles.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.map.model.ItemDevice> ViewModelDeviceGetValue = null;
        java.lang.String toolbarString = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.geofences.models.ItemGeofence> ViewModelNewGeofenceGetValue = null;
        boolean javaLangObjectNullViewModelEditing = false;
        boolean viewModelGeoBoolean = false;
        int findCarVISIBLEViewGONE = 0;
        int radiusSeekBarIntViewModelNewGeofenceGetValueGetRadius100 = 0;
        int viewModelNewGeofenceGetValueGetRadius = 0;
        ru.bravania.app.feature.device.settings.geofences.models.ItemGeofence viewModelNewGeofenceGetValue = null;
        ru.bravania.app.feature.device.map.model.ItemDevice viewModelDeviceGetValue = null;
        java.lang.String viewModelNewGeofenceGetValueGetTitle = null;
        java.lang.Object viewModelGeo = null;
        OnTextChangedImpl viewModelOnTitleChanged = null;
        OnProgressChangedImpl viewModelOnRadiusChanged = null;
        // Reads mViewModel once, so every block in this pass sees the same instance even if
        // setViewModel runs at the same time.
        ru.bravania.app.feature.device.settings.geofences.edit.EditGeofenceViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is device, view model or full rebind.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.device
                        ViewModelDeviceGetValue = viewModel.getDevice();
                    }
                    // Registers slot 0 again with the current model's LiveData, so that after a
                    // view model swap the new model's device is the one observed.
                    updateLiveDataRegistration(0, ViewModelDeviceGetValue);

                    if (ViewModelDeviceGetValue != null) {
                        // read ViewModel.device.getValue()
                        viewModelDeviceGetValue = ViewModelDeviceGetValue.getValue();
                    }


                    if (viewModelDeviceGetValue != null) {
                        // read ViewModel.device.getValue().geo
                        viewModelGeo = viewModelDeviceGetValue.getGeo();
                    }

                    // read ViewModel.device.getValue().geo instanceof ru.bravania.app.feature.device.map.model.ItemGeoDefined
                    viewModelGeoBoolean = viewModelGeo instanceof ru.bravania.app.feature.device.map.model.ItemGeoDefined;
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelGeoBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read ViewModel.device.getValue().geo instanceof ru.bravania.app.feature.device.map.model.ItemGeoDefined ? View.VISIBLE : View.GONE
                    findCarVISIBLEViewGONE = ((viewModelGeoBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc is view model or full rebind; a change to either LiveData does not reach this
            // block.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel::onTitleChanged
                        viewModelOnTitleChanged = (((titleWatcher == null) ? (titleWatcher = new OnTextChangedImpl()) : titleWatcher).setValue(viewModel));
                        // read ViewModel::onRadiusChanged
                        viewModelOnRadiusChanged = (((radiusListener == null) ? (radiusListener = new OnProgressChangedImpl()) : radiusListener).setValue(viewModel));
                        // read ViewModel.editing
                        javaLangObjectNullViewModelEditing = viewModel.getEditing();
                    }


                    // read ViewModel.editing ? R.string.geofence : R.string.new_geofence
                    toolbarString = ((javaLangObjectNullViewModelEditing) ? (toolbar.getResources().getString(R.string.geofence)) : (toolbar.getResources().getString(R.string.new_geofence)));
                if((dirtyFlags & 0xcL) != 0) {
                    if(javaLangObjectNullViewModelEditing) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // 0xe is newGeofence, view model or full rebind.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.newGeofence
                        ViewModelNewGeofenceGetValue = viewModel.getNewGeofence();
                    }
                    updateLiveDataRegistration(1, ViewModelNewGeofenceGetValue);

                    if (ViewModelNewGeofenceGetValue != null) {
                        // read ViewModel.newGeofence.getValue()
                        viewModelNewGeofenceGetValue = ViewModelNewGeofenceGetValue.getValue();
                    }


                    if (viewModelNewGeofenceGetValue != null) {
                        // read ViewModel.newGeofence.getValue().radius
                        viewModelNewGeofenceGetValueGetRadius = viewModelNewGeofenceGetValue.getRadius();
                        // read ViewModel.newGeofence.getValue().title
                        viewModelNewGeofenceGetValueGetTitle = viewModelNewGeofenceGetValue.getTitle();
                    }


                    // read ViewModel.newGeofence.getValue().radius / 100
                    radiusSeekBarIntViewModelNewGeofenceGetValueGetRadius100 = (viewModelNewGeofenceGetValueGetRadius) / (100);
        }
        }
        // Only a full rebind sets the click listeners. Because the listeners read mViewModel when
        // clicked, later view model changes need no re-attach.
        if ((dirtyFlags & 0x8L) != 0) {

            this.decrease.setOnClickListener(mDecreaseCallback);
            this.findCar.setOnClickListener(mFindCarCallback);
            this.increase.setOnClickListener(mIncreaseCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.findCar.setVisibility(findCarVISIBLEViewGONE);
            // The device value is passed through even when it is null; the icon adapter decides
            // what to show in that case.
            ru.bravania.app.feature.device.map.IconBindingKt.setFindIconRes(this.findCar, viewModelDeviceGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null newGeofence value gives progress 0, radius 0 and a null title.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.radiusSeekBar, radiusSeekBarIntViewModelNewGeofenceGetValueGetRadius100);
            ru.bravania.app.feature.device.DeviceBindingKt.setRadius(this.radiusText, viewModelNewGeofenceGetValueGetRadius);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleEdit, viewModelNewGeofenceGetValueGetTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Only the progress-changed hook is wired. If there is no view model, the listener is
            // null and the adapter receives null.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.radiusSeekBar, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged) viewModelOnRadiusChanged, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) viewModelOnTitleChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, null);
            // The title is refreshed together with the listeners, because both depend only on the
            // view model.
            this.toolbar.setTitle(toolbarString);
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ru.bravania.app.feature.device.settings.geofences.edit.EditGeofenceViewModel value;
        public OnTextChangedImpl setValue(ru.bravania.app.feature.device.settings.geofences.edit.EditGeofenceViewModel value) {
            this.value = value;
            // Returns null for a null model so the adapter gets no listener; onTextChanged
            // therefore only runs once a model has been set.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count){
            value.onTitleChanged(s, start, before, count);
        }
    }
    /**
     * Forwards seek-bar progress changes to onRadiusChanged. The progress is in seek-bar units,
     * the hundreds computed in executeBindings.
     */
    public static class OnProgressChangedImpl implements androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged{
        private ru.bravania.app.feature.device.settings.geofences.edit.EditGeofenceViewModel value;
        public OnProgressChangedImpl setValue(ru.bravania.app.feature.device.settings.geofences.edit.EditGeofenceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser){
            value.onRadiusChanged(seekBar, progress, fromUser);
        }
    }
    /**
     * sourceId is the id given to each OnClickListener in the constructor. Ids other than 1, 2 and
     * 3 do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // ViewModel
                ru.bravania.app.feature.device.settings.geofences.edit.EditGeofenceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click before any view model is set, or after it is cleared, is ignored.
                if (viewModelJavaLangObjectNull) {


                    viewModel.onFindCarClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // ViewModel
                ru.bravania.app.feature.device.settings.geofences.edit.EditGeofenceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onIncreaseRadiusClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ViewModel
                ru.bravania.app.feature.device.settings.geofences.edit.EditGeofenceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDecreaseRadiusClick();
                }
                break;
            }
        }
    }

}
