/*
 * Fills the device info screen from one ItemStarlineDeviceInfo: its firmware version, serial
 * number and IMEI go into three text views. setStarlineDeviceInfo stores the model and sets a
 * dirty bit, and a later executeBindings pass takes and clears the bits and rewrites the texts.
 * Every read or write of mDirtyFlags in these methods happens while synchronized on the binding
 * itself.
 */
package ru.bravania.app.feature.deviceinfo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.deviceinfo.R;

/**
 * Binding for R.layout.fragment_starline_device_info: root tag "layout/fragment_starline_device_info_0", bound views tagged
 * firmwareVersionText "binding_1", serialNumberText "binding_2", imeiText "binding_3".
 */
public class FragmentStarlineDeviceInfoBindingImpl extends FragmentStarlineDeviceInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.firmwareVersionLabel, 5);
        sViewsWithIds.put(R.id.serialNumberLabel, 6);
        sViewsWithIds.put(R.id.imeiLayout, 7);
        sViewsWithIds.put(R.id.imeiLabel, 8);
        sViewsWithIds.put(R.id.copyButton, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentStarlineDeviceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9: the root in 0, the three tagged text views in 1 to 3 and
        // the id-mapped views in 4 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentStarlineDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that identified the root and the three bound text views, now that they
        // are held in fields.
        this.mboundView0.setTag(null);
        this.firmwareVersionText.setTag(null);
        this.serialNumberText.setTag(null);
        this.imeiText.setTag(null);
        setRootTag(root);
        // Sets the bits to 0x2 and schedules a pass, so the texts are written once even if no
        // model is ever set, as null in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one id is accepted; any other id returns false and leaves the binding
        // untouched.
        if (7208960 == variableId) {
            setStarlineDeviceInfo((ru.bravania.app.feature.deviceinfo.starlinedeviceinfo.model.ItemStarlineDeviceInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStarlineDeviceInfo(@Nullable ru.bravania.app.feature.deviceinfo.starlinedeviceinfo.model.ItemStarlineDeviceInfo StarlineDeviceInfo) {
        this.mStarlineDeviceInfo = StarlineDeviceInfo;
        synchronized(this) {
            // Bit 0x1 marks the model as changed; the OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7208960);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the parent got a local field count of 0, so no
        // field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step means a setter call arriving during
            // this pass sets fresh bits and gets its own later pass instead of being lost.
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.deviceinfo.starlinedeviceinfo.model.ItemStarlineDeviceInfo starlineDeviceInfo = mStarlineDeviceInfo;
        // E.g. flags 0x1 after a setter call: 0x1 & 0x3 = 0x1, so all three texts are rewritten;
        // with flags 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String firmwareVersion = null;
            java.lang.String serialNumber = null;
            java.lang.String imei = null;
            if (starlineDeviceInfo != null) {
                firmwareVersion = starlineDeviceInfo.getFirmwareVersion();
                serialNumber = starlineDeviceInfo.getSerialNumber();
                imei = starlineDeviceInfo.getImei();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firmwareVersionText, firmwareVersion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serialNumberText, serialNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imeiText, imei);
        }
    }
    /* flag mapping
        flag 0 (0x1L): starlineDeviceInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
