/*
 * Concrete binding for activity_alarm_widget that tracks pending work in a bit mask and copies the
 * device name into the toolbar title. The constructor maps the view tree once into a three-slot
 * array: the root LinearLayout at 0, the toolbar at 1 and the fragment container at 2. It then
 * clears the view tags and calls invalidateAll so the first executeBindings runs. setDeviceName,
 * or setVariable with the matching id, sets bit 0x1 and requests a rebind. executeBindings then
 * snapshots and clears the mask under the lock and applies the title when either bit is set.
 */
package ru.bravania.alarmwidget.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.alarmwidget.configuration.R;

public class ActivityAlarmWidgetBindingImpl extends ActivityAlarmWidgetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views listed here are found by their id and stored at the given index; index 2 feeds the
        // FragmentContainerView cast in the private constructor.
        sViewsWithIds.put(R.id.nav_host_alarm_widget, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAlarmWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAlarmWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones mask with only the full-refresh bit 0x2, so
                // executeBindings still sees a dirty mask and sets the title even if no device
                // name was ever given.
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
        // 7340032 is the generated binding id of deviceName
        if (7340032 == variableId) {
            setDeviceName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the lock is taken; the lock guards only mDirtyFlags, which
     * executeBindings reads and zeroes as one step.
     */
    public void setDeviceName(@Nullable java.lang.String DeviceName) {
        this.mDeviceName = DeviceName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7340032);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field ever triggers a rebind here; only setDeviceName
        // and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deviceName = mDeviceName;
        // Mask 0x3 covers both flags. After construction the mask is 0x2, and after setDeviceName
        // it is 0x1 or 0x3. In each of these cases the title is set, even to null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.toolbar.setTitle(deviceName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceName
        flag 1 (0x2L): null
    flag mapping end*/
}
