/*
 * Fetches the notification list for the current user and student and reports each step to the
 * view. fetchNotifications shows loading, builds an ApiService that reads from cache with a very
 * long cache age, and enqueues the call with ids and token from ApiConfig. A successful response
 * passes its body to showNotifications; an unsuccessful response, a network failure or an
 * IOException while building shows the error layout. Loading is hidden on every path.
 */
package notification;

import android.content.Context;
import android.util.Log;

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

public class NotificationPresenter implements Presenter {
    private NotificationView view;
    private Context context;

    public NotificationPresenter(NotificationView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void fetchNotifications() {
        // Shown first, so any path below can hide it again.
        view.showLoading();

        ApiConfig apiConfig = new ApiConfig(context);

        try {
            ApiService service = new ApiClientBuilder<>(context, ApiService.class)
                    .setCacheAge(CacheAge.VeryLongAge)
                    .setCachePolicy(CachePolicy.FromCache).build();

            // The call runs asynchronously; enqueue returns at once and one of the callbacks
            // follows.
            Call<List<Notification>> apiCall = service.getNotifications(apiConfig.getUserId(), apiConfig.getStudentId(), apiConfig.getToken());

            apiCall.enqueue(new Callback<List<Notification>>() {
                @Override
                public void onResponse(Call<List<Notification>> call, Response<List<Notification>> response) {
                    if (response.isSuccessful()) {
                        // A successful response with an empty body passes null, which the view
                        // shows as the empty layout.
                        view.showNotifications(response.body());
                    } else {
                        view.showError();
                    }
                    // Hidden after the result is shown, so the loading layout never leaves a gap
                    // before the list appears.
                    view.hideLoading();
                }

                @Override
                public void onFailure(Call<List<Notification>> call, Throwable t) {
                    view.hideLoading();
                    view.showError();
                    Log.e("TAG11", "onFailure: ", t);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            view.hideLoading();
            view.showError();
        }
    }
}
