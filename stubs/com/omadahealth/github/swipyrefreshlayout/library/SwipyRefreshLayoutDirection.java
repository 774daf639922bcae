// Stand-in for SwipyRefreshLayout's direction (the library is not served here): the edge that a
// refresh was pulled from.
package com.omadahealth.github.swipyrefreshlayout.library;

public enum SwipyRefreshLayoutDirection {
    TOP
}
