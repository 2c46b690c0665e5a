/*
 * Pushes an ItemAlarmImpl into the row's views: the time text, the day list and its visibility,
 * the no-repeat label and the enable switch. setItem and invalidateAll only set bits in
 * mDirtyFlags and ask for a rebind. The library later calls executeBindings, which takes and
 * clears the bits under the object's lock and, when bit 0 or 1 was set, reads the item once and
 * writes every view. No observable fields are tracked, so a change inside the item reaches the
 * views only when setItem or invalidateAll is called again.
 */
package ru.bravania.alarmwidget.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import ru.bravania.alarmwidget.common.model.ItemAlarmImpl;
import ru.bravania.alarmwidget.configuration.AlarmWidgetBindingKt;
import ru.bravania.alarmwidget.configuration.R;

public class ItemAlarmBindingImpl extends ItemAlarmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry ids but no expressions get slots after the expression-bound ones; slots
        // 0 to 4 hold the root, time, noRepeat, days and the switch, so these three take 5, 6 and
        // 7, which is why mapBindings is asked for 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editAlarmLayout, 5);
        sViewsWithIds.put(R.id.daysContainer, 6);
        sViewsWithIds.put(R.id.alarmEnabled, 7);
    }
    @NonNull
    private final Switch alarmSwitch;

    public ItemAlarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the markers that let mapBindings locate these views, leaving the tags free once
        // the references are held.
        this.alarmWidgetItem.setTag(null);
        this.days.setTag(null);
        // The switch has no public field; only executeBindings writes to it, through this private
        // reference.
        this.alarmSwitch = (Switch) bindings[4];
        this.alarmSwitch.setTag(null);
        this.noRepeat.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills the views even if setItem is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: bit 1 alone is enough, because executeBindings
                // treats bits 0 and 1 the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings has zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7340033: binding id of the "item" variable
        if (7340033 == variableId) {
            // A value that is not an ItemAlarmImpl fails here with ClassCastException; null is
            // accepted.
            setItem((ItemAlarmImpl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ItemAlarmImpl Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the new item first; requestRebind then schedules
        // executeBindings rather than running it at once.
        notifyPropertyChanged(7340033);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field callback can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and zeroing under the lock means a setItem arriving during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemMinutes = null;
        ItemAlarmImpl item = mItem;
        int itemVisibleDaysInt = 0;
        int itemVisibleDaysInt1 = 0;
        java.lang.String itemHoursJavaLangStringTimeGetResourcesGetStringAlarmWidgetHoursMinutesDividerItemMinutes = null;
        java.lang.String itemHours = null;
        java.lang.String itemHoursJavaLangStringTimeGetResourcesGetStringAlarmWidgetHoursMinutesDivider = null;
        boolean itemAlarmEnabled = false;
        boolean itemRepeat = false;

        // Bit 0 (item set) and bit 1 (invalidateAll) both need a full recompute; with neither set
        // the method writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the locals keep their defaults: hours and minutes stay null,
                // the switch is unchecked and repeat is false, so days is hidden and noRepeat is
                // shown.
                if (item != null) {
                    // read item.hours
                    itemHours = item.getHours();
                    // read item.minutes
                    itemMinutes = item.getMinutes();
                    // read item.alarmEnabled
                    itemAlarmEnabled = item.getAlarmEnabled();
                    // read item.repeat
                    itemRepeat = item.getRepeat();
                }


                // read (item.hours) + (@string/alarm_widget_hours_minutes_divider)
                itemHoursJavaLangStringTimeGetResourcesGetStringAlarmWidgetHoursMinutesDivider = (itemHours) + (time.getResources().getString(R.string.alarm_widget_hours_minutes_divider));
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemRepeat) {
                            dirtyFlags |= 0x8L | 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L | 0x10L;
                    }
                }
                // read (item.hours) + (@string/alarm_widget_hours_minutes_divider) + (item.minutes)
                itemHoursJavaLangStringTimeGetResourcesGetStringAlarmWidgetHoursMinutesDividerItemMinutes = (itemHoursJavaLangStringTimeGetResourcesGetStringAlarmWidgetHoursMinutesDivider) + (itemMinutes);
                // read item.repeat ? View.GONE : View.VISIBLE
                itemVisibleDaysInt = ((itemRepeat) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read item.repeat ? View.VISIBLE : View.GONE
                itemVisibleDaysInt1 = ((itemRepeat) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The day text comes from a helper in the configuration package, which receives the
            // item even when it is null.
            AlarmWidgetBindingKt.setAlarmEnabledDays(this.days, item);
            // Days is visible only for repeating alarms and noRepeat only for one-shot ones, so
            // exactly one of the two shows.
            this.days.setVisibility(itemVisibleDaysInt1);
            // The adapter calls setChecked only when the state differs, so re-binding the same
            // value fires no change listener.
            CompoundButtonBindingAdapter.setChecked(this.alarmSwitch, itemAlarmEnabled);
            this.noRepeat.setVisibility(itemVisibleDaysInt);
            // Time joins hours, the divider resource and minutes; for example hours "7", divider
            // ":" and minutes "05" give "7:05", while a null item gives the text "null" on both
            // sides of the divider.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemHoursJavaLangStringTimeGetResourcesGetStringAlarmWidgetHoursMinutesDividerItemMinutes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flags 2, 4 (0x4L, 0x10L): !item.repeat
        flags 3, 5 (0x8L, 0x20L): item.repeat
    flag mapping end*/
}
