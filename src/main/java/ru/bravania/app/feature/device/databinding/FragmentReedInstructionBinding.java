/*
 * Declares the view handles for the reed instruction layout and the static methods that produce a
 * binding for it. The inflate overloads inflate R.layout.fragment_reed_instruction through
 * inflateInternal. The bind overloads attach to a view that was already inflated from that layout.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 * FragmentReedInstructionBindingImpl supplies each view through the protected constructor, and the
 * fields are final afterwards; the class has no variables or setters, only views.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

public abstract class FragmentReedInstructionBinding extends ViewDataBinding {
    /**
     * The fields hold a text, icon and container view for each instruction row, plus the toolbar;
     * all are non-null and fixed once the constructor returns.
     */
    @NonNull
    public final AppCompatTextView descDisconnect;
    @NonNull
    public final AppCompatTextView descMove;
    @NonNull
    public final AppCompatTextView descMoveAlarm;
    @NonNull
    public final AppCompatTextView descOpen;
    @NonNull
    public final AppCompatTextView descOpenAlarm;
    @NonNull
    public final AppCompatTextView descTemp;
    @NonNull
    public final AppCompatTextView descVoltage;
    @NonNull
    public final ImageView iconMove;
    @NonNull
    public final ImageView iconMoveAlarm;
    @NonNull
    public final ImageView iconOffline;
    @NonNull
    public final AppCompatImageView iconOpen;
    @NonNull
    public final ImageView iconOpenAlarm;
    @NonNull
    public final AppCompatImageView iconTemp;
    @NonNull
    public final AppCompatImageView iconVoltage;
    @NonNull
    public final LinearLayout moveAlarmLayout;
    @NonNull
    public final LinearLayout moveLayout;
    @NonNull
    public final LinearLayout offlineLayout;
    @NonNull
    public final LinearLayout openAlarmLayout;
    @NonNull
    public final LinearLayout openLayout;
    @NonNull
    public final LinearLayout tempLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout voltageLayout;

    /**
     * Views arrive in alphabetical field order rather than layout order, so the subclass must pass
     * each bindings slot to its own name; for example, descDisconnect receives slot 22.
     */
    protected FragmentReedInstructionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView descDisconnect, AppCompatTextView descMove, AppCompatTextView descMoveAlarm,
        AppCompatTextView descOpen, AppCompatTextView descOpenAlarm, AppCompatTextView descTemp,
        AppCompatTextView descVoltage, ImageView iconMove, ImageView iconMoveAlarm, ImageView iconOffline,
        AppCompatImageView iconOpen, ImageView iconOpenAlarm, AppCompatImageView iconTemp,
        AppCompatImageView iconVoltage, LinearLayout moveAlarmLayout, LinearLayout moveLayout,
        LinearLayout offlineLayout, LinearLayout openAlarmLayout, LinearLayout openLayout,
        LinearLayout tempLayout, Toolbar toolbar, LinearLayout voltageLayout) {
        // _localFieldCount is how many observable fields the binding tracks;
        // FragmentReedInstructionBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.descDisconnect = descDisconnect;
        this.descMove = descMove;
        this.descMoveAlarm = descMoveAlarm;
        this.descOpen = descOpen;
        this.descOpenAlarm = descOpenAlarm;
        this.descTemp = descTemp;
        this.descVoltage = descVoltage;
        this.iconMove = iconMove;
        this.iconMoveAlarm = iconMoveAlarm;
        this.iconOffline = iconOffline;
        this.iconOpen = iconOpen;
        this.iconOpenAlarm = iconOpenAlarm;
        this.iconTemp = iconTemp;
        this.iconVoltage = iconVoltage;
        this.moveAlarmLayout = moveAlarmLayout;
        this.moveLayout = moveLayout;
        this.offlineLayout = offlineLayout;
        this.openAlarmLayout = openAlarmLayout;
        this.openLayout = openLayout;
        this.tempLayout = tempLayout;
        this.toolbar = toolbar;
        this.voltageLayout = voltageLayout;
    }

    @NonNull
    public static FragmentReedInstructionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReedInstructionBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // views are also added to it.
        return ViewDataBinding.<FragmentReedInstructionBinding>inflateInternal(inflater, R.layout.fragment_reed_instruction, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentReedInstructionBinding inflate(LayoutInflater inflater) {
        // Same as the two-argument form, using the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReedInstructionBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return ViewDataBinding.<FragmentReedInstructionBinding>inflateInternal(inflater, R.layout.fragment_reed_instruction, null, false, component);
    }

    @NonNull
    public static FragmentReedInstructionBinding bind(View view) {
        // Same as the two-argument bind, using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReedInstructionBinding bind(View view, @Nullable Object component) {
        // The cast relies on view having been inflated from fragment_reed_instruction, the layout
        // id that bind is given.
        return (FragmentReedInstructionBinding)bind(component, view, R.layout.fragment_reed_instruction);
    }
}
