// Stand-in for MPAndroidChart's ILineDataSet (the library is not served here): the type that
// LineData holds its line data sets as. LineDataSet is its one implementation.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
