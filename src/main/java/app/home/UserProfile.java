/*
 * Immutable record of one upcoming exam held as text: subject, details, date, start and end times
 * and days left. All are set in the constructor and only read through getters.
 */
package app.home;

public class UserProfile {

    private String subject;
    private String details;
    private String date;
    private String startTime;
    private String endTime;
    /**
     * Days left is kept as a string, so it is shown as given rather than worked out from the date.
     */
    private String daysLeft;

    public UserProfile(String subject, String details, String date, String startTime, String endTime, String daysLeft) {
        this.subject = subject;
        this.details = details;
        this.date = date;
        this.startTime = startTime;
        this.endTime = endTime;
        this.daysLeft = daysLeft;
    }

    public String getDate() {
        return date;
    }

    public String getSubject() {
        return subject;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getDaysLeft() {
        return daysLeft;
    }

    public String getDetails() {
        return details;
    }
}
