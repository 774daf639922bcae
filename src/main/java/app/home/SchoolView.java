package app.home;

import com.ixvotix.almashriq_school.features.marks_feature.BEMark;
import com.ixvotix.almashriq_school.model.APKVersion;
import com.ixvotix.almashriq_school.model.BeStatisticsLatest;

/**
 * The home screen is driven through these methods: the exam card's progress, the logout state,
 * load errors, and display of loaded data.
 */
public interface SchoolView {

    void showProgress();

    void hideProgress();

    void showLogoutInProgress();

    void showNoStatistics();

    void showLogoutFinished();

    void showLatestMarkError();

    void showLoggedOut();

    void showApkVersionError();

    void showNextExamError();

    void showStudentList(HomeMessage message);
    void showResult(NamedFlag namedFlag);
    void showRates(RateConfig resp);
    void showMarks(BEMark bemark);

    void showNextExam(UserProfile nextExam);
    void showDashboard();
    void showReportParams(ReportParams reportParams);

    void showStatistics();
    void showLatestStatistics(BeStatisticsLatest statistics);

    void hideExamProgress();

    void showUpdateDialog(APKVersion apkVersion);

    void showProgramError();

    void hideLogoutLoading();
}
