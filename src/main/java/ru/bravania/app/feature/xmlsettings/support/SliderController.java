/*
 * Binds an inflated seek-bar layout to an integer setting between the slider's minimum and
 * maximum, with a text field for typing the value directly. The seek bar works on an offset
 * progress, which is the value minus the minimum. Each progress change recomputes the value and
 * shows it either scaled by the multiplier or as a matching range description. Typed numbers are
 * scaled back and pushed into the seek bar, so they pass through the same progress callback.
 * getValue reads the result and getView supplies the layout for hosting.
 */
package ru.bravania.app.feature.xmlsettings.support;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import ru.bravania.app.feature.xmlsettings.R;
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.CustomDescription;
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.SmartSlider;

public class SliderController implements SeekBar.OnSeekBarChangeListener, TextWatcher {

    private static final String TAG = "SliderController";

    private final int minValue;
    private final int maxValue;
    /**
     * Top of the seek bar range, maxValue minus minValue; progress 0 stands for minValue.
     */
    private final int maxProgress;
    private final int step;
    private final float multiValue;

    private int value;
    private SeekBar seekBar;
    private AppCompatTextView textView;
    private AppCompatTextView hintView;
    private View view;

    private EditText editField;

    /**
     * Null when the slider has no custom descriptions, so the range lookup is skipped.
     */
    private List<ValueDesc> valueDescs;

    private static class ValueDesc {
        private int start;
        private int end;
        private String desc;

        public ValueDesc(CustomDescription description) {
            this.start = description.getStartRange();
            this.end = description.getEndRange();
            this.desc = description.getText();
        }
    }

    public SliderController(Context context, SmartSlider slider, int value, String message) {
        this.minValue = slider.getMinValue();
        this.maxValue = slider.getMaxValue();
        this.step = slider.getStep();
        this.multiValue = slider.getMultiValue();
        this.value = value;
        this.maxProgress = maxValue - minValue;
        this.valueDescs = from(slider.getCustomDescriptions());

        // Example: min 10, max 50 and value 20 give a seek bar max of 40 and progress 20 - 10 =
        // 10.
        final int progress = this.value - minValue;

        view = LayoutInflater.from(context).inflate(R.layout.preference_list_seek, null);
        hintView = view.findViewById(R.id.text_dialog_message);
        hintView.setText(message);
        hintView.setVisibility(message != null && message.length() > 0 ? View.VISIBLE : View.GONE);
        textView = view.findViewById(R.id.text_progress);
        editField = view.findViewById(R.id.edit_field);
        editField.addTextChangedListener(this);
        seekBar = view.findViewById(R.id.seek_bar);
        seekBar.setMax(maxValue - minValue);
        seekBar.setOnSeekBarChangeListener(this);
        seekBar.incrementProgressBy(step);
        seekBar.setProgress(progress);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if(progress > maxProgress) {
            progress = maxValue;
        } else if(progress < 0) {
            progress = 0;
        }
        this.value = progress + minValue;
        // Formatted for the default locale; value 15 with multiplier 0.5 shows 7.5.
        NumberFormat nf = NumberFormat.getNumberInstance();
        String text = nf.format(this.value * multiValue);

        editField.setHint(text);

        // Ranges are checked in list order with inclusive bounds, and the first one containing the
        // value wins; an empty description keeps the formatted number.
        if (valueDescs != null) {
            for (ValueDesc valueDesc : valueDescs) {
                if (this.value >= valueDesc.start && this.value <= valueDesc.end) {
                    if (valueDesc.desc != null && valueDesc.desc.length() > 0) {
                        text = valueDesc.desc + " (" + this.value + ")";
                    }
                    break;
                }
            }
        }

        textView.setText(text);
        // Only user drags clear the field, so text the user typed stays in place when
        // afterTextChanged sets the progress, because that path reports fromUser as false; the
        // empty text left by clearing is then ignored by afterTextChanged.
        if (fromUser) {
            editField.setText("");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }


    /**
     * Value from the last progress callback, or the constructor value before any callback has run.
     */
    public int getValue() { return value; }

    public View getView() {
        return view;
    }

    private List<ValueDesc> from(List<CustomDescription> customDescriptions) {
        if (customDescriptions == null || customDescriptions.size() == 0) {
            return null;
        } else {
            List<ValueDesc> result = new ArrayList<>();
            for (CustomDescription description : customDescriptions) {
                result.add(new ValueDesc(description));
            }
            return result;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        String value = this.editField.getText().toString();
        // Accepts an optional sign with an optional space, then digits and an optional dot
        // fraction; anything else, such as a comma decimal, leaves the seek bar unchanged.
        if(!TextUtils.isEmpty(value.trim()) && value.matches("^([-+] ?)?[0-9]+(\\.[0-9]+)?$")) {
            double inverseMultiValue = 1d/multiValue;
            // Spaces are stripped, the number is divided by the multiplier, rounded and offset by
            // the minimum: with multiplier 0.5 and minimum 10, "7.5" gives round(15) - 10 =
            // progress 5.
            this.seekBar.setProgress((int)(Math.round(Double.parseDouble(value.replace(" ", "")) * inverseMultiValue) - this.minValue));

        }
    }
}
