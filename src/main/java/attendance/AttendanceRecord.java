package attendance;

import utils.ImageLoader;

/**
 * One absence, late arrival or early leave: its status text, the server's date text
 * ("yyyy-MM-dd'T'HH:mm:ss") and the parent's and the school's justifications.
 */
public class AttendanceRecord {

    private String status;
    private String date;
    private String parentJustification;
    private String justification;

    public AttendanceRecord(String status, String date, String parentJustification, String justification) {
        this.status = status;
        // a date that can't be read fails the load, as it does in the presenter's sort of a longer
        // list, instead of the list's row when it is shown
        ImageLoader.formatNoteDate(date);
        this.date = date;
        this.parentJustification = parentJustification;
        this.justification = justification;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }

    public String getParentJustification() {
        return parentJustification;
    }

    public String getJustification() {
        return justification;
    }
}
