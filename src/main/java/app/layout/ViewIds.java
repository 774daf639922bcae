/*
 * Holds four int identifiers, set in a static block so they are read at runtime rather than
 * inlined.
 */
package app.layout;

public final class ViewIds {

    public final static int firstId;
    public final static int secondId;
    public final static int thirdId;
    public final static int fourthId;

    static {
        firstId = 2131296635;
        secondId = 2131296636;
        thirdId = 2131296637;
        fourthId = 2131296666;
    }
}
