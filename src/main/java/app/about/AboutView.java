/*
 * Callback through which a data source hands finished about-screen content to the screen.
 */
package app.about;

public interface AboutView {
    void showAboutData(AboutData data);
}
