package app.home;

import com.ixvotix.almashriq_school.features.marks_feature.BEMark;
import com.ixvotix.almashriq_school.model.APKVersion;
import com.ixvotix.almashriq_school.model.BeStatisticsLatest;

/**
 * The home screen is driven through these methods: navigation to each screen, progress and
 * keyboard toggles, and display of loaded data.
 */
public interface SchoolView {

    void showProgress();

    void hideProgress();

    void showEmptyState();

    void showLoginScreen();

    void showSettingsScreen();

    void showClassesScreen();

    void showParentScreen();

    void showHomeScreen();

    void showMenu();

    void showStudentList(HomeMessage marks);
    void showResult(NamedFlag namedFlag);
    void showRates(RateConfig resp);
    void showMarks(BEMark bemark);

    void showUserProfile(UserProfile user);
    void showDashboard();
    void showReportParams(ReportParams reportParams);

    void showStatistics();
    void showLatestStatistics(BeStatisticsLatest statistics);

    void showTimeline();

    void showUpdateDialog(APKVersion apkVersion);

    void hideKeyboard();

    void showNotifications();
}
