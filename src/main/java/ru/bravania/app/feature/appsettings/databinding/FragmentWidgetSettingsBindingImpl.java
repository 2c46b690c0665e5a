/*
 * Keeps the widget settings views in step with WidgetSettingsViewModel and sends user input back
 * to it. A change in an observed LiveData, a new view model or a call to invalidateAll each set a
 * bit in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits,
 * refreshes only the views tied to them, and finally binds the two included layouts. Clicks and
 * seek bar events arrive through listener objects built once in the constructor, each with a
 * source id, and the _internalCallback methods dispatch them to whatever view model is current.
 * The listeners are attached only in a pass that carries the 0x40 bit.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import ru.bravania.app.feature.appsettings.widget.WidgetSettingsBindingKt;
import ru.bravania.app.feature.appsettings.widget.WidgetSettingsViewModel;

public class FragmentWidgetSettingsBindingImpl extends FragmentWidgetSettingsBinding implements ru.bravania.app.feature.appsettings.generated.callback.OnClickListener.Listener, ru.bravania.app.feature.appsettings.generated.callback.OnStopTrackingTouch.Listener, ru.bravania.app.feature.appsettings.generated.callback.OnProgressChanged.Listener {

    /**
     * sIncludes tells layout slot 1 to hold two included layouts: widget_preview in binding slot 9
     * and add_widget_button in slot 10. The 18 matches the slot count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"widget_preview", "add_widget_button"},
            new int[] {9, 10},
            new int[] {ru.bravania.app.feature.appsettings.R.layout.widget_preview,
                ru.bravania.app.feature.appsettings.R.layout.add_widget_button});
        // Views that have an id but no bound expression are found by id and placed in binding
        // slots 11 to 17. They come after the views in slots 0 to 8 and the includes in 9 and 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.toolbar, 11);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.controlWithoutAuthTitle, 12);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.updateReasonTitle, 13);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.updateReason, 14);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.updateDescription, 15);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.transparencyLayout, 16);
        sViewsWithIds.put(ru.bravania.app.feature.appsettings.R.id.transparencyTitle, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Holds the add_widget_button include taken from binding slot 10. executeBindings sets the
     * visibility and click listener of its root view.
     */
    @NonNull
    private final ru.bravania.app.feature.appsettings.databinding.AddWidgetButtonBinding mboundView11;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback39;
    @Nullable
    private final View.OnClickListener mCallback43;
    @Nullable
    private final SeekBarBindingAdapter.OnStopTrackingTouch mCallback42;
    @Nullable
    private final View.OnClickListener mCallback40;
    @Nullable
    private final View.OnClickListener mCallback38;
    @Nullable
    private final SeekBarBindingAdapter.OnProgressChanged mCallback41;
    // state
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills an 18-slot array using the view tags, the include
     * table and the id table. The private constructor then reads each view from that array by
     * slot.
     */
    public FragmentWidgetSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 5 as the local field count, matching the five observed values onFieldChange switches
     * on: the preview binding and four LiveData fields of the view model.
     */
    private FragmentWidgetSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (ru.bravania.app.feature.appsettings.databinding.WidgetPreviewBinding) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // Bound views have their tags cleared once they are placed in the array. The root view
        // instead receives this binding through setRootTag below.
        this.controlWithoutAuthLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (ru.bravania.app.feature.appsettings.databinding.AddWidgetButtonBinding) bindings[10];
        // Both includes are registered as contained bindings of this one.
        setContainedBinding(this.mboundView11);
        setContainedBinding(this.previewLayout);
        this.speechConfirmation.setTag(null);
        this.speechConfirmationDescription.setTag(null);
        this.speechConfirmationLayout.setTag(null);
        this.speechConfirmationSwitch.setTag(null);
        this.transparencySeekBar.setTag(null);
        this.updateReasonLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new ru.bravania.app.feature.appsettings.generated.callback.OnClickListener(this, 2);
        // The listeners are built once and kept in final fields, so every pass that carries 0x40
        // can attach the same objects. The number given to each is the source id the
        // _internalCallback methods switch on.
        mCallback43 = new ru.bravania.app.feature.appsettings.generated.callback.OnClickListener(this, 6);
        mCallback42 = new ru.bravania.app.feature.appsettings.generated.callback.OnStopTrackingTouch(this, 5);
        mCallback40 = new ru.bravania.app.feature.appsettings.generated.callback.OnClickListener(this, 3);
        mCallback38 = new ru.bravania.app.feature.appsettings.generated.callback.OnClickListener(this, 1);
        mCallback41 = new ru.bravania.app.feature.appsettings.generated.callback.OnProgressChanged(this, 4);
        // This call makes the first pass run every branch of executeBindings, including the one
        // that attaches listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit. Assigning it rather than OR-ing drops any older
                // bits, and none of them is needed because 0x40 is in every mask executeBindings
                // tests.
                mDirtyFlags = 0x40L;
        }
        // The includes keep their own dirty state, so each is invalidated separately.
        // requestRebind then schedules a pass instead of binding at once.
        previewLayout.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while this binding or either include still has dirty state. The
        // lock is the same one every writer of mDirtyFlags takes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (previewLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than the view model's, so a caller that sets
        // variables by id learns this layout does not declare it.
        boolean variableSet = true;
            // 7929871 is the id of the viewModel variable
            if (7929871 == variableId) {
                setViewModel((ru.bravania.app.feature.appsettings.widget.WidgetSettingsViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.appsettings.widget.WidgetSettingsViewModel ViewModel) {
        // The field is written before the dirty bit, so the pass that sees 0x20 reads the new view
        // model. 0x20 reaches all four LiveData branches in executeBindings, but not the listener
        // branch.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7929871);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so LiveData in their own layouts is observed
        // under the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        previewLayout.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the value was registered under: 0 is the preview binding, and 1
        // to 4 are the LiveData that executeBindings registers through updateLiveDataRegistration.
        // An unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangePreviewLayout((ru.bravania.app.feature.appsettings.databinding.WidgetPreviewBinding) object, fieldId);
            case 1 :
                return onChangeViewModelAddWidgetButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsBiometricsEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSpeechConfirmation((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelTransparency((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePreviewLayout(ru.bravania.app.feature.appsettings.databinding.WidgetPreviewBinding PreviewLayout, int fieldId) {
        // Only fieldId 0, the notification for the whole observed value, sets the bit. Any other
        // field id returns false, and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddWidgetButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAddWidgetButtonVisible, int fieldId) {
        // 0x2 falls only within mask 0x62, so only the add-widget button's visibility is
        // recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBiometricsEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsBiometricsEnabled, int fieldId) {
        // 0x4 falls within mask 0x64: the speech texts, the row's focus and click state, and
        // whether the switch is enabled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpeechConfirmation(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSpeechConfirmation, int fieldId) {
        // 0x8 falls within mask 0x68, which only updates whether the switch is checked.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransparency(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTransparency, int fieldId) {
        // 0x10 falls within mask 0x70, which only moves the seek bar's progress.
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets new bits and asks for another pass instead of being lost. The bits
            // are 0x1 preview binding, 0x2 add-widget visibility, 0x4 biometrics, 0x8 speech
            // confirmation, 0x10 transparency, 0x20 new view model and 0x40 full refresh.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WidgetSettingsViewModel viewModel = mViewModel;
        LiveData<java.lang.Integer> viewModelTransparency = null;
        LiveData<java.lang.Boolean> viewModelIsBiometricsEnabled = null;
        int viewModelTransparencyInt0 = 0;
        LiveData<java.lang.Boolean> viewModelAddWidgetButtonVisible = null;
        java.lang.Boolean viewModelAddWidgetButtonVisibleGetValue = null;
        java.lang.Boolean viewModelIsBiometricsEnabledGetValue = null;
        java.lang.Integer viewModelTransparencyGetValue = null;
        java.lang.Boolean viewModelSpeechConfirmationGetValue = null;
        LiveData<java.lang.Boolean> viewModelSpeechConfirmation = null;
        boolean addWidgetButtonVisible = false;
        int addWidgetButtonVisibility = 0;
        boolean biometricsEnabled = false;
        boolean speechConfirmationAvailable = false;
        boolean speechConfirmationChecked = false;

        // 0x7e covers every bit that needs values from the view model. When only 0x1 is set, this
        // whole block is skipped and just the included bindings run.
        if ((dirtyFlags & 0x7eL) != 0) {

            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addWidgetButtonVisible
                        viewModelAddWidgetButtonVisible = viewModel.getAddWidgetButtonVisible();
                    }
                    // Registers the current LiveData in slot 1, even when it is null, so that its
                    // later changes reach onFieldChange case 1.
                    updateLiveDataRegistration(1, viewModelAddWidgetButtonVisible);

                    if (viewModelAddWidgetButtonVisible != null) {
                        // read viewModel.addWidgetButtonVisible.getValue()
                        viewModelAddWidgetButtonVisibleGetValue = viewModelAddWidgetButtonVisible.getValue();
                    }

                    // safeUnbox turns null into false, so a missing view model or an unset value
                    // hides the button: null or false gives View.GONE, and true gives
                    // View.VISIBLE.
                    addWidgetButtonVisible = safeUnbox(viewModelAddWidgetButtonVisibleGetValue);
                    if ((dirtyFlags & 0x62L) != 0) {
                        dirtyFlags |= addWidgetButtonVisible ? 0x100L : 0x80L;
                    }

                    // read viewModel.addWidgetButtonVisible.getValue() ? View.VISIBLE : View.GONE
                    addWidgetButtonVisibility = addWidgetButtonVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBiometricsEnabled
                        viewModelIsBiometricsEnabled = viewModel.isBiometricsEnabled();
                    }
                    updateLiveDataRegistration(2, viewModelIsBiometricsEnabled);

                    if (viewModelIsBiometricsEnabled != null) {
                        // read viewModel.isBiometricsEnabled.getValue()
                        viewModelIsBiometricsEnabledGetValue = viewModelIsBiometricsEnabled.getValue();
                    }

                    // Speech confirmation is usable only while biometrics are off. A value of true
                    // makes speechConfirmationAvailable false, while null unboxes to false and
                    // leaves it available.
                    biometricsEnabled = safeUnbox(viewModelIsBiometricsEnabledGetValue);
                    // read !viewModel.isBiometricsEnabled.getValue()
                    speechConfirmationAvailable = !biometricsEnabled;
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.speechConfirmation
                        viewModelSpeechConfirmation = viewModel.getSpeechConfirmation();
                    }
                    updateLiveDataRegistration(3, viewModelSpeechConfirmation);

                    if (viewModelSpeechConfirmation != null) {
                        // read viewModel.speechConfirmation.getValue()
                        viewModelSpeechConfirmationGetValue = viewModelSpeechConfirmation.getValue();
                    }

                    // A null value unboxes to false, which leaves the switch unchecked.
                    speechConfirmationChecked = safeUnbox(viewModelSpeechConfirmationGetValue);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.transparency
                        viewModelTransparency = viewModel.getTransparency();
                    }
                    updateLiveDataRegistration(4, viewModelTransparency);

                    if (viewModelTransparency != null) {
                        // read viewModel.transparency.getValue()
                        viewModelTransparencyGetValue = viewModelTransparency.getValue();
                    }

                    // A null transparency unboxes to 0, which moves the seek bar to progress 0.
                    viewModelTransparencyInt0 = safeUnbox(viewModelTransparencyGetValue);
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are attached only on a full refresh because the callback objects never
            // change. A new view model needs no re-attachment, since each callback reads
            // mViewModel at the moment it fires.
            this.controlWithoutAuthLayout.setOnClickListener(mCallback38);
            this.mboundView11.getRoot().setOnClickListener(mCallback43);
            // Only the stop-tracking and progress-changed callbacks are set, and no inverse
            // listener is passed. The seek bar therefore never writes into the transparency
            // LiveData itself, and the view model hears of new values only through
            // onTransparencyValueChanged.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.transparencySeekBar,
                    (SeekBarBindingAdapter.OnStartTrackingTouch)null,
                    mCallback42,
                    mCallback41,
                    (androidx.databinding.InverseBindingListener)null);
            this.updateReasonLayout.setOnClickListener(mCallback39);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView11.getRoot().setVisibility(addWidgetButtonVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Both texts are chosen from the biometrics flag by the WidgetSettingsBindingKt
            // helpers.
            WidgetSettingsBindingKt.setSpeechConfirmationText(this.speechConfirmation, biometricsEnabled);
            WidgetSettingsBindingKt.setSpeechConfirmationDescription(this.speechConfirmationDescription, biometricsEnabled);
            this.speechConfirmationLayout.setFocusable(speechConfirmationAvailable);
            // setOnClick with clickable false also makes the layout non-clickable. With biometrics
            // on, the row neither takes focus nor reacts to taps, and its switch is disabled.
            ViewBindingAdapter.setOnClick(this.speechConfirmationLayout, mCallback40, speechConfirmationAvailable);
            this.speechConfirmationSwitch.setEnabled(speechConfirmationAvailable);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.speechConfirmationSwitch, speechConfirmationChecked);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // When this value differs from the current progress, the progress-changed listener
            // attached above also fires with it.
            SeekBarBindingAdapter.setProgress(this.transparencySeekBar, viewModelTransparencyInt0);
        }
        // Runs any pending bindings of both includes within this same pass, after this layout's
        // own views are updated.
        executeBindingsOn(previewLayout);
        executeBindingsOn(mboundView11);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids 4 and 5 never reach this switch; they belong to the seek bar callbacks
        // handled below. With no view model, a click is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                WidgetSettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onWidgetControlWithoutAuth();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                WidgetSettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onUpdateReasonClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                WidgetSettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSpeechConfirmationClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                WidgetSettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onAddWidgetClick();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnStopTrackingTouch(int sourceId , SeekBar callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        WidgetSettingsViewModel viewModel = mViewModel;
        // sourceId is not checked because only one stop-tracking listener exists, with id 5.
        if (viewModel != null) {
            viewModel.onStopTrackingTouch();
        }
    }
    @Override
    public final void _internalCallbackOnProgressChanged(int sourceId , SeekBar callbackArg_0, int callbackArg_1, boolean callbackArg_2) {
        // localize variables for thread safety
        // viewModel
        WidgetSettingsViewModel viewModel = mViewModel;
        // callbackArg_1 is the new progress. sourceId and the from-user flag in callbackArg_2 are
        // not passed on, so progress set by code reaches the view model the same way as a drag
        // does.
        if (viewModel != null) {
            viewModel.onTransparencyValueChanged(callbackArg_1);
        }
    }
}
