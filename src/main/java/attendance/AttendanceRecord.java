package attendance;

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
