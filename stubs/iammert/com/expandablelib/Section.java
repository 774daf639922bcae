// Stand-in for iammert ExpandableLayout's Section (the library is not served here): one parent
// and its children, the unit an ExpandableLayout shows.
package iammert.com.expandablelib;

import java.util.ArrayList;
import java.util.List;

public class Section<P, C> {

    public P parent;
    public List<C> children = new ArrayList<>();
}
