/*
 * Binds a view model's two LiveData values, an Integer progress and an ItemDownloadStatus, onto a
 * layout of ten view slots, and sends two button clicks back to that view model. Setting the view
 * model, or a change in either LiveData, ORs a bit into mDirtyFlags and schedules a rebind.
 * executeBindings later takes a snapshot of those bits under the lock and clears them. It then
 * re-reads only the LiveData whose bits are set and pushes visibility, progress, text and icon
 * onto the views. invalidateAll sets the one bit that refreshes everything and attaches the click
 * listeners, and the constructor calls it before any pass runs.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.vehicles.ItemDownloadStatus;
import ru.bravania.app.feature.device.vehicles.ManualResourcesDownloadViewModel;

/**
 * Implements the click Listener so that the two click wrappers built in the constructor call back
 * into _internalCallbackOnClick with source ids 1 and 2.
 */
public class ActivityManualResourcesDownloadBindingImpl extends ActivityManualResourcesDownloadBinding implements ru.bravania.app.feature.device.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have ids but carry no binding expression, and gives them the fixed slots 8
     * and 9 after the tagged views in slots 0 to 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.buttonContainer, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    // runtime fields
    @SuppressWarnings("unused")
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills an array of 10 views. The count must stay one above the
     * highest slot index used in the casts below.
     */
    public ActivityManualResourcesDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityManualResourcesDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for progress and slot 1 for
        // downloadStatus. These match the updateLiveDataRegistration calls and the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        // mapBindings finds the bound views through their tags, so each tag is cleared only after
        // its view has been stored in a field.
        this.downloadProgress.setTag(null);
        this.loadingResourcesTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.ok.setTag(null);
        this.retryDownload.setTag(null);
        // Attaches this binding to the root view so that it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback59 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 1);
        // Source id 1 is wired to retryDownload and id 2 to ok at the end of executeBindings.
        // _internalCallbackOnClick switches on these same ids, so the numbers must stay in step.
        mCallback60 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 2);
        // runtime
        invalidateAll();
    }

    /**
     * Replaces every pending bit, including the initial -1 from the field, with 0x8 alone. 0x8
     * falls inside each mask that executeBindings tests (0xf, 0xd, 0xe and 0x8), so one full pass
     * re-reads and re-registers both LiveData values and attaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // requestRebind schedules the pass instead of running it now; executePendingBindings
        // forces it at once.
        requestRebind();
    }

    /**
     * Reports true while any bit is set, for example after setViewModel and before the scheduled
     * pass has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model's variable id is accepted. Any other id leaves all state alone and
        // returns false, which tells the caller that the variable does not belong to this layout.
        if (8060958 == variableId) {
            setViewModel((ManualResourcesDownloadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies in both 0xd and 0xe, so the next pass fetches both LiveData from the new view
     * model and moves the observers onto them. With a null view model both reads stay null, the
     * progress shows 0, every status check is false, and clicks do nothing.
     */
    @Override
    public void setViewModel(@Nullable ManualResourcesDownloadViewModel Viewmodel) {
        this.mViewModel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    /**
     * Dispatches by the local slot registered at the updateLiveDataRegistration calls. Returning
     * true lets the base class schedule a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelDownloadStatus((androidx.lifecycle.LiveData<ItemDownloadStatus>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, meaning the whole value changed, marks 0x1. 0x1 is in 0xd but not in 0xe, so
     * a progress tick re-applies only the bar value and the percent text, and leaves the
     * status-driven views as they are.
     */
    private boolean onChangeViewModelProgress(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * 0x2 is in 0xe but not in 0xd, so a status change re-evaluates visibility, text and icon
     * without touching the progress value.
     */
    private boolean onChangeViewModelDownloadStatus(androidx.lifecycle.LiveData<ItemDownloadStatus> ViewModelDownloadStatus, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Bits are copied and cleared under the lock, so a change that arrives during this pass sets
     * fresh bits and triggers another pass instead of being lost. The locals start as null, false
     * or 0, so a missing view model or value ends up as GONE views, progress 0 and a null status.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.device.vehicles.ItemDownloadStatus viewModelDownloadStatusValue = null;
        boolean viewModelDownloadStatusDownloadingVehicleJavaLangObjectNull = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelProgress = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue = 0;
        androidx.lifecycle.LiveData<ItemDownloadStatus> viewModelDownloadStatus = null;
        boolean viewModelDownloadStatusDownloadingIconsJavaLangObjectNull = false;
        int viewModelDownloadStatusDownloadedViewVISIBLEViewGONE = 0;
        boolean viewModelDownloadStatusIdleJavaLangObjectNull = false;
        boolean viewModelDownloadStatusErrorJavaLangObjectNull = false;
        boolean viewModelDownloadStatusDownloadedJavaLangObjectNull = false;
        ManualResourcesDownloadViewModel viewModel = this.mViewModel;
        int viewModelDownloadStatusErrorViewVISIBLEViewGONE = 0;
        boolean viewModelDownloadStatusIdleOrDownloadingVehicle = false;
        boolean viewModelDownloadStatusInProgress = false;
        int viewModelDownloadStatusInProgressViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    // Registering slot 0 with the current LiveData, or with null, moves the
                    // observer to the view model's current instance. LiveData updates reach this
                    // binding only after a lifecycle owner has been set on it.
                    updateLiveDataRegistration(0, viewModelProgress);


                    // safeUnbox turns a null Integer into 0, so a progress LiveData with no value
                    // shows 0.
                    if (viewModelProgress != null) {
                        // read viewModel.progress.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgress.getValue());
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.downloadStatus
                        viewModelDownloadStatus = viewModel.getDownloadStatus();
                    }
                    updateLiveDataRegistration(1, viewModelDownloadStatus);


                    if (viewModelDownloadStatus != null) {
                        // read viewModel.downloadStatus.getValue()
                        viewModelDownloadStatusValue = viewModelDownloadStatus.getValue();
                    }


                    // read (viewModel.downloadStatus.getValue()) == (ItemDownloadStatus.IDLE)
                    viewModelDownloadStatusIdleJavaLangObjectNull = (viewModelDownloadStatusValue) == (ru.bravania.app.feature.device.vehicles.ItemDownloadStatus.IDLE);
                    // read (viewModel.downloadStatus.getValue()) == (ItemDownloadStatus.ERROR)
                    viewModelDownloadStatusErrorJavaLangObjectNull = (viewModelDownloadStatusValue) == (ru.bravania.app.feature.device.vehicles.ItemDownloadStatus.ERROR);
                    // read (viewModel.downloadStatus.getValue()) == (ItemDownloadStatus.DOWNLOADED)
                    viewModelDownloadStatusDownloadedJavaLangObjectNull = (viewModelDownloadStatusValue) == (ru.bravania.app.feature.device.vehicles.ItemDownloadStatus.DOWNLOADED);
                // Bits from 0x10 upward exist only in this local copy and record which side of
                // each comparison was taken. Later code tests just two of them: 0x10 (status is
                // not IDLE) gates the DOWNLOADING_VEHICLE check, and 0x100 (neither IDLE nor
                // DOWNLOADING_VEHICLE) gates the DOWNLOADING_ICONS check.
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelDownloadStatusIdleJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelDownloadStatusErrorJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelDownloadStatusDownloadedJavaLangObjectNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read (viewModel.downloadStatus.getValue()) == (ItemDownloadStatus.DOWNLOADED) ? View.VISIBLE : View.GONE
                viewModelDownloadStatusDownloadedViewVISIBLEViewGONE = ((viewModelDownloadStatusDownloadedJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (viewModel.downloadStatus.getValue()) == (ItemDownloadStatus.ERROR) ? View.VISIBLE : View.GONE
                viewModelDownloadStatusErrorViewVISIBLEViewGONE = ((viewModelDownloadStatusErrorJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
                // read (viewModel.downloadStatus.getValue()) == (ItemDownloadStatus.DOWNLOADING_VEHICLE)
                viewModelDownloadStatusDownloadingVehicleJavaLangObjectNull = (viewModelDownloadStatusValue) == (ru.bravania.app.feature.device.vehicles.ItemDownloadStatus.DOWNLOADING_VEHICLE);
        }

        // IDLE settles the result as true. The DOWNLOADING_VEHICLE local was filled only when 0x10
        // was set, and when it was not filled its value is not needed.
        if ((dirtyFlags & 0xeL) != 0) {

                // read (viewModel.downloadStatus.getValue()) == (ItemDownloadStatus.IDLE) ? true : (viewModel.downloadStatus.getValue()) == (ItemDownloadStatus.DOWNLOADING_VEHICLE)
                viewModelDownloadStatusIdleOrDownloadingVehicle = ((viewModelDownloadStatusIdleJavaLangObjectNull) ? (true) : (viewModelDownloadStatusDownloadingVehicleJavaLangObjectNull));
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelDownloadStatusIdleOrDownloadingVehicle) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {
                // read (viewModel.downloadStatus.getValue()) == (ItemDownloadStatus.DOWNLOADING_ICONS)
                viewModelDownloadStatusDownloadingIconsJavaLangObjectNull = (viewModelDownloadStatusValue) == (ru.bravania.app.feature.device.vehicles.ItemDownloadStatus.DOWNLOADING_ICONS);
        }

        // Worked case for DOWNLOADING_ICONS: IDLE is false, so 0x10 is set and the vehicle check
        // runs and gives false. The combined value is then false, so 0x100 is set and the icons
        // check runs and gives true, which makes InProgress true. For ERROR, DOWNLOADED or null
        // all three checks fail, so the bar and the percent text are hidden.
        if ((dirtyFlags & 0xeL) != 0) {

                // read (IDLE || DOWNLOADING_VEHICLE) ? true : (viewModel.downloadStatus.getValue()) == (ItemDownloadStatus.DOWNLOADING_ICONS)
                viewModelDownloadStatusInProgress = ((viewModelDownloadStatusIdleOrDownloadingVehicle) ? (true) : (viewModelDownloadStatusDownloadingIconsJavaLangObjectNull));
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelDownloadStatusInProgress) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // read (IDLE || DOWNLOADING_VEHICLE || DOWNLOADING_ICONS) ? View.VISIBLE : View.GONE
                viewModelDownloadStatusInProgressViewVISIBLEViewGONE = ((viewModelDownloadStatusInProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished

        if ((dirtyFlags & 0xeL) != 0) {

            // The bar is indeterminate exactly when the status is IDLE; in the other states it
            // shows the integer set by setProgress below.
            this.downloadProgress.setIndeterminate(viewModelDownloadStatusIdleJavaLangObjectNull);
            this.downloadProgress.setVisibility(viewModelDownloadStatusInProgressViewVISIBLEViewGONE);
            // The raw status, which may be null, goes to both the text adapter and the icon
            // adapter, and those adapters decide what each status shows.
            ru.bravania.app.feature.device.vehicles.ManualResourcesDownloadBindingKt.setDownloadText(this.loadingResourcesTitle, viewModelDownloadStatusValue);
            this.mboundView1.setVisibility(viewModelDownloadStatusInProgressViewVISIBLEViewGONE);
            ru.bravania.app.feature.device.vehicles.ManualResourcesDownloadBindingKt.setDownloadIcon(this.mboundView2, viewModelDownloadStatusValue);
            // mboundView6 is visible only for DOWNLOADED and retryDownload only for ERROR. With a
            // null status, the progress group, mboundView6 and retryDownload are all GONE.
            this.mboundView6.setVisibility(viewModelDownloadStatusDownloadedViewVISIBLEViewGONE);
            this.retryDownload.setVisibility(viewModelDownloadStatusErrorViewVISIBLEViewGONE);
        }
        // Runs for 0x1, 0x4 or 0x8. The same int feeds the bar and the percent text in
        // mboundView1, whose visibility follows InProgress.
        if ((dirtyFlags & 0xdL) != 0) {

            this.downloadProgress.setProgress(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue);
            ru.bravania.app.feature.device.vehicles.VehiclesBindingKt.setResourcesDownloadPercent(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue);
        }
        // Listeners are attached only in a pass that carries 0x8, which is set by invalidateAll.
        // setViewModel does not re-attach them, and the handlers still act on the newer view model
        // because they read mViewModel at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ok.setOnClickListener(mCallback60);
            this.retryDownload.setOnClickListener(mCallback59);
        }
    }
    // Listener Stub Implementations
    // callback impl #1
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local before checking it for null, so the object that
        // was checked is the one that gets called. When no view model is set, the click is
        // ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                ManualResourcesDownloadViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onOkClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                ManualResourcesDownloadViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onRetryClick();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewModel.downloadStatus
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): (viewModel.downloadStatus.getValue()) == (ItemDownloadStatus.IDLE) ? true : (viewModel.downloadStatus.getValue()) == (ItemDownloadStatus.DOWNLOADING_VEHICLE)
        flag 5 (0x20L): (viewModel.downloadStatus.getValue()) == (ItemDownloadStatus.IDLE) ? true : (viewModel.downloadStatus.getValue()) == (ItemDownloadStatus.DOWNLOADING_VEHICLE)
        flag 6 (0x40L): (viewModel.downloadStatus.getValue()) == (ItemDownloadStatus.ERROR) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): (viewModel.downloadStatus.getValue()) == (ItemDownloadStatus.ERROR) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): (IDLE || DOWNLOADING_VEHICLE) ? true : (viewModel.downloadStatus.getValue()) == (ItemDownloadStatus.DOWNLOADING_ICONS)
        flag 9 (0x200L): (IDLE || DOWNLOADING_VEHICLE) ? true : (viewModel.downloadStatus.getValue()) == (ItemDownloadStatus.DOWNLOADING_ICONS)
        flag 10 (0x400L): (viewModel.downloadStatus.getValue()) == (ItemDownloadStatus.DOWNLOADED) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): (viewModel.downloadStatus.getValue()) == (ItemDownloadStatus.DOWNLOADED) ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): (viewModel.downloadStatus.getValue()) == (ItemDownloadStatus.IDLE)
        flag 13 (0x2000L): (viewModel.downloadStatus.getValue()) == (ItemDownloadStatus.IDLE)
        flag 14 (0x4000L): (IDLE || DOWNLOADING_VEHICLE || DOWNLOADING_ICONS) ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): (IDLE || DOWNLOADING_VEHICLE || DOWNLOADING_ICONS) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
