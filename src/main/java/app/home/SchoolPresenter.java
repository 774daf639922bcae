package app.home;

/**
 * What the home screen asks for: each load answers through SchoolView; clearSession signs the last
 * account out.
 */
public interface SchoolPresenter {

    void clearSession();

    void loadApkVersion();

    void loadAttendanceRate();

    void loadLatestMark();

    void loadNextExam();

    void loadProgram();

    void loadStatistics();
}
