/*
 * Plain holder for a titled date range with a count; its fields are public and mutable, and both
 * constructors are package-private.
 */
package app.home;

import java.util.Date;

public class Period {

    public String title;
    public Date startDate;
    public Date endDate;
    public int count;

    Period(String title, Date startDate, Date endDate, int count) {
        this.title = title;
        this.startDate = startDate;
        this.endDate = endDate;
        this.count = count;
    }

    Period() {

    }

}
