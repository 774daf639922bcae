/*
 * Fetches exam schedules and turns them into the display list for UpcomingExamUiInteface. Each
 * BEExamSchedule becomes an UpcomingExam. Between neighbouring exams, a gap row with their
 * whole-day distance is inserted when that distance rounds to a nonzero count. Loading is shown
 * before the request and hidden on success, error status, failure and setup IOException alike.
 */
package com.ixvotix.almashriq_school.features.upcoming_exam_feature;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import api.ApiClientBuilder;
import api.ApiService;
import api.CacheAge;
import api.CachePolicy;

import utils.ApiConfig;
import utils.ImageLoader;

public class UpcomingExamManger implements UpcomingExamMangerInterface {

    private UpcomingExamUiInteface upcomingExamUiInteface;
    private Context context;
    public UpcomingExamManger(UpcomingExamUiInteface upcomingExamUiInteface, Context context) {
        this.upcomingExamUiInteface = upcomingExamUiInteface;
        this.context = context;
    }

    @Override
    public void requestUpcomingExam() {
        ApiConfig apiConfig = new ApiConfig(context);
        upcomingExamUiInteface.showUpcomingExamLoading();
        try {
            ApiService apiService = new ApiClientBuilder<>(context, ApiService.class)
                    .setCacheAge(CacheAge.VeryLongAge)
                    .setCachePolicy(CachePolicy.FromCache)
                    .build();
            Call<List<BEExamSchedule>> call = apiService.getExamSchedules(
                    apiConfig.getToken(), apiConfig.getLanguage(), apiConfig.getSchoolId());
            call.enqueue(new Callback<List<BEExamSchedule>>() {
                @Override
                public void onResponse(Call<List<BEExamSchedule>> call, Response<List<BEExamSchedule>> response) {
                    if (response.isSuccessful()) {
                        List<BEExamSchedule> beExamSchedules = response.body();
                        List<UpcomingExam> upcomingExams = new ArrayList<>();
                        List<UpcomingExam> upcomingExamArrayList = new ArrayList<>();
                        try {
                            for (BEExamSchedule s : beExamSchedules) {
                                // The schedule name goes to material and the details go to
                                // subject; only the end time is preformatted, while the start
                                // stays a raw long for the gap arithmetic.
                                upcomingExams.add(new UpcomingExam(s.getStartDate(), ImageLoader.formatTime(s.getEndDate()), s.getName(), s.getDetails(), 0, false));
                            }


                            // insert a "free days" entry between consecutive exams
                            for (int i = 0; i < upcomingExams.size() - 1; i++) {
                                // Difference of neighbours in list order; for ascending dates it
                                // is negative, and Math.abs below makes the stored count positive.
                                long timeDef = upcomingExams.get(i).getDate() - upcomingExams.get(i + 1).getDate();
                                // Hours are truncated toward zero, then divided by 24 and ceiled.
                                // A next exam 50 hours later gives -50 → -2.08 → -2, a gap of 2.
                                // One 20 hours later gives -0.83 → 0, so no gap row. With
                                // descending dates, 50 hours gives 2.08 → 3.
                                int days = (int) Math.ceil(((int) TimeUnit.HOURS.convert(timeDef, TimeUnit.MILLISECONDS)) / 24.0);
                                upcomingExamArrayList.add(upcomingExams.get(i));
                                if (days != 0) {
                                    upcomingExamArrayList.add(new UpcomingExam(null, null, "", "", Math.abs(days), true));
                                }
                            }
                            // The last exam has no successor, so it is added after the loop; an
                            // empty body makes get(-1) throw here, which the catch turns into an
                            // empty list.
                            upcomingExamArrayList.add(upcomingExams.get(upcomingExams.size() - 1));
                        }catch (Exception ignored){}

                        // A null body or any exception in the first loop leaves this list empty;
                        // an exception in the gap loop sends the rows built up to that point.
                        upcomingExamUiInteface.showUpcomingExam(upcomingExamArrayList);
                    } else {
                        upcomingExamUiInteface.showUpcomingExamError();
                    }
                    // Runs after both branches, so loading is hidden whatever the status code.
                    upcomingExamUiInteface.hideUpcomingExamLoading();
                }

                @Override
                public void onFailure(Call<List<BEExamSchedule>> call, Throwable t) {
                    upcomingExamUiInteface.showUpcomingExamError();
                    upcomingExamUiInteface.hideUpcomingExamLoading();
                    Log.e("TAG", "onFailure: ", t);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            upcomingExamUiInteface.showUpcomingExamError();
            upcomingExamUiInteface.hideUpcomingExamLoading();
        }
    }
}
