/*
 * Controls a sliding bottom panel that shows a track's time filter, a sections strip, and the
 * distance and start and end times of a chosen section range. The constructor binds the panel's
 * views with ButterKnife, builds a TimeViewHolder for the four time slots and routes time, section
 * and panel-state events to one Listener. Callers feed section lists through showSections or
 * updateDateTime, which sum path lengths, convert them with the current UnitInfo and format the
 * first and last node dates. Showing and hiding go through a remembered panel state and an enabled
 * flag, and each state change first sets a private layout flag of the panel by reflection.
 */
package ru.bravania.app.feature.device.map.support;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import ru.bravania.app.device.R;
import ru.bravania.app.feature.device.common.UnitType;
import ru.bravania.app.feature.device.settings.units.UnitInfo;
import ru.bravania.lib.log.SLog;
import ru.bravania.lib.slnet.model.tracksupport.NodeSupport;
import ru.bravania.sdk.tracksupport.domain.model.Section;

import static com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.ANCHORED;
import static com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.COLLAPSED;
import static com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.DRAGGING;
import static com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.EXPANDED;
import static com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.HIDDEN;

public class TrackPickerHolder {
    private static final String TAG = "TrackPickerHolder";

    private static final float BOTTOM_ANCHOR = 0.01f;
    private static final float MIDDLE_ANCHOR = 0.38f;

    private SlidingUpPanelLayout slidingLayout;
    private Context context;

    /**
     * Both formats use the device's default locale, so weekday and month names follow it; the date
     * pattern gives a short weekday, the day and an abbreviated month.
     */
    private final DateFormat dateFormat;
    private final DateFormat timeFormat;

    private TimeViewHolder timeViewHolder;
    /**
     * Stores the state that show restores. It never holds HIDDEN or DRAGGING, because hide skips
     * when already hidden and stores COLLAPSED in place of DRAGGING or null.
     */
    private SlidingUpPanelLayout.PanelState stateBeforeHide;

    @BindView(R.id.track_picker) LinearLayout trackPicker;
    @BindView(R.id.track_picker_header) ImageView trackPickerHeader;
    @BindView(R.id.track_picker_scroller) LinearLayout trackPickerScroller;
    @BindView(R.id.track_sections) SectionsView trackSections;
    @BindView(R.id.track_sections_info) RelativeLayout trackSectionsInfo;
    @BindView(R.id.distance) AppCompatTextView distanceView;
    @BindView(R.id.distanceUnit) AppCompatTextView distanceUnit;
    @BindView(R.id.date_left) AppCompatTextView leftDateView;
    @BindView(R.id.time_left) AppCompatTextView leftTimeView;
    @BindView(R.id.date_right) AppCompatTextView rightDateView;
    @BindView(R.id.time_right) AppCompatTextView rightTimeView;
    @BindView(R.id.trackPickerProgress) View trackPickerProgress;
    @BindView(R.id.track_picker_empty) AppCompatTextView trackPickerEmpty;
    @BindView(R.id.track_picker_time) LinearLayout trackPickerTime;

    /**
     * Stays false until enable is called, so show and showForceCollapsed do nothing on a fresh
     * holder.
     */
    private boolean enabled;
    private UnitInfo unitInfo;
    /**
     * Holds the raw, unconverted length of the last range shown, so setUnitInfo can redisplay it
     * in new units without the section list.
     */
    private double originPathLen;

