/*
 * Implements the active-session screen's binding: it locates the views once, then on each binding
 * pass copies the view model's session fields and its geo LiveData into the row texts and
 * visibilities. Pending changes are kept as bits in mDirtyFlags. setViewModel and invalidateAll
 * set bits and request a rebind, and the geo LiveData observer sets its own bit through
 * onFieldChange. executeBindings takes and clears the bits, recomputes only the values whose
 * inputs are dirty and pushes them to the views. Session fields are re-read only when the model
 * changes or everything is invalidated, while geo is also re-read whenever its LiveData emits.
 */
package ru.bravania.app.feature.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.profile.R;

public class FragmentActiveSessionBindingImpl extends FragmentActiveSessionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view that has an id but no binding expression to its slot in the bindings array,
     * slots 11 to 16; views with expressions occupy slots 0 to 10 and are found by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.deviceTypeTitle, 12);
        sViewsWithIds.put(R.id.appTitle, 13);
        sViewsWithIds.put(R.id.ipTitle, 14);
        sViewsWithIds.put(R.id.geoTitle, 15);
        sViewsWithIds.put(R.id.dateTitle, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentActiveSessionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 17-slot array (indexes 0 to 16) with the views it
        // finds by tag or by id; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentActiveSessionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the geo LiveData, the only observable registered here (slot 0 in
        // onFieldChange). Slot numbers must match mapBindings' layout, for example appDesc is slot
        // 4, its container appLayout slot 3 and appTitle slot 13.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            );
        // Clears the tags mapBindings matched on, for each view it found by tag; the title views
        // and toolbar were found by id and are left alone.
        this.appDesc.setTag(null);
        this.appLayout.setTag(null);
        this.dateDesc.setTag(null);
        this.dateLayout.setTag(null);
        this.deviceTypeDesc.setTag(null);
        this.deviceTypeLayout.setTag(null);
        this.geoDesc.setTag(null);
        this.geoLayout.setTag(null);
        this.ipDesc.setTag(null);
        this.ipLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a full first pass: invalidateAll replaces the all-ones initial value of
        // mDirtyFlags with the invalidate-all bit and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough because both masks tested in executeBindings (0x6 and 0x7)
                // include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a change until the pass that consumes its bits.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7864324 is the id of the viewModel variable
        if (7864324 == variableId) {
            setViewModel((ru.bravania.app.feature.profile.sessions.ActiveSessionViewModel) variable);
        }
        else {
            // Any variable id this layout does not declare is ignored and reported back as false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.profile.sessions.ActiveSessionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // The viewModel bit 0x2 is in both the session mask 0x6 and the geo mask 0x7, so a new
        // model re-reads everything.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's own viewModel property, then schedules the pass;
        // the views are updated in that later pass, not inside this call.
        notifyPropertyChanged(7864324);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the geo LiveData registered in executeBindings; any other id is
        // reported as unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGeo((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGeo(androidx.lifecycle.LiveData<java.lang.String> ViewModelGeo, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; setting 0x1 and returning true makes
        // ViewDataBinding request a rebind that refreshes only the geo row.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works against one model even if setViewModel
        // runs meanwhile.
        ru.bravania.app.feature.profile.sessions.ActiveSessionViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGeo = null;
        java.lang.String viewModelGeoValue = null;
        int geoLayandroidVisibility = 0;
        boolean viewModelGeoValueIsBlank = false;
        ru.bravania.app.feature.profile.sessions.model.ItemActiveSessionImpl viewModelSession = null;
        java.lang.String viewModelSessionAppName = null;
        java.lang.String viewModelSessionCreatedDate = null;
        java.lang.String viewModelSessionIp = null;
        java.lang.String viewModelSessionDeviceName = null;
        boolean viewModelSessionAppNameIsNull = false;
        boolean viewModelSessionCreatedDateIsNull = false;
        boolean viewModelSessionIpIsNull = false;
        boolean viewModelSessionDeviceNameIsNull = false;
        int appLayoutVisibility = 0;
        int dateLayoutVisibility = 0;
        int ipLayoutVisibility = 0;
        int deviceTypeLayoutVisibility = 0;
        java.lang.String appDescText = null;
        java.lang.String dateDescText = null;
        java.lang.String ipDescText = null;
        java.lang.String deviceTypeDescText = null;

        // Mask 0x6 is the viewModel bit 0x2 plus invalidate-all 0x4; a geo-only change (0x1) skips
        // this block and leaves the session rows untouched.
        if ((dirtyFlags & 0x6L) != 0) {



                // With no view model, or a model whose session is null, all four values stay null
                // and every session row is hidden with empty text.
                if (viewModel != null) {
                    // read viewModel.session
                    viewModelSession = viewModel.getSession();
                }


                if (viewModelSession != null) {
                    // read viewModel.session.getAppName()
                    viewModelSessionAppName = viewModelSession.getAppName();
                    // read viewModel.session.getCreatedDate()
                    viewModelSessionCreatedDate = viewModelSession.getCreatedDate();
                    // read viewModel.session.getIp()
                    viewModelSessionIp = viewModelSession.getIp();
                    // read viewModel.session.getDeviceName()
                    viewModelSessionDeviceName = viewModelSession.getDeviceName();
                }


                viewModelSessionAppNameIsNull = viewModelSessionAppName == null;
                viewModelSessionCreatedDateIsNull = viewModelSessionCreatedDate == null;
                viewModelSessionIpIsNull = viewModelSessionIp == null;
                viewModelSessionDeviceNameIsNull = viewModelSessionDeviceName == null;
                // These bits only record, per the flag mapping, which branch of each null check
                // was taken; they change the local copy, not mDirtyFlags.
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelSessionAppNameIsNull) {
                            dirtyFlags |= 0x40010L;
                    }
                    else {
                            dirtyFlags |= 0x20008L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelSessionCreatedDateIsNull) {
                            dirtyFlags |= 0x10040L;
                    }
                    else {
                            dirtyFlags |= 0x8020L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelSessionIpIsNull) {
                            dirtyFlags |= 0x101000L;
                    }
                    else {
                            dirtyFlags |= 0x80800L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelSessionDeviceNameIsNull) {
                            dirtyFlags |= 0x4400L;
                    }
                    else {
                            dirtyFlags |= 0x2200L;
                    }
                }


                // a missing value hides its row
                appLayoutVisibility = viewModelSessionAppNameIsNull ? android.view.View.GONE : android.view.View.VISIBLE;
                dateLayoutVisibility = viewModelSessionCreatedDateIsNull ? android.view.View.GONE : android.view.View.VISIBLE;
                ipLayoutVisibility = viewModelSessionIpIsNull ? android.view.View.GONE : android.view.View.VISIBLE;
                deviceTypeLayoutVisibility = viewModelSessionDeviceNameIsNull ? android.view.View.GONE : android.view.View.VISIBLE;

                // A null field becomes an empty string in its hidden row instead of reaching the
                // text view as null. Example: appName "A" and createdDate null give appLayout
                // VISIBLE showing "A" and dateLayout GONE showing "".
                appDescText = viewModelSessionAppNameIsNull ? "" : viewModelSessionAppName;
                dateDescText = viewModelSessionCreatedDateIsNull ? "" : viewModelSessionCreatedDate;
                ipDescText = viewModelSessionIpIsNull ? "" : viewModelSessionIp;
                deviceTypeDescText = viewModelSessionDeviceNameIsNull ? "" : viewModelSessionDeviceName;
        }
        // Mask 0x7 adds the geo bit 0x1, so this block runs on a new model, a full invalidate or a
        // new geo value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.geo
                    viewModelGeo = viewModel.getGeo();
                }
                // Points observer slot 0 at the current geo LiveData, dropping any previous one,
                // or clears it when null. LiveData is observed only once a lifecycle owner is set
                // on the binding.
                updateLiveDataRegistration(0, viewModelGeo);


                if (viewModelGeo != null) {
                    // read viewModel.geo.getValue()
                    viewModelGeoValue = viewModelGeo.getValue();
                }


                // read viewModel.geo.getValue().isBlank()
                viewModelGeoValueIsBlank = ((viewModelGeoValue) != null) ? (viewModelGeoValue).isBlank() : false;
            // A null geo value counts as not blank, so the row stays visible; only a non-null
            // blank value such as "  " hides it.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelGeoValueIsBlank) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.geo.getValue().isBlank() ? View.GONE : View.VISIBLE
                geoLayandroidVisibility = viewModelGeoValueIsBlank ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // Views are written under the same masks used to compute the values above, so each write
        // uses a value from this pass.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appDesc, appDescText);
            this.appLayout.setVisibility(appLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateDesc, dateDescText);
            this.dateLayout.setVisibility(dateLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceTypeDesc, deviceTypeDescText);
            this.deviceTypeLayout.setVisibility(deviceTypeLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ipDesc, ipDescText);
            this.ipLayout.setVisibility(ipLayoutVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // geoDesc receives the raw value, which may be null, unlike the session rows, which
            // substitute an empty string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.geoDesc, viewModelGeoValue);
            this.geoLayout.setVisibility(geoLayandroidVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.geo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
        flags 3-20: branches taken by the session and geo checks
    flag mapping end*/
}
