/*
 * Receives a newly chosen day; refresh is true for arrow-driven changes.
 */
package notes;

import java.util.Date;

public interface DateChangeListener {

    void onDateChanged(Date date, boolean refresh);
}
