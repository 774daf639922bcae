package remote;

import android.content.Context;
import android.util.Log;

import com.ixvotix.almashriq_school.model.BEAttendance;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import api.ApiClientBuilder;
import api.ApiService;
import api.CacheAge;
import api.CachePolicy;

import attendance.AttendancePresenter;

/**
 * Asks the server for the active student's attendance and hands it to the presenter, or tells it
 * that the request failed or its answer could not be read.
 */
public class AttendanceRemoteSource {

    private Context context;
    private AttendancePresenter callback;

    public AttendanceRemoteSource(Context context) {
        this.context = context;
    }

    public AttendanceRemoteSource setCallback(AttendancePresenter callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The base URL and the endpoint together are the API's root.
     */
    public void fetch(String baseUrl, String endpoint, String token) {
        try {
            ApiService apiService = new ApiClientBuilder<>(context, ApiService.class)
                    .setBaseUrl(baseUrl + endpoint)
                    .setCacheAge(CacheAge.VeryLongAge)
                    .setCachePolicy(CachePolicy.FromCache)
                    .build();
            apiService.getAttendance(token).enqueue(new Callback<BEAttendance>() {
                @Override
                public void onResponse(Call<BEAttendance> call, Response<BEAttendance> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        try {
                            callback.buildAttendance(response.body());
                        } catch (RuntimeException e) {
                            // an answer that can't be read (a missing list, a date that doesn't
                            // parse) fails like a lost connection
                            Log.e("TAG11", "onResponse: ", e);
                            callback.notifyError();
                        }
                    } else {
                        callback.notifyError();
                    }
                }

                @Override
                public void onFailure(Call<BEAttendance> call, Throwable t) {
                    Log.e("TAG11", "onFailure: ", t);
                    callback.notifyError();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            callback.notifyError();
        }
    }
}
