/*
 * Loads statistics through the API client and reports loading state, data and errors back to the
 * StatisticsUiInterface given at construction. requestMonthData fetches one month's report.
 * requestMonthList fetches averages and then ranks in sequence, so that both reach the view in a
 * single showStaticsData call. Each request builds a fresh client with a very long cache age and a
 * from-cache policy, and reads the token, language and school id from ApiConfig. Every path that
 * shows a loading indicator also hides it: success, error status, failure, and an IOException
 * during setup.
 */
package com.ixvotix.almashriq_school.features.statistics_feature;

import android.content.Context;
import android.util.Log;

import com.ixvotix.almashriq_school.model.BEMonth;
import com.ixvotix.almashriq_school.model.BEMonthlyReport;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import api.ApiClientBuilder;
import api.ApiService;
import api.CacheAge;
import api.CachePolicy;

import utils.ApiConfig;

public class StatisticsPresenter implements StatisticsMangerInterface {
    private StatisticsUiInterface statisticsUiInterface;
    /**
     * Used on each request to build ApiConfig and the API client.
     */
    private Context context;

    public StatisticsPresenter(StatisticsUiInterface statisticsUiInterface, Context context) {
        this.statisticsUiInterface = statisticsUiInterface;
        this.context = context;
    }

    /**
     * Shows the month loading indicator before anything else, so it covers setup and the whole
     * round trip; month is passed unchanged to getMonthlyReport.
     */
    @Override
    public void requestMonthData(long month) {
        statisticsUiInterface.showMonthLoading();
        ApiConfig apiConfig = new ApiConfig(context);
        try {
            // Uses the same cache age and policy as requestMonthList, so all three endpoints share
            // one caching behaviour.
            ApiService apiService = new ApiClientBuilder<>(context, ApiService.class)
                    .setCacheAge(CacheAge.VeryLongAge)
                    .setCachePolicy(CachePolicy.FromCache)
                    .build();
            Call<BEMonthlyReport> call=apiService.getMonthlyReport(
                    apiConfig.getToken(), apiConfig.getLanguage(), apiConfig.getSchoolId(), month);
            call.enqueue(new Callback<BEMonthlyReport>() {
                @Override
                public void onResponse(Call<BEMonthlyReport> call, Response<BEMonthlyReport> response) {
                    // A non-2xx status goes to showMonthError; on 2xx the body is handed to
                    // showMonthData as returned, and loading is hidden only afterwards.
                    if(response.isSuccessful()){
                        statisticsUiInterface.showMonthData(response.body());
                        statisticsUiInterface.hideMonthLoading();
                    }else{
                        statisticsUiInterface.showMonthError();
                        statisticsUiInterface.hideMonthLoading();
                    }
                }

                @Override
                public void onFailure(Call<BEMonthlyReport> call, Throwable t) {
                    statisticsUiInterface.showMonthError();
                    statisticsUiInterface.hideMonthLoading();
                    Log.e("TAG", "onFailure: ",t );
                }
            });
        } catch (IOException e) {
            // Reached when setup throws IOException before anything is queued, so no callback will
            // run and the indicator has to be hidden here.
            e.printStackTrace();
            statisticsUiInterface.showMonthError();
            statisticsUiInterface.hideMonthLoading();
        }
    }


    /**
     * Chains two calls, averages first and then ranks, and hides the data loading indicator only
     * where the chain ends, at any of its four end points.
     */
    @Override
    public void requestMonthList() {
        ApiConfig apiConfig = new ApiConfig(context);
        statisticsUiInterface.showDataLoading();
        try {
            ApiService apiService = new ApiClientBuilder<>(context, ApiService.class)
                    .setCacheAge(CacheAge.VeryLongAge)
                    .setCachePolicy(CachePolicy.FromCache)
                    .build();
            Call<StaticsAverage> call=apiService.getAverage(
                    apiConfig.getToken(), apiConfig.getLanguage(), apiConfig.getSchoolId());
            // The ranks call is created up front but enqueued only inside the averages success
            // callback; if averages fail or return an error status, it is never sent.
            Call<List<StudentRank>> ranksCall=apiService.getRanks(
                    apiConfig.getToken(), apiConfig.getLanguage(), apiConfig.getSchoolId());
            call.enqueue(new Callback<StaticsAverage>() {
                @Override
                public void onResponse(Call<StaticsAverage> call, Response<StaticsAverage> response) {
                    if(response.isSuccessful()){
                        // ranks are only requested once the averages have loaded
                        ranksCall.enqueue(new Callback<List<StudentRank>>() {
                            @Override
                            public void onResponse(Call<List<StudentRank>> call, Response<List<StudentRank>> ranksResponse) {
                                if(ranksResponse.isSuccessful()){
                                    // response is the outer averages response captured by this
                                    // inner callback, so both bodies are delivered together, each
                                    // as returned.
                                    statisticsUiInterface.showStaticsData(response.body(), ranksResponse.body());
                                }else{
                                    statisticsUiInterface.showDataError();
                                }
                                statisticsUiInterface.hideDataLoading();
                            }

                            @Override
                            public void onFailure(Call<List<StudentRank>> call, Throwable t) {
                                statisticsUiInterface.showDataError();
                                statisticsUiInterface.hideDataLoading();
                                Log.e("TAG", "onFailure: ",t );
                            }
                        });

                    }else{
                        // An averages error status skips the ranks request entirely.
                        statisticsUiInterface.showDataError();
                        statisticsUiInterface.hideDataLoading();
                    }
                }
                @Override
                public void onFailure(Call<StaticsAverage> call, Throwable t) {
                    // The hide and show order differs from the other handlers, but both are
                    // called, so the view ends in the same state.
                    statisticsUiInterface.hideDataLoading();
                    statisticsUiInterface.showDataError();
                    Log.e("TAG11", "onFailure: ",t );
                }
            });


        } catch (IOException e) {
            e.printStackTrace();
            statisticsUiInterface.hideDataLoading();
            statisticsUiInterface.showDataError();
        }
    }

    public void showStatistics(StatisticsItem statisticsItem) {

    }

    public void showMonths(List<BEMonth> monthList) {

    }

    /**
     * Clears all three loading indicators before showing the month list error, so no spinner stays
     * up beside it.
     */
    public void showMonthListError() {
        statisticsUiInterface.hideMonthListLoading();
        statisticsUiInterface.hideDataLoading();
        statisticsUiInterface.hideMonthLoading();
        statisticsUiInterface.showMonthListError();
    }

    public void showNoConnection() {
        statisticsUiInterface.hideMonthListLoading();
        statisticsUiInterface.hideDataLoading();
        statisticsUiInterface.hideMonthLoading();
        // The no-connection case reuses the month error view, after clearing the same three
        // indicators as showMonthListError.
        statisticsUiInterface.showMonthError();
    }
}
