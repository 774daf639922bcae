/*
 * Loads one subject's marks by chaining two API calls: the monthly average request is sent first,
 * and the marks request is sent only after a successful answer. The marks are converted to
 * MarkDetails, sorted newest first and passed to the UI together with the average. The UI sees
 * showMarksLoading at the start and hideMarksLoading on each outcome handled below, along with
 * either the data or showMarksError.
 */
package com.ixvotix.almashriq_school.features.marks_details_feature;

import android.content.Context;
import android.util.Log;

import com.ixvotix.almashriq_school.features.marks_feature.BEMark;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import api.ApiClientBuilder;
import api.ApiService;
import api.CacheAge;
import api.CachePolicy;

import utils.ApiConfig;
import utils.ImageLoader;

public class MarksDetailsManger implements MarksDetailMangerInterface {

    /**
     * Receives the loading, data and error callbacks.
     */
    private MarksDetailUiInterface marksDetailUiInterface;
    private Context context;

    public MarksDetailsManger(MarksDetailUiInterface marksDetailUiInterface, Context context) {
        this.marksDetailUiInterface = marksDetailUiInterface;
        this.context = context;
    }

    // Newest date first
    private void sortList(List<MarkDetails> markDetails) {

        Collections.sort(markDetails, new Comparator<MarkDetails>() {
            DateFormat f = new SimpleDateFormat("yyyy-MM-dd");

            @Override
            public int compare(MarkDetails o1, MarkDetails o2) {
                try {
                    // Each date is parsed with yyyy-MM-dd at every comparison; a date that fails
                    // to parse stops the sort with an IllegalArgumentException thrown out of this
                    // method.
                    return f.parse(o2.getDate()).compareTo(f.parse(o1.getDate()));
                } catch (ParseException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        });
    }

    @Override
    public void requestMarksData(int subjectId) {
        // Shown before the client is built, so even an IOException below is paired with
        // hideMarksLoading.
        marksDetailUiInterface.showMarksLoading();
        ApiConfig apiConfig = new ApiConfig(context);
        ApiService apiService;
        try {
            // Building the client can throw IOException, which goes straight to the error state
            // without sending any request.
            apiService = new ApiClientBuilder<>(context, ApiService.class)
                    .setCacheAge(CacheAge.VeryLongAge)
                    .setCachePolicy(CachePolicy.FromCache)
                    .build();
            // Both calls carry the same token, user, student and subject; only the average call is
            // sent here, and the marks call waits inside its callback.
            Call<MonthlyAverage> callAverage = apiService.getMonthlyAverage(apiConfig.getToken(), apiConfig.getUserId(), apiConfig.getStudentId(), subjectId);
            Call<List<BEMark>> callMark = apiService.getMarks(apiConfig.getToken(), apiConfig.getUserId(), apiConfig.getStudentId(), subjectId);
            callAverage.enqueue(new Callback<MonthlyAverage>() {
                @Override
                public void onFailure(Call<MonthlyAverage> call, Throwable t) {
                    marksDetailUiInterface.hideMarksLoading();
                    marksDetailUiInterface.showMarksError();
                    Log.e("TAG11", "onFailure: ", t);
                }

                @Override
                public void onResponse(Call<MonthlyAverage> call, Response<MonthlyAverage> averageResponse) {
                    // An average response without a 2xx status ends in the error state without
                    // requesting the marks.
                    if (averageResponse.isSuccessful()) {

                        callMark.enqueue(new Callback<List<BEMark>>() {
                            @Override
                            public void onFailure(Call<List<BEMark>> call, Throwable t) {
                                // A network failure on the second call shows the error even though
                                // the average already arrived.
                                marksDetailUiInterface.hideMarksLoading();
                                marksDetailUiInterface.showMarksError();
                                Log.e("TAG11", "onFailure: ", t);
                            }

                            @Override
                            public void onResponse(Call<List<BEMark>> call, Response<List<BEMark>> response) {
                                if (response.isSuccessful()) {
                                    List<BEMark> beMarks = response.body();
                                    List<MarkDetails> markDetails = new ArrayList<>();
                                    // Each BEMark becomes one MarkDetails: the test's date goes
                                    // through ImageLoader's parse and format, and the test's
                                    // details, type and maximum grade are copied along with the
                                    // mark and the absence flag.
                                    for (BEMark beMark : beMarks) {
                                        Log.e("TAG", "onResponse: " + beMark.getMark());
                                        markDetails.add(
                                                new MarkDetails(
                                                        ImageLoader.formatDate(ImageLoader.parseDate(beMark.getBeTest().getDate())),
                                                        beMark.getBeTest().getDetails(), beMark.getBeTest().getTestType(), beMark.getMark(), beMark.getBeTest().getMaxGrade(),
                                                        beMark.isAbsent()));
                                    }
                                    // Sorted before display, so the list shows the newest test
                                    // first.
                                    sortList(markDetails);
                                    // This closure keeps the average body from the first response
                                    // and delivers it together with the marks.
                                    marksDetailUiInterface.showMarksData(markDetails, averageResponse.body());
                                } else {
                                    marksDetailUiInterface.showMarksError();
                                }
                                // Runs after both the data branch and the error branch, so loading
                                // is hidden either way.
                                marksDetailUiInterface.hideMarksLoading();

                            }
                        });
                    } else {
                        marksDetailUiInterface.hideMarksLoading();
                        marksDetailUiInterface.showMarksError();
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            marksDetailUiInterface.hideMarksLoading();
            marksDetailUiInterface.showMarksError();
        }

    }
}
