/*
 * Holds a message title and body, set only through the constructor.
 */
package app.home;

public class HomeMessage {
    private String title;
    private String body ;

    public HomeMessage(String title, String body) {
        this.title = title;
        this.body = body;
    }
}
