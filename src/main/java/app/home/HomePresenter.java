package app.home;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.ixvotix.almashriq_school.features.exams_feature.ExamsPresenter;
import com.ixvotix.almashriq_school.model.User;

import java.io.IOException;

import api.ApiClientBuilder;
import api.ApiService;
import api.CacheAge;
import api.CachePolicy;
import app.ui.loading.LoadingPresenterImpl;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AccountManager;
import utils.ApiConfig;

/**
 * Fills the home cards of the signed-in account from the server and hands each result, or its
 * failure, to SchoolView. The cards' data may come from the cache when the server can't be
 * reached; the version check always asks the server.
 */
public class HomePresenter implements SchoolPresenter {

    private static final String TAG = "HomePresenter";

    /** The request a load sends. */
    private interface Request<T> {
        Call<T> send(ApiService api, ApiConfig config);
    }

    /** What a load does with the reply. */
    private interface Reply<T> {
        void show(T body);
    }

    private final SchoolView view;
    private final Context context;

    public HomePresenter(SchoolView view, Context context) {
        this.view = view;
        this.context = context;
        // Who is signed in: the cards open their screens only for a signed-in user.
        User user = AccountManager.getActiveUser();
        if (user != null)
            view.showResult(new NamedFlag(user.getUserName(), true));
        else
            view.showLoggedOut();
    }

    /**
     * Sends the request; a 2xx reply with a body goes to loaded, anything else to failed.
     */
    private <T> void load(CachePolicy policy, Request<T> request, Reply<T> loaded, Runnable failed) {
        try {
            ApiService api = new ApiClientBuilder<>(context, ApiService.class)
                    .setCacheAge(policy == CachePolicy.FromCache ? CacheAge.VeryLongAge : CacheAge.RealConnection)
                    .setCachePolicy(policy)
                    .build();
            request.send(api, new ApiConfig(context)).enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    if (response.isSuccessful() && response.body() != null)
                        loaded.show(response.body());
                    else
                        failed.run();
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    Log.e(TAG, "onFailure: ", t);
                    failed.run();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            failed.run();
        }
    }

    /**
     * The server logout and the local clear of the last account, as the splash does it.
     */
    @Override
    public void clearSession() {
        // logout reports to no view
        new LoadingPresenterImpl(null, context).logout();
    }

    /**
     * The update dialog shows when the server's version is newer than this app's.
     */
    @Override
    public void loadApkVersion() {
        load(CachePolicy.NoCache, (api, config) -> api.getApkVersion(), version -> {
            try {
                String own = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                if (isNewer(version.getVersion(), own))
                    view.showUpdateDialog(version);
            } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
                view.showApkVersionError();
            }
        }, view::showApkVersionError);
    }

    /** Whether version a ("1.4.0") comes after version b, compared number by number. */
    private static boolean isNewer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q)
                return p > q;
        }
        return false;
    }

    /**
     * Without a rate the card keeps its dashes.
     */
    @Override
    public void loadAttendanceRate() {
        load(CachePolicy.FromCache,
                (api, config) -> api.getAttendanceRate(config.getToken(), config.getUserId(), config.getStudentId()),
                view::showRates, () -> Log.w(TAG, "no attendance rate"));
    }

    @Override
    public void loadLatestMark() {
        load(CachePolicy.FromCache,
                (api, config) -> api.getLatestMark(config.getToken(), config.getUserId(), config.getStudentId()),
                view::showMarks, view::showLatestMarkError);
    }

    /**
     * The exam card spins until the next exam is shown, or its failure is.
     */
    @Override
    public void loadNextExam() {
        view.showProgress();
        load(CachePolicy.FromCache,
                (api, config) -> api.getNextExam(config.getToken(), config.getUserId(), config.getStudentId()),
                exam -> {
                    view.showNextExam(ExamsPresenter.toUpcomingExam(exam));
                    view.hideExamProgress();
                }, () -> {
                    view.showNextExamError();
                    view.hideExamProgress();
                });
    }

    /**
     * The program is the student's week of lectures, which the program card opens; the home shows
     * only that it could not be loaded.
     */
    @Override
    public void loadProgram() {
        load(CachePolicy.FromCache,
                (api, config) -> api.getSchedules(config.getToken(), config.getUserId(), config.getStudentId()),
                lectures -> Log.d(TAG, "program: " + lectures.size() + " lectures"), view::showProgramError);
    }

    /**
     * Without a monthly report the card shows dashes.
     */
    @Override
    public void loadStatistics() {
        load(CachePolicy.FromCache,
                (api, config) -> api.getLatestStatistics(config.getToken(), config.getUserId(), config.getStudentId()),
                view::showLatestStatistics, view::showNoStatistics);
    }
}
