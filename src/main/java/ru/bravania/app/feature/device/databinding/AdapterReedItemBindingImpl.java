/*
 * Binds one reed sensor item to the views of its row. setItem stores the item, marks it dirty and
 * schedules a rebind; executeBindings later reads name, temperature, voltage, state and alarm from
 * the item and applies text, chip content and visibility to the views. A long bit mask tracks
 * pending work: bit 0x1 means a new item and bit 0x2 means a full refresh. Setters and
 * invalidateAll only set bits, while executeBindings takes the mask and clears it under the same
 * lock.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.settings.reed.ReedBindingKt;
import ru.bravania.app.feature.device.settings.reed.ReedState;
import ru.bravania.app.feature.device.settings.reed.ReedTemp;
import ru.bravania.app.feature.device.settings.reed.ReedVoltage;

public class AdapterReedItemBindingImpl extends AdapterReedItemBinding  {

    /**
     * A null value tells mapBindings that this layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions are found by id and placed in slots 10 to 14
     * of the bindings array. Slots 0 to 9 hold the tagged views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon_move, 10);
        sViewsWithIds.put(R.id.icon_open, 11);
        sViewsWithIds.put(R.id.icon_alarm_move, 12);
        sViewsWithIds.put(R.id.icon_alarm_open, 13);
        sViewsWithIds.put(R.id.connection_status_icon, 14);
    }
    /**
     * Slot 0 holds the root ConstraintLayout; the four fields below are bound containers that the
     * parent class does not expose.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final ru.bravania.lib.flexboxlayout.FlexboxLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView7;

    /**
     * Starts with all bits set (-1) until the constructor's invalidateAll replaces it with 0x2.
     * Bit 0x1 marks an item change and bit 0x2 a full refresh. Every read and write is guarded by
     * this object's monitor.
     */
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the root and fills a 15-element array, slots 0 to 14, that the private
     * constructor unpacks.
     */
    public AdapterReedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the parent constructor's parameter order; a slot passed in the wrong
     * position would assign a view to the wrong field or fail the cast.
     */
    private AdapterReedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.Chip) bindings[3]
            , (com.google.android.material.chip.Chip) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Clears the tags that mapBindings used to find bound views, so they carry no leftover
        // tag.
        this.chipTemperature.setTag(null);
        this.chipVoltage.setTag(null);
        this.editName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ru.bravania.lib.flexboxlayout.FlexboxLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.name.setTag(null);
        this.statusLayout.setTag(null);
        // Links the root view to this binding. invalidateAll comes last, so the first scheduled
        // bind finds every field assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the mask instead of OR-ing into it. Bit 0x2 alone passes every 0x3 check in
     * executeBindings, so all views are rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, for example after setItem and before executeBindings has
     * cleared the mask.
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

    /**
     * Only id 8060942 is accepted and routed to setItem. An object that is not a Reed would throw
     * ClassCastException at the cast. Any other id returns false and the value is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8060942 == variableId) {
            setItem((ru.bravania.app.feature.device.settings.reed.Reed) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored before the dirty bit is set, so the next executeBindings reads this
     * item. A null item is accepted: its getters are skipped and every bound value falls back to
     * its default.
     */
    @Override
    public void setItem(@Nullable ru.bravania.app.feature.device.settings.reed.Reed Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8060942);
        super.requestRebind();
    }

    /**
     * Snapshots the mask and clears it under the lock. A setItem that arrives while views are
     * being updated then sets a fresh bit and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.device.settings.reed.Reed item = mItem;
        java.lang.String itemName = null;
        ReedTemp itemTemp = null;
        ReedVoltage itemVoltage = null;
        ReedState itemAlarm = null;
        ReedState itemState = null;
        boolean itemEditAvailable = false;
        boolean itemAlarmOpen = false;
        boolean itemAlarmMove = false;
        boolean itemStateConnect = false;
        boolean itemStateOpen = false;
        boolean openWithoutAlarm = false;
        int itemEditAvailableViewVISIBLEViewGONE = 0;
        int itemAlarmMoveViewVISIBLEViewGONE = 0;
        int itemAlarmOpenViewVISIBLEViewGONE = 0;
        int itemStateConnectViewGONEViewVISIBLE = 0;
        int itemStateConnectViewVISIBLEViewGONE = 0;
        int openWithoutAlarmViewVISIBLEViewGONE = 0;

        // Runs for an item change (0x1) or a full refresh (0x2). With a null item every flag stays
        // false and the name stays null, so editName, the flexbox and all three markers end up
        // GONE and statusLayout VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemEditAvailable = item.getEditAvailable();
                itemAlarm = item.getAlarm();
                itemName = item.getName();
                itemVoltage = item.getVoltage();
                itemState = item.getState();
                itemTemp = item.getTemp();
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (itemEditAvailable) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

            // read item.editAvailable ? View.VISIBLE : View.GONE
            itemEditAvailableViewVISIBLEViewGONE = (itemEditAvailable) ? android.view.View.VISIBLE : android.view.View.GONE;

            // A null alarm leaves both alarm flags false, so the move and open-alarm markers are
            // hidden.
            if (itemAlarm != null) {
                itemAlarmOpen = itemAlarm.getOpen();
                itemAlarmMove = itemAlarm.getMove();
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (itemAlarmOpen) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemAlarmMove) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            if (itemState != null) {
                itemStateConnect = itemState.getConnect();
                itemStateOpen = itemState.getOpen();
            }

            // These bits only mark branches in the local copy of the mask; of those set from the
            // state, only 0x8 is read later.
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemStateConnect) {
                        dirtyFlags |= 0x820L;
                }
                else {
                        dirtyFlags |= 0x410L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemStateOpen) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // read alarm.move ? View.VISIBLE : View.GONE
            itemAlarmMoveViewVISIBLEViewGONE = (itemAlarmMove) ? android.view.View.VISIBLE : android.view.View.GONE;
            // read alarm.open ? View.VISIBLE : View.GONE
            itemAlarmOpenViewVISIBLEViewGONE = (itemAlarmOpen) ? android.view.View.VISIBLE : android.view.View.GONE;
            // read state.connect ? View.GONE : View.VISIBLE
            itemStateConnectViewGONEViewVISIBLE = (itemStateConnect) ? android.view.View.GONE : android.view.View.VISIBLE;
            // read state.connect ? View.VISIBLE : View.GONE
            itemStateConnectViewVISIBLEViewGONE = (itemStateConnect) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x8 is set only when state.open is true. Example: state.open true and alarm.open false
        // set 0x8, openWithoutAlarm becomes true and mboundView5 turns VISIBLE. With alarm.open
        // true it stays false and mboundView5 is GONE.
        if ((dirtyFlags & 0x8L) != 0) {
            // read !alarm.open
            openWithoutAlarm = !itemAlarmOpen;
        }
        // Re-applies the state.open condition. When state.open is false, bit 0x8 was never set and
        // the result is forced to false, so openWithoutAlarm means state.open and not alarm.open.
        if ((dirtyFlags & 0x3L) != 0) {
            // read state.open && !alarm.open
            openWithoutAlarm = (itemStateOpen) ? openWithoutAlarm : false;

            if ((dirtyFlags & 0x3L) != 0) {
                if (openWithoutAlarm) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            openWithoutAlarmViewVISIBLEViewGONE = (openWithoutAlarm) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Applies the values computed above. state.connect drives the flexbox and statusLayout in
        // opposite directions, so exactly one of the two is visible.
        if ((dirtyFlags & 0x3L) != 0) {
            ReedBindingKt.setReedTemperature(this.chipTemperature, itemTemp);
            ReedBindingKt.setReedVoltage(this.chipVoltage, itemVoltage);
            this.editName.setVisibility(itemEditAvailableViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(itemStateConnectViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(openWithoutAlarmViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(itemAlarmMoveViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(itemAlarmOpenViewVISIBLEViewGONE);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text.
            ReedBindingKt.checkUnreadDesc(this.name, itemStateConnect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemName);
            this.statusLayout.setVisibility(itemStateConnectViewGONEViewVISIBLE);
        }
    }

    /**
     * The parent received a local field count of 0, so no observable fields are registered and
     * there is no change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
