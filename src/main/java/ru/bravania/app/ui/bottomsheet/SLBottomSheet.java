package ru.bravania.app.ui.bottomsheet;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import ru.bravania.app.databinding.LayoutBottomSheetSlBinding;
import ru.bravania.lib.log.SLog;

/**
 * A bottom sheet placed in a layout (the in-screen counterpart of {@link SLBottomSheetDialog}):
 * the shared sheet frame with drag handle and optional title, and the caller's content below it.
 * Children declared inside the sheet in XML, or a view given to {@link #setContent(View)}, become
 * that content.
 *
 * <p>Inside a CoordinatorLayout the sheet is driven by a {@link BottomSheetBehavior} (one is
 * attached when the layout names none). It starts hidden; {@link #expand()}, {@link #show()} and
 * {@link #hide()} move it. With a peek height set it can also rest collapsed at that height,
 * otherwise dragging down from expanded hides it. Outside a CoordinatorLayout the same calls just
 * show or hide the view.
 *
 * <p>Written in Java so that callers can use both the property form ({@code content = view}) and
 * the setter form ({@code setContent(view)}).
 */
public class SLBottomSheet extends FrameLayout implements SLDraggable, SLHasTitle {

    private static final String TAG = "SLBottomSheet";
    private static final String KEY_SUPER_STATE = "superState";
    private static final String KEY_STATE = "state";

    private final LayoutBottomSheetSlBinding binding;

    @Nullable
    private BottomSheetBehavior<View> behavior;
    @Nullable
    private SLBottomSheetStateListener listener;
    @Nullable
    private SLDragListener dragListener;
    @Nullable
    private View content;
    @Nullable
    private Integer title;

    private boolean draggable = true;
    private int peekHeight = 0;
    /** Last requested resting state, as a BottomSheetBehavior constant. */
    private int targetState = BottomSheetBehavior.STATE_HIDDEN;

    public SLBottomSheet(@NonNull Context context) {
        this(context, null);
    }