    public TrackPickerHolder(@NonNull Context context, @NonNull SlidingUpPanelLayout slidingLayout, @NonNull Listener listener) {
        this.dateFormat = new SimpleDateFormat("EE dd MMM", Locale.getDefault());
        this.timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        this.slidingLayout = slidingLayout;
        this.unitInfo = new UnitInfo();
        this.stateBeforeHide = COLLAPSED;
        this.originPathLen = 0;

        // Binding must run before the TimeViewHolder is built, because the builder reads
        // trackPickerTime from the bound fields.
        ButterKnife.bind(this, slidingLayout);
        this.context = context;

        // Slots run PERIOD, WEEK, YESTERDAY, TODAY from first to last, so PERIOD gets the
        // left-edge background and TODAY the right-edge one.
        timeViewHolder = new TimeViewHolder.Builder()
                .setView(trackPickerTime)
                .setTime1(TimeViewHolder.Time.PERIOD)
                .setTime2(TimeViewHolder.Time.WEEK)
                .setTime3(TimeViewHolder.Time.YESTERDAY)
                .setTime4(TimeViewHolder.Time.TODAY)
                .build();

        timeViewHolder.setListener(listener);

        int[] trackColors = ThemeUtil.Companion.getTrackColors(context);
        trackSections.setColors(trackColors);
        // Section picks reach the listener only while the panel is expanded or anchored; picks on
        // a collapsed or hidden panel are dropped.
        trackSections.setListener((i, j) -> {
            if (isExpandedOrAnchored()) {
                listener.onSectionSelected(i, j);
            }
        });
        // Touches on the info area are forwarded to the sections view, shifted by its height
        trackSectionsInfo.setOnTouchListener((v, event) -> {
            event.offsetLocation(0, trackSections.getHeight());
            return trackSections.onTouchEvent(event);
        });

        // Only the header starts a drag. A fade colour of 0 draws nothing over the content behind
        // the panel, and overlay mode lets the panel lie over that content.
        slidingLayout.setDragView(trackPickerHeader);
        slidingLayout.setCoveredFadeColor(0);
        slidingLayout.setOverlayed(true);
        slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState currentState) {
                // Only EXPANDED and COLLAPSED are reported. Reaching EXPANDED calls
                // onPickerAnchored, while ANCHORED, HIDDEN and DRAGGING produce no callback.
                switch (currentState) {
                    case EXPANDED:
                        listener.onPickerAnchored();
                        break;
                    case COLLAPSED:
                        listener.onPickerCollapsed();
                        break;
                }
            }
        });
    }

    public void showProgress() {
        trackPickerProgress.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        trackPickerProgress.setVisibility(View.GONE);
    }

    /**
     * Sums sections i through j inclusive for the distance. The left date and time come from the
     * first node of section i and the right ones from the last node of section j, with dash
     * placeholders when an index is outside the list or the list is null. The distance is printed
     * with one decimal in the default locale, so 12.345 shows as 12.3, and the unconverted sum is
     * stored for setUnitInfo.
     */
    public void updateDateTime(@Nullable List<Section> sections, int i, int j) {
        double pathLen = calculatePathLen(sections, i, j);
        double pathLenConvert = convertDistance(pathLen);
        String unitName = convertUnitName();

        distanceView.setText(String.format("%.1f", pathLenConvert));
        distanceUnit.setText(unitName);

        leftDateView.setText(getStartDate(sections, i));
        leftTimeView.setText(getStartTime(sections, i));

        rightDateView.setText(getEndDate(sections, j));
        rightTimeView.setText(getEndTime(sections, j));

        originPathLen = pathLen;
    }

    /**
     * With the convert flag off the value passes through. With it on, 0.62137119 is miles per
     * kilometre: in KM mode the value is divided, so 10 becomes about 16.09, and for any other
     * unit it is multiplied, so 10 becomes about 6.21.
     */
    private double convertDistance(double distance) {
        if (unitInfo.getConvert()) {
            if (unitInfo.getUnit() == UnitType.KM) {
                return distance / 0.62137119;
            } else {
                return distance * 0.62137119;
            }
        } else {
            return distance;
        }
    }

    @NonNull
    private String convertUnitName() {
        // Any unit other than ML is labelled km; the strings come from the feature module's
        // resources, not from the R imported above.
        if (unitInfo.getUnit() == UnitType.ML) {
            return context.getResources().getString(ru.bravania.app.feature.device.R.string.ml);
        } else {
            return context.getResources().getString(ru.bravania.app.feature.device.R.string.km);
        }
    }

    public void showSections(@Nullable List<Section> sections, int i, int j) {
        // Shows the content and hides the empty message, but leaves the progress indicator as it
        // is.
        trackPickerScroller.setVisibility(View.VISIBLE);
        trackPickerEmpty.setVisibility(View.GONE);
        updateDateTime(sections, i, j);
    }

    public void showEmpty() {
        trackPickerScroller.setVisibility(View.GONE);
        trackPickerEmpty.setVisibility(View.VISIBLE);
    }

    public void showNone() {
        // Unlike showEmpty, this also hides the progress indicator, which leaves the panel body
        // blank.
        trackPickerScroller.setVisibility(View.GONE);
        trackPickerProgress.setVisibility(View.GONE);
        trackPickerEmpty.setVisibility(View.GONE);
    }

    public void collapse() {
        slidingLayout.setPanelState(COLLAPSED);
    }

    public void hide() {
        SlidingUpPanelLayout.PanelState panelState = slidingLayout.getPanelState();
        // Does nothing when the panel is already hidden, so a second hide cannot overwrite the
        // remembered state with HIDDEN. This method ignores the enabled flag, and disable depends
        // on that.
        if (panelState != HIDDEN) {
            if (panelState == null || panelState == DRAGGING) {
                stateBeforeHide = COLLAPSED;
            } else {
                stateBeforeHide = panelState;
            }
            // Sets the layout flag before the state change and requests a relayout after it; show
            // and showForceCollapsed repeat the same three steps.
            setFirstLayout(true);
            slidingLayout.setPanelState(HIDDEN);
            slidingLayout.requestLayout();
        }
    }

    public void showForceCollapsed() {
        // Collapses the panel even when it is visible in another state, and resets the remembered
        // state so a later hide and show also end collapsed.
        if (enabled) {
            stateBeforeHide = COLLAPSED;
            setFirstLayout(true);
            slidingLayout.setPanelState(COLLAPSED);
            slidingLayout.requestLayout();
        }
    }

    public void show() {
        // Acts only when enabled and currently hidden, and restores the state saved by hide, or
        // COLLAPSED if hide never ran.
        if (enabled && slidingLayout.getPanelState() == HIDDEN) {
            setFirstLayout(true);
            slidingLayout.setPanelState(stateBeforeHide);
            slidingLayout.requestLayout();
        }
    }

    public void clearTime() {
        // Clears the slot highlighting only; the stored selection survives, so selectPrevTime
        // still works afterwards.
        timeViewHolder.clearAll();
    }

    public void setSectionCount(int sectionCount) {
        trackSections.setSectionsCount(sectionCount);
    }

    /**
     * One object receives time-slot changes, section picks and the panel's expanded and collapsed
     * transitions.
     */
    public interface Listener extends TimeViewHolder.Listener, SectionsView.Listener {
        void onPickerAnchored();

        void onPickerCollapsed();
    }

    void selectPrevTime() {
        timeViewHolder.setSelectedPrev();
    }

    boolean isVisible() {
        return slidingLayout.getPanelState() != HIDDEN;
    }

    public boolean isSectionVisible() {
        // The null check covers the field being cleared when the view binding is unbound.
        return trackSections != null && trackSections.getVisibility() == View.VISIBLE;
    }

    boolean isExpandedOrAnchored() {
        SlidingUpPanelLayout.PanelState panelState = slidingLayout.getPanelState();
        return panelState == EXPANDED || panelState == ANCHORED;
    }

    @Nullable
    private NodeSupport getStartNode(@Nullable List<Section> items, int i) {
        if (items == null || i < 0 || i >= items.size()) {
            return null;
        }
        return items.get(i).getFirst();
    }

    private String getStartDate(@Nullable List<Section> items, int i) {
        NodeSupport node = getStartNode(items, i);
        return node != null ? dateFormat.format(node.getDate()) : "--/--";
    }

    private String getStartTime(@Nullable List<Section> items, int i) {
        NodeSupport node = getStartNode(items, i);
        return node != null ? timeFormat.format(node.getDate()) : "--:--";
    }

    @Nullable
    private NodeSupport getEndNode(@Nullable List<Section> items, int j) {
        if (items == null || j < 0 || j >= items.size()) {
            return null;
        }
        return items.get(j).getLast();
    }

    private String getEndDate(@Nullable List<Section> items, int i) {
        NodeSupport track = getEndNode(items, i);
        return track != null ? dateFormat.format(track.getDate()) : "--/--";
    }

    private String getEndTime(@Nullable List<Section> items, int i) {
        NodeSupport node = getEndNode(items, i);
        return node != null ? timeFormat.format(node.getDate()) : "--:--";
    }

    private double calculatePathLen(@Nullable List<Section> sections, int from, int to) {
        double path = 0;

        if (sections != null && !sections.isEmpty()) {
            int maxIndex = sections.size() - 1;
            // Uses the range only when from <= to, to >= 0 and from is within the list, then
            // clamps both ends. With three sections, -2 to 5 sums all three, 3 to 4 gives 0, and 2
            // to 1 gives 0.
            if (from <= to && to >= 0 && from <= maxIndex) {
                from = Math.max(0, from);
                to = Math.min(maxIndex, to);
                for (int it = from; it <= to; ++it) {
                    path += sections.get(it).getPathLength();
                }
            }
        }
        return path;
    }

    // Sets the private layout flag of SlidingUpPanelLayout via reflection
    private void setFirstLayout(boolean value) {
        final String FIRST_LAYOUT_FIELD = "mFirstLayout";
        // Any Throwable, such as a missing field or denied access, is only logged, so the calling
        // hide or show still changes the panel state.
        try {
            Field declaredField = SlidingUpPanelLayout.class.getDeclaredField(FIRST_LAYOUT_FIELD);
            declaredField.setAccessible(true);
            declaredField.set(slidingLayout, value);
        } catch (Throwable ex) {
            SLog.e(TAG, "[setFirstLayout] failed: %s", ex);
        }
    }

    public View getTrackPickerHeader() {
        return trackPickerHeader;
    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        // hide runs while the flag is still set, and hide itself does not check it. After this,
        // show and showForceCollapsed are ignored until enable is called.
        hide();
        enabled = false;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Refreshes both the number and the unit label in the new units.
     */
    public void setUnitInfo(UnitInfo unitInfo) {
        // Before any range has been shown, originPathLen is 0, so this displays 0.0 in the new
        // unit.
        this.unitInfo = unitInfo;

        double pathLenConvert = convertDistance(originPathLen);
        distanceView.setText(String.format("%.1f", pathLenConvert));
        distanceUnit.setText(convertUnitName());
    }
}
