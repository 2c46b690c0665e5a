/*
 * Binds a sensor settings view model to three seek bar rows (shock, weak shock and tilt), each
 * with a seek bar, a value label and a max label. setViewModel, the LiveData change callbacks and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and refreshes just the rows whose bits are set. For each such row it reads an
 * ItemSensor from the view model's LiveData, pushes its max and value into the seek bar, and hands
 * the item to SensorsBindingKt for the labels. Moving a seek bar goes the other way, through
 * cached listener objects that forward progress to the matching view model method.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSensorsBindingImpl extends FragmentSensorsBinding  {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 10 to 22 of the bindings array; these views are found by id, while
     * slots 0 to 9 hold the root and the views that carry bound expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.toolbar, 10);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.weakShockLayout, 11);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.weakShockIcon, 12);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.weakShockFrom, 13);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.weakShockTitle, 14);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.shockSensLayout, 15);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.shockSensIcon, 16);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.shockSensFrom, 17);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.shockSensTitle, 18);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.tiltSensorLayout, 19);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.tiltSensorIcon, 20);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.tiltSensorFrom, 21);
        sViewsWithIds.put(ru.bravania.app.feature.device.R.id.tiltSensorTitle, 22);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    // listeners
    private OnProgressChangedImpl mViewModelOnShockSensorValueChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged;
    /**
     * Like the shock listener above, these are created on the first bind that has a view model and
     * are reused afterwards; executeBindings only re-points them at the current view model.
     */
    private OnProgressChangedImpl1 mViewModelOnWeakSensorValueChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged;
    private OnProgressChangedImpl2 mViewModelOnTiltSensorValueChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged;

    /**
     * mapBindings walks the inflated tree and fills a 23-slot array, one slot for each index used
     * in the private constructor, so the count must cover the highest index (22).
     */
    public FragmentSensorsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed up is the number of LiveData slots (0 shock, 1 weak, 2 tilt) used by
     * updateLiveDataRegistration and onFieldChange. Each cast depends on the layout putting the
     * expected view type in that slot; a mismatch throws ClassCastException here.
     */
    private FragmentSensorsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        // Clears the tags on the root and on the nine bound views, which mapBindings used to
        // locate them, so they no longer carry that marker.
        this.rootScrollView.setTag(null);
        this.shockSensSeekBar.setTag(null);
        this.shockSensTo.setTag(null);
        this.shockSensValue.setTag(null);
        this.tiltSensorSeekBar.setTag(null);
        this.tiltSensorTo.setTag(null);
        this.tiltSensorValue.setTag(null);
        this.weakShockSeekBar.setTag(null);
        this.weakShockTo.setTag(null);
        this.weakShockValue.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every row and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Since 0x10 is inside every mask in executeBindings
                // (0x1f, 0x19, 0x1a, 0x1c, 0x18), this single bit refreshes all three rows and the
                // listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one id is accepted, the same id setViewModel announces through
        // notifyPropertyChanged. Any other id leaves the binding untouched and returns false. A
        // non-null value of the wrong type throws ClassCastException at the cast.
        if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.settings.sensors.SettingsSensorsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.device.settings.sensors.SettingsSensorsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19, 0x1a, 0x1c and 0x18, so a new view model (or null)
            // re-reads all three sensors and re-points or removes all three listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8060958);
        // Only schedules the pass; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, so 0, 1 and 2 must
        // stay paired with shock, weak and tilt there. Unknown slots return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShockSensor((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.sensors.ItemSensor>) object, fieldId);
            case 1 :
                return onChangeViewModelWeakSensor((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.sensors.ItemSensor>) object, fieldId);
            case 2 :
                return onChangeViewModelTiltSensor((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.sensors.ItemSensor>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShockSensor(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.sensors.ItemSensor> ViewModelShockSensor, int fieldId) {
        // fieldId 0 is a change of the whole observed value, which is what a LiveData emission
        // reports. It sets the shock bit, and the true result tells the base class a rebind is
        // needed; any other id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelWeakSensor(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.sensors.ItemSensor> ViewModelWeakSensor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTiltSensor(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.sensors.ItemSensor> ViewModelTiltSensor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while this
        // pass runs sets fresh bits and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every row in this pass uses the same instance even if
        // setViewModel runs meanwhile.
        ru.bravania.app.feature.device.settings.sensors.SettingsSensorsViewModel ViewModel = mViewModel;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.sensors.ItemSensor> ViewModelWeakSensor = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.sensors.ItemSensor> ViewModelShockSensor = null;
        OnProgressChangedImpl viewModelOnShockSensorValueChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = null;
        ru.bravania.app.feature.device.settings.sensors.ItemSensor ViewModelWeakSensorValue = null;
        OnProgressChangedImpl1 viewModelOnWeakSensorValueChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = null;
        OnProgressChangedImpl2 viewModelOnTiltSensorValueChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = null;
        ru.bravania.app.feature.device.settings.sensors.ItemSensor ViewModelShockSensorValue = null;
        int tiltSensorProgress = 0;
        int tiltSensorMax2 = 0;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.sensors.ItemSensor> ViewModelTiltSensor = null;
        int shockSensorMax = 0;
        int weakSensorMax2 = 0;
        int ViewModelWeakSensorProgress = 0;
        ru.bravania.app.feature.device.settings.sensors.ItemSensor tiltSensorValue2 = null;
        int ViewModelShockSensorProgress = 0;

        // Values are read only when some bit is set; otherwise the locals keep their defaults and
        // none of the blocks below match.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: if only the weak LiveData changed, the flags are 0x2. Then 0x2 & 0x19 is 0
            // and the shock row is skipped, 0x2 & 0x1a is non-zero and the weak row runs, and 0x2
            // & 0x1c is 0 and the tilt row is skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.shockSensor
                        ViewModelShockSensor = ViewModel.getShockSensor();
                    }
                    // Runs even when ViewModel is null: registering the new LiveData in slot 0
                    // replaces any earlier one, and a null drops the old observer, so a replaced
                    // view model stops driving this row.
                    updateLiveDataRegistration(0, ViewModelShockSensor);


                    if (ViewModelShockSensor != null) {
                        // read ViewModel.shockSensor.getValue()
                        ViewModelShockSensorValue = ViewModelShockSensor.getValue();
                    }


                    // With no LiveData or no current item, progress and max stay 0 and the item
                    // passed to the label setters is null.
                    if (ViewModelShockSensorValue != null) {
                        // read ViewModel.shockSensor.getValue().value
                        ViewModelShockSensorProgress = ViewModelShockSensorValue.getValue();
                        // read ViewModel.shockSensor.getValue().max
                        shockSensorMax = ViewModelShockSensorValue.getMax();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.weakSensor
                        ViewModelWeakSensor = ViewModel.getWeakSensor();
                    }
                    updateLiveDataRegistration(1, ViewModelWeakSensor);


                    if (ViewModelWeakSensor != null) {
                        // read ViewModel.weakSensor.getValue()
                        ViewModelWeakSensorValue = ViewModelWeakSensor.getValue();
                    }


                    if (ViewModelWeakSensorValue != null) {
                        // read ViewModel.weakSensor.getValue().max
                        weakSensorMax2 = ViewModelWeakSensorValue.getMax();
                        // read ViewModel.weakSensor.getValue().value
                        ViewModelWeakSensorProgress = ViewModelWeakSensorValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.tiltSensor
                        ViewModelTiltSensor = ViewModel.getTiltSensor();
                    }
                    updateLiveDataRegistration(2, ViewModelTiltSensor);


                    if (ViewModelTiltSensor != null) {
                        // read ViewModel.tiltSensor.getValue()
                        tiltSensorValue2 = ViewModelTiltSensor.getValue();
                    }


                    if (tiltSensorValue2 != null) {
                        // read ViewModel.tiltSensor.getValue().max
                        tiltSensorMax2 = tiltSensorValue2.getMax();
                        // read ViewModel.tiltSensor.getValue().value
                        tiltSensorProgress = tiltSensorValue2.getValue();
                    }
            }
            // Listeners are rebuilt only when the view model changes or everything is invalidated,
            // not when a sensor value changes.
            if ((dirtyFlags & 0x18L) != 0) {

                    // With a null view model the three listener locals stay null, so the seek bars
                    // below get no progress callback.
                    if (ViewModel != null) {
                        // read ViewModel::onShockSensorValueChanged
                        viewModelOnShockSensorValueChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = (((mViewModelOnShockSensorValueChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged == null) ? (mViewModelOnShockSensorValueChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = new OnProgressChangedImpl()) : mViewModelOnShockSensorValueChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged).setValue(ViewModel));
                        // read ViewModel::onWeakSensorValueChanged
                        viewModelOnWeakSensorValueChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = (((mViewModelOnWeakSensorValueChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged == null) ? (mViewModelOnWeakSensorValueChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = new OnProgressChangedImpl1()) : mViewModelOnWeakSensorValueChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged).setValue(ViewModel));
                        // read ViewModel::onTiltSensorValueChanged
                        viewModelOnTiltSensorValueChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = (((mViewModelOnTiltSensorValueChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged == null) ? (mViewModelOnTiltSensorValueChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = new OnProgressChangedImpl2()) : mViewModelOnTiltSensorValueChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged).setValue(ViewModel));
                    }
            }
        }
        // setMax runs before setProgress because SeekBar clamps progress to the current max.
        // Example: with max 10 and new values max 20 and progress 15, setting progress first would
        // clamp it to 10.
        if ((dirtyFlags & 0x19L) != 0) {

            ru.bravania.app.feature.device.settings.sensors.SensorsBindingKt.setMaxSensorValue(this.shockSensTo, ViewModelShockSensorValue);
            ru.bravania.app.feature.device.settings.sensors.SensorsBindingKt.setShockSensorValue(this.shockSensValue, ViewModelShockSensorValue);
            this.shockSensSeekBar.setMax(shockSensorMax);
            // SeekBarBindingAdapter.setProgress only calls the view when the value differs from
            // the current progress.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.shockSensSeekBar, ViewModelShockSensorProgress);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The start, stop and inverse callbacks are always null here. When the progress
            // callback is null as well, the adapter removes the seek bar's listener.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.shockSensSeekBar, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, viewModelOnShockSensorValueChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged, (androidx.databinding.InverseBindingListener)null);
            // These are attached before the tilt and weak progress values are set further down, so
            // in the same pass those setProgress calls can reach the view model with fromUser
            // false.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.tiltSensorSeekBar, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, viewModelOnTiltSensorValueChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.weakShockSeekBar, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, viewModelOnWeakSensorValueChangedAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            ru.bravania.app.feature.device.settings.sensors.SensorsBindingKt.setMaxSensorValue(this.tiltSensorTo, tiltSensorValue2);
            ru.bravania.app.feature.device.settings.sensors.SensorsBindingKt.setTiltSensorValue(this.tiltSensorValue, tiltSensorValue2);
            this.tiltSensorSeekBar.setMax(tiltSensorMax2);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.tiltSensorSeekBar, tiltSensorProgress);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            ru.bravania.app.feature.device.settings.sensors.SensorsBindingKt.setMaxSensorValue(this.weakShockTo, ViewModelWeakSensorValue);
            ru.bravania.app.feature.device.settings.sensors.SensorsBindingKt.setWeakSensorValue(this.weakShockValue, ViewModelWeakSensorValue);
            this.weakShockSeekBar.setMax(weakSensorMax2);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.weakShockSeekBar, ViewModelWeakSensorProgress);
        }
    }
    // Listener Stub Implementations
    public static class OnProgressChangedImpl implements androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged{
        /**
         * Holds the view model that the shock seek bar forwards to. executeBindings calls setValue
         * only with a non-null view model.
         */
        private ru.bravania.app.feature.device.settings.sensors.SettingsSensorsViewModel value;
        public OnProgressChangedImpl setValue(ru.bravania.app.feature.device.settings.sensors.SettingsSensorsViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller pass no listener at all instead
            // of one that would call through a null reference.
            return value == null ? null : this;
        }
        @Override
        public void onProgressChanged(android.widget.SeekBar arg0, int arg1, boolean arg2) {
            // Per the SeekBar contract, arg1 is the new progress and arg2 is true only for
            // user-made changes.
            this.value.onShockSensorValueChanged(arg0, arg1, arg2); 
        }
    }
    public static class OnProgressChangedImpl1 implements androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged{
        /**
         * Same pattern as OnProgressChangedImpl, forwarding weak shock seek bar changes.
         */
        private ru.bravania.app.feature.device.settings.sensors.SettingsSensorsViewModel value;
        public OnProgressChangedImpl1 setValue(ru.bravania.app.feature.device.settings.sensors.SettingsSensorsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onProgressChanged(android.widget.SeekBar arg0, int arg1, boolean arg2) {
            this.value.onWeakSensorValueChanged(arg0, arg1, arg2); 
        }
    }
    public static class OnProgressChangedImpl2 implements androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged{
        /**
         * Same pattern as OnProgressChangedImpl, forwarding tilt seek bar changes.
         */
        private ru.bravania.app.feature.device.settings.sensors.SettingsSensorsViewModel value;
        public OnProgressChangedImpl2 setValue(ru.bravania.app.feature.device.settings.sensors.SettingsSensorsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onProgressChanged(android.widget.SeekBar arg0, int arg1, boolean arg2) {
            this.value.onTiltSensorValueChanged(arg0, arg1, arg2); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.shockSensor
        flag 1 (0x2L): viewModel.weakSensor
        flag 2 (0x4L): viewModel.tiltSensor
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
