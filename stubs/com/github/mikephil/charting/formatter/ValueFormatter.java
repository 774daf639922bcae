// Stand-in for MPAndroidChart's ValueFormatter (the library is not served here): turns a chart
// value into the text drawn for it. The project overrides it for the x-axis month labels.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class ValueFormatter {

    /** By default one decimal at most, e.g. 15 -> "15", 15.25 -> "15.2". */
    public String getFormattedValue(float value) {
        return new DecimalFormat("0.#").format(value);
    }
}
