/*
 * Builds an API client for each call to loadSchedules, sends the schedule request with the
 * session's token, user id and student id read through ApiConfig, and reports exactly one outcome
 * to the ScheduleView. Every failure path ends in showNoConnection.
 */
package app.schedule;

import android.content.Context;
import android.util.Log;

import com.ixvotix.almashriq_school.model.Schedule;

import java.io.IOException;
import java.util.List;

import api.ApiClientBuilder;
import api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.ApiConfig;

/**
 * Asks the server for the active student's week of lectures and hands them to the view.
 */
public class SchedulePresenter {
    /**
     * Receives every outcome of loadSchedules, success or failure.
     */
    private ScheduleView view;
    private Context context;

    public SchedulePresenter(ScheduleView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void loadSchedules() {
        ApiConfig apiConfig = new ApiConfig(context);
        try {
            // Building the client can throw IOException, which the catch below turns into
            // showNoConnection.
            ApiService service = new ApiClientBuilder<>(context, ApiService.class).build();
            Call<List<Schedule>> apiCall = service.getSchedules(apiConfig.getToken(), apiConfig.getUserId(), apiConfig.getStudentId());
            // enqueue returns at once and the outcome arrives later in one of the two callbacks.
            apiCall.enqueue(new Callback<List<Schedule>>() {
                @Override
                public void onResponse(Call<List<Schedule>> call, Response<List<Schedule>> response) {
                    // An error status and a missing body are shown the same way as a network
                    // failure.
                    if (response.isSuccessful() && response.body() != null)
                        view.showSchedules(response.body());
                    else
                        view.showNoConnection();
                }

                @Override
                public void onFailure(Call<List<Schedule>> call, Throwable t) {
                    // Network and response-conversion failures end up here.
                    Log.e("SchedulePresenter", "onFailure: ", t);
                    view.showNoConnection();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            view.showNoConnection();
        }
    }
}
