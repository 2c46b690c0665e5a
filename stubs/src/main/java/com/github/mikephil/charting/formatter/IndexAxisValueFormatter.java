// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which only JitPack serves and
// the registry reached here does not. Written from the calls in the device feature's battery and
// rating charts: bar charts with axis labels, limit lines, tap highlighting and custom renderers.
package com.github.mikephil.charting.formatter;

/** Labels whole x values with the string at that index; other values get no label. */
public class IndexAxisValueFormatter extends ValueFormatter {
    private String[] values = new String[0];

    public IndexAxisValueFormatter() {
    }

    public IndexAxisValueFormatter(String[] values) {
        setValues(values);
    }

    public String[] getValues() { return values; }

    public void setValues(String[] values) {
        this.values = values == null ? new String[0] : values;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index < 0 || index >= values.length || index != value) return "";
        return values[index];
    }
}
