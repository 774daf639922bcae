/*
 * Fetches the payment summary through Retrofit and reports the outcome to a PaymentView. load
 * reads the user, student and token from ApiConfig, builds an ApiService with the VeryLongAge
 * cache age and FromCache policy, then enqueues getPayments. Every path, whether success, HTTP
 * error, network failure or an IOException while building, ends with onLoadFinished after either
 * showSummary or onNoConnection.
 */
package app.payment;

import android.content.Context;

import java.io.IOException;

import api.ApiClientBuilder;
import api.ApiService;
import api.CacheAge;
import api.CachePolicy;
import utils.ApiConfig;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentRemoteLoader implements PaymentLoader {

    private Context context;
    private PaymentView view;

    public PaymentRemoteLoader(PaymentView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void load() {

        ApiConfig apiConfig = new ApiConfig(context);

        try {
            Call<PaymentSummary> call = new ApiClientBuilder<>(context,ApiService.class)
                    .setCacheAge(CacheAge.VeryLongAge)
                    .setCachePolicy(CachePolicy.FromCache)
                    .build()
                    .getPayments(apiConfig.getUserId(),apiConfig.getStudentId(),apiConfig.getToken());

            call.enqueue(new Callback<PaymentSummary>() {
                @Override
                public void onFailure(Call<PaymentSummary> call, Throwable t) {
                    view.onNoConnection();
                    view.onLoadFinished();
                }

                @Override
                public void onResponse(Call<PaymentSummary> call, Response<PaymentSummary> response) {
                    // A non-2xx response is reported as no connection, the same as a network
                    // failure.
                    if (response.isSuccessful())
                        view.showSummary(response.body());
                    else
                        view.onNoConnection();

                    view.onLoadFinished();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();

            view.onNoConnection();
            view.onLoadFinished();
        }
    }
}
