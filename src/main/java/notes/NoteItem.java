/*
 * Holds the four display strings of one note row, set only by the constructor and read by
 * NotesAdapter; date is already formatted text, and subject may be null or blank.
 */
package notes;

public class NoteItem {

    private String name;
    private String subject;
    private String date;
    private String text;

    public NoteItem(String name, String subject, String date, String text) {
        this.name = name;
        this.subject = subject;
        this.date = date;
        this.text = text;
    }

    public String getDate() {
        return date;
    }

    public String getText() {
        return text;
    }

    public String getSubject() {
        return subject;
    }

    public String getName() {
        return name;
    }
}
