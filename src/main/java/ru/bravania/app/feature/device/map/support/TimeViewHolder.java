/*
 * Drives a four-slot time filter: each of four text views inside a container is tied to one Time
 * value, and a tap marks that slot as selected and reports the change. A Builder gathers the
 * container, the four Time values and a plain background colour, and the private constructor binds
 * the views and click handlers from it. Every selection first resets all slots through clearAll,
 * then paints all four with the plain colour and gives the chosen slot a themed background and
 * text colour. The current and previous selections are both kept, so setSelectedPrev can switch
 * back without notifying the listener.
 */
package ru.bravania.app.feature.device.map.support;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.appcompat.widget.AppCompatTextView;

import ru.bravania.app.feature.device.R;

public class TimeViewHolder {
    private final AppCompatTextView timeView1;
    private final AppCompatTextView timeView2;
    private final AppCompatTextView timeView3;
    private final AppCompatTextView timeView4;

    private Time time1;
    private Time time2;
    private Time time3;
    private Time time4;

    /**
     * Holds the latest selection and the one before it; setSelectedPrev swaps them, and clearAll
     * leaves both untouched.
     */
    private Time selected;
    private Time prevSelected;

    private Listener listener;
    private Context context;
    /**
     * Painted on all four slots at each selection; it stays 0 if the builder never sets it.
     */
    private int textBgColor;

    public static class Builder {
        private View view;
        private Time time1;
        private Time time2;
        private Time time3;
        private Time time4;
        private int textBgColor;

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setTime1(Time time1) {
            this.time1 = time1;
            return this;
        }

        public Builder setTime2(Time time2) {
            this.time2 = time2;
            return this;
        }

        public Builder setTime3(Time time3) {
            this.time3 = time3;
            return this;
        }

        public Builder setTime4(Time time4) {
            this.time4 = time4;
            return this;
        }

        public Builder setTextBackgroundColor(int textBgColor) {
            this.textBgColor = textBgColor;
            return this;
        }

        public TimeViewHolder build() {
            return new TimeViewHolder(this);
        }
    }

    /**
     * The builder's view must be set and must contain all four slot ids, otherwise a call on a
     * null reference throws here.
     */
    private TimeViewHolder(Builder builder) {
        context = builder.view.getContext();
        timeView1 = builder.view.findViewById(R.id.track_picker_timeView1);
        timeView2 = builder.view.findViewById(R.id.track_picker_timeView2);
        timeView3 = builder.view.findViewById(R.id.track_picker_timeView3);
        timeView4 = builder.view.findViewById(R.id.track_picker_timeView4);

        textBgColor = builder.textBgColor;
        time1 = builder.time1;
        time2 = builder.time2;
        time3 = builder.time3;
        time4 = builder.time4;

        timeView1.setOnClickListener(v -> select(time1));
        timeView2.setOnClickListener(v -> select(time2));
        timeView3.setOnClickListener(v -> select(time3));
        timeView4.setOnClickListener(v -> select(time4));
    }

    /**
     * The previous value is read before setSelected overwrites it, so the listener gets the old
     * and new pair. The first tap reports null as previous, and tapping the current slot again
     * reports the same value twice.
     */
    private void select(Time time) {
        Time prevTime = getSelected();
        clearAll();
        setSelected(time);
        if (listener != null) {
            listener.onTimeSelected(prevTime, time);
        }
    }

    private void deselect() {
        prevSelected = selected = null;
        clearAll();
    }

    /**
     * Slots are matched by reference in order 1 to 4, so if two slots share a Time only the first
     * is highlighted, and a value matching none leaves all four in the plain colour. The first
     * slot takes the left-edge drawable, the last the right-edge one and the middle two the centre
     * one.
     */
    private void setSelected(Time time) {
        prevSelected = selected;
        selected = time;

        setTextBackgroundColor(textBgColor);
        if (time == time1) {
            timeView1.setBackgroundResource(getResId(context, R.attr.trackTimeLeftBg));
            timeView1.setTextColor(ThemeUtil.Companion.getColor(context, R.attr.trackTimeTextSelectedColor));
        } else if (time == time2) {
            timeView2.setBackgroundResource(getResId(context, R.attr.trackTimeCenterBg));
            timeView2.setTextColor(ThemeUtil.Companion.getColor(context, R.attr.trackTimeTextSelectedColor));
        } else if (time == time3) {
            timeView3.setBackgroundResource(getResId(context, R.attr.trackTimeCenterBg));
            timeView3.setTextColor(ThemeUtil.Companion.getColor(context, R.attr.trackTimeTextSelectedColor));
        } else if (time == time4) {
            timeView4.setBackgroundResource(getResId(context, R.attr.trackTimeRightBg));
            timeView4.setTextColor(ThemeUtil.Companion.getColor(context, R.attr.trackTimeTextSelectedColor));
        }
    }

    /**
     * setSelected moves the current value into prevSelected, so repeated calls toggle. With WEEK
     * selected after TODAY, one call selects TODAY and leaves WEEK as previous, and a second call
     * selects WEEK again.
     */
    public void setSelectedPrev() {
        if (prevSelected != null) {
            clearAll();
            setSelected(prevSelected);
        }
    }

    private Time getSelected() {
        return selected;
    }

    /**
     * Resets the text colour and removes the background of each bound slot without touching the
     * stored selection, so a later setSelectedPrev can still restore it.
     */
    public void clearAll() {
        if (context == null) return;

        if (timeView1 != null) {
            timeView1.setTextColor(ThemeUtil.Companion.getColor(context, R.attr.trackTimeTextColor));
            clearBackground(timeView1);
        }
        if (timeView2 != null) {
            timeView2.setTextColor(ThemeUtil.Companion.getColor(context, R.attr.trackTimeTextColor));
            clearBackground(timeView2);
        }
        if (timeView3 != null) {
            timeView3.setTextColor(ThemeUtil.Companion.getColor(context, R.attr.trackTimeTextColor));
            clearBackground(timeView3);
        }
        if (timeView4 != null) {
            timeView4.setTextColor(ThemeUtil.Companion.getColor(context, R.attr.trackTimeTextColor));
            clearBackground(timeView4);
        }
    }

    private void clearBackground(AppCompatTextView view) {
        view.setBackground(null);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Resolves the theme attribute to a resource id, following references, and gives -1 when the
     * theme does not define it.
     */
    private static int getResId(Context context, @AttrRes int attrResId) {
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(attrResId, typedValue, true))
            return typedValue.resourceId;
        return -1;
    }

    private void setTextBackgroundColor(int textBgColor) {
        timeView1.setBackgroundColor(textBgColor);
        timeView3.setBackgroundColor(textBgColor);
        timeView2.setBackgroundColor(textBgColor);
        timeView4.setBackgroundColor(textBgColor);
    }

    /**
     * Receives both ends of a selection change; prevTime is null before the first selection.
     */
    public interface Listener {
        void onTimeSelected(Time prevTime, Time currentTime);
    }

    public enum Time {
        TODAY, YESTERDAY, WEEK, PERIOD
    }
}
