package app.about;

/**
 * Source of the about screen's content: loadData hands the finished AboutData to its AboutView.
 */
public interface AboutDataSource {
    void loadData();
}
