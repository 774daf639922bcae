/*
 * Fetches exam data for the current student and hands view-ready models to an ExamsView. The full
 * list goes through ExamsNetworkHelper with credentials read fresh from ApiConfig on each call,
 * and showTests turns the BEExam results into ExamMain groups. The next exam is requested directly
 * through a cached Retrofit service and converted by toUpcomingExam. A failure to build that
 * client ends in the view's empty message.
 */
package com.ixvotix.almashriq_school.features.exams_feature;

import android.content.Context;

import com.ixvotix.almashriq_school.model.Exam;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.home.UserProfile;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import api.ApiClientBuilder;
import api.ApiService;
import api.CacheAge;
import api.CachePolicy;

import v1.ExamsNetworkHelper;

import utils.ApiConfig;
import utils.ImageLoader;

public class ExamsPresenter {

    private ExamsView testView;
    private ExamsNetworkHelper examsNetworkHelper;
    private Context context;

    public ExamsPresenter(ExamsView testView, Context context) {
        this.context = context;
        this.testView = testView;
        examsNetworkHelper = new ExamsNetworkHelper(context).setPresenter(this);
    }

    public void getTestsListFromNetwork() {
        ApiConfig apiConfig = new ApiConfig(context);
        // Arguments go in the order student id, user id, token here and in refresh; requestExamData
        // passes them as token, user id, student id, so keep each call's order.
        examsNetworkHelper.fetchExams(apiConfig.getStudentId(), apiConfig.getUserId(), apiConfig.getToken());
    }

    public void refreshTestsListFromNetwork() {
        ApiConfig apiConfig = new ApiConfig(context);
        // Takes the same credentials as getTestsListFromNetwork but goes through refreshExams,
        // which the fragment's refreshExams calls.
        examsNetworkHelper.refreshExams(apiConfig.getStudentId(), apiConfig.getUserId(), apiConfig.getToken());
    }

    public void requestExamData() {
        ApiConfig apiConfig = new ApiConfig(context);
        try {
            // The client answers from cache with a very long cache age, so the next exam may come
            // from a stored earlier response; building it can throw the IOException handled below.
            ApiService apiService = new ApiClientBuilder<ApiService>(context, ApiService.class)
                    .setCacheAge(CacheAge.VeryLongAge).setCachePolicy(CachePolicy.FromCache).build();
            apiService.getNextExam(apiConfig.getToken(), apiConfig.getUserId(), apiConfig.getStudentId()).enqueue(new Callback<Exam>() {
                @Override
                public void onResponse(Call<Exam> call, Response<Exam> response) {
                    // An unsuccessful response or an empty body leaves the view untouched, and so
                    // does onFailure.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            testView.showUpcomingExam(toUpcomingExam(response.body()));
                        }
                    }
                }

                @Override
                public void onFailure(Call<Exam> call, Throwable t) {

                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            showNoConnectionMessage();
        }
    }

    /**
     * The next exam as the upcoming-exam cards show it: subject, details, day, start and end time,
     * and the days left.
     */
    public static UserProfile toUpcomingExam(Exam exam) {
        // Writes the parsed date back onto the passed Exam, so the caller's object changes as a
        // side effect.
        exam.examDate = ImageLoader.parseDate(exam.date);

        Calendar today = Calendar.getInstance();
        // exam.date is subtracted as epoch milliseconds, so an exam in the past gives a negative
        // difference.
        long diff = exam.date - today.getTime().getTime();
        int hours = (int) TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS);
        // The hour count is truncated and the days are rounded up. For example, 30.9 hours becomes
        // 30 and then ceil(1.25) = 2, 5 hours gives 1, and -30 hours gives ceil(-1.25) = -1, which
        // FragmentExam treats as already past.
        int daysRemaining = (int) Math.ceil(hours / 24.0);
        return new UserProfile(
                exam.subjectName,
                exam.details,
                ImageLoader.formatDate(exam.examDate),
                ImageLoader.formatTime(exam.startTime),
                ImageLoader.formatTime(exam.endTime),
                daysRemaining + "");
    }

    public void showNoConnectionMessage() {
        // Used both when the client can't be built and, through the view, to show the
        // no-connection panel and stop loading.
        testView.displayEmptyTestsMessage();
    }

    /**
     * Builds one ExamMain per subject, in input order and titled with the subject name. Its
     * children carry each exam's formatted date, its testType as the row label and its hasMark
     * flag. An empty input list gives the view an empty list.
     */
    public void showTests(List<BEExam> testResults) {
        List<ExamMain> mainList = new ArrayList<>();
        for (BEExam examResult : testResults) {
            List<ExamInfo> examsInfos = new ArrayList<>();
            for (Exam exam : examResult.getSubjectTests()) {
                // The parsed date is also stored on each Exam before it is formatted for display.
                exam.examDate = ImageLoader.parseDate(exam.date);
                examsInfos.add(new ExamInfo(ImageLoader.formatDate(exam.examDate), exam.testType, exam.hasMark));
            }
            mainList.add(new ExamMain(examResult.getSubjectName(), examsInfos));
        }

        testView.showTests(mainList);
    }

}