    public SLBottomSheet(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SLBottomSheet(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LayoutBottomSheetSlBinding.inflate(LayoutInflater.from(context), this, true);
        binding.title.setVisibility(GONE);
        binding.imageContainer.setVisibility(GONE);
    }

    /** Moves the children declared in XML into the content container. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        List<View> declared = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != binding.getRoot()) declared.add(child);
        }
        for (View child : declared) {
            removeView(child);
            binding.content.addView(child);
            if (content == null) content = child;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams coordinatorParams = (CoordinatorLayout.LayoutParams) params;
            if (!(coordinatorParams.getBehavior() instanceof BottomSheetBehavior)) {
                coordinatorParams.setBehavior(new BottomSheetBehavior<View>());
            }
            @SuppressWarnings("unchecked")
            BottomSheetBehavior<View> sheetBehavior = (BottomSheetBehavior<View>) coordinatorParams.getBehavior();
            behavior = sheetBehavior;
            sheetBehavior.setHideable(true);
            sheetBehavior.setDraggable(draggable);
            applyPeekHeight(sheetBehavior);
            sheetBehavior.addBottomSheetCallback(behaviorCallback);
            sheetBehavior.setState(targetState);
        } else {
            setVisibility(targetState == BottomSheetBehavior.STATE_HIDDEN ? GONE : VISIBLE);
        }
        addOnLayoutChangeListener(layoutChangeListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeOnLayoutChangeListener(layoutChangeListener);
        if (behavior != null) behavior.removeBottomSheetCallback(behaviorCallback);
        super.onDetachedFromWindow();
    }

    private void applyPeekHeight(@NonNull BottomSheetBehavior<View> sheetBehavior) {
        if (peekHeight > 0) {
            sheetBehavior.setSkipCollapsed(false);
            sheetBehavior.setPeekHeight(peekHeight);
        } else {
            sheetBehavior.setSkipCollapsed(true);
        }
    }

    // --- state -----------------------------------------------------------------------------

    /** Opens the sheet fully. */
    public void expand() {
        setTargetState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /** Opens the sheet at its peek height, or fully when no peek height is set. */
    public void show() {
        setTargetState(peekHeight > 0 ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
    }

    /** Hides the sheet below the bottom edge. */
    public void hide() {
        setTargetState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /** The state the sheet rests in or is moving to. */
    @NonNull
    public SLBottomSheetState getState() {
        SLBottomSheetState state = map(behavior != null ? behavior.getState() : targetState);
        return state != null ? state : SLBottomSheetState.HIDDEN;
    }

    private void setTargetState(int state) {
        if (state == targetState && (behavior == null || behavior.getState() == state)) return;
        targetState = state;
        if (behavior != null) {
            behavior.setState(state);
        } else {
            setVisibility(state == BottomSheetBehavior.STATE_HIDDEN ? GONE : VISIBLE);
            SLBottomSheetState mapped = map(state);
            if (listener != null && mapped != null) listener.onStateChanged(this, mapped);
        }
    }

    @Nullable
    private static SLBottomSheetState map(int behaviorState) {
        switch (behaviorState) {
            case BottomSheetBehavior.STATE_DRAGGING: return SLBottomSheetState.DRAGGING;
            case BottomSheetBehavior.STATE_SETTLING: return SLBottomSheetState.SETTLING;
            case BottomSheetBehavior.STATE_EXPANDED: return SLBottomSheetState.EXPANDED;
            case BottomSheetBehavior.STATE_COLLAPSED: return SLBottomSheetState.COLLAPSED;
            case BottomSheetBehavior.STATE_HIDDEN: return SLBottomSheetState.HIDDEN;
            case BottomSheetBehavior.STATE_HALF_EXPANDED: return SLBottomSheetState.HALF_EXPANDED;
            default: return null;
        }
    }

    private final BottomSheetBehavior.BottomSheetCallback behaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            SLBottomSheetState state = map(newState);
            if (state == null) {
                SLog.w(TAG, "[onStateChanged] rejected (unsupported state): %s", newState);
                return;
            }
            // Only resting states are remembered, so a sheet the user swiped away stays hidden.
            if (state == SLBottomSheetState.EXPANDED || state == SLBottomSheetState.COLLAPSED
                    || state == SLBottomSheetState.HIDDEN) {
                targetState = newState;
            }
            if (listener != null) listener.onStateChanged(SLBottomSheet.this, state);
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            if (dragListener != null) dragListener.onDrag(SLBottomSheet.this, slideOffset);
        }
    };

    /** Keeps an expanded sheet expanded (and reports the new offset) when its content resizes. */
    private final View.OnLayoutChangeListener layoutChangeListener =
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                if (bottom - top == oldBottom - oldTop) return;
                if (behavior == null || targetState != BottomSheetBehavior.STATE_EXPANDED) return;
                post(() -> {
                    if (behavior == null) return;
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    if (dragListener != null) dragListener.onDrag(SLBottomSheet.this, 1f);
                });
            };

    // --- content and decoration -------------------------------------------------------------

    @Nullable
    public View getContent() {
        return content;
    }

    /** Replaces the sheet's content with {@code view} (null leaves it empty). */
    public void setContent(@Nullable View view) {
        binding.content.removeAllViews();
        content = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            binding.content.addView(view);
        }
    }

    @Nullable
    public SLBottomSheetStateListener getListener() {
        return listener;
    }

    public void setListener(@Nullable SLBottomSheetStateListener listener) {
        this.listener = listener;
    }

    @Nullable
    public SLDragListener getDragListener() {
        return dragListener;
    }

    @Override
    public void setDragListener(@Nullable SLDragListener listener) {
        this.dragListener = listener;
    }

    public boolean isDraggable() {
        return draggable;
    }

    /** A sheet that is not draggable hides its drag handle and only moves on calls. */
    @Override
    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
        binding.dragHandle.setVisibility(draggable ? VISIBLE : GONE);
        if (behavior != null) behavior.setDraggable(draggable);
    }

    /** Height in pixels the sheet shows when collapsed; 0 means it has no collapsed state. */
    public int getPeekHeight() {
        return peekHeight;
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = Math.max(0, peekHeight);
        if (behavior != null) applyPeekHeight(behavior);
    }

    /** The title's string resource, or null when the title is hidden or was set as text. */
    @Nullable
    @StringRes
    public Integer getTitle() {
        return title;
    }

    @Override
    public void setTitle(@Nullable @StringRes Integer resId) {
        title = resId;
        binding.title.setVisibility(resId != null ? VISIBLE : GONE);
        binding.title.setText(resId != null ? getContext().getString(resId) : null);
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = null;
        binding.title.setVisibility(title != null ? VISIBLE : GONE);
        binding.title.setText(title);
    }

    // --- saved state --------------------------------------------------------------------------

    @Nullable
    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState());
        bundle.putInt(KEY_STATE, targetState);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            targetState = bundle.getInt(KEY_STATE, BottomSheetBehavior.STATE_HIDDEN);
            if (behavior != null) behavior.setState(targetState);
            super.onRestoreInstanceState(bundle.getParcelable(KEY_SUPER_STATE));
        } else {
            super.onRestoreInstanceState(state);
        }
    }
}
