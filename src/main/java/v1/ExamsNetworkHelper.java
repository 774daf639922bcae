/*
 * Both public methods go through requestExams, which builds a client with the given cache policy
 * and a very long cache age, then enqueues the exams call. The answer arrives asynchronously and
 * reaches the presenter either as the exam list or as the no-connection message. setPresenter must
 * run before any request, because every callback uses the presenter field directly.
 */
package v1;

import android.content.Context;

import com.ixvotix.almashriq_school.features.exams_feature.BEExam;
import com.ixvotix.almashriq_school.features.exams_feature.ExamsPresenter;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import api.ApiClientBuilder;
import api.ApiService;
import api.CacheAge;
import api.CachePolicy;

/**
 * Asks the school server for the active student's exams, grouped by subject, and hands them to
 * ExamsPresenter. fetchExams answers from the stored reply when the server can't be reached;
 * refreshExams takes only the server's answer.
 */
public class ExamsNetworkHelper {

    private final Context context;
    /**
     * Set after construction through setPresenter, which returns this so it can be chained onto
     * the constructor.
     */
    private ExamsPresenter presenter;

    public ExamsNetworkHelper(Context context) {
        this.context = context;
    }

    public ExamsNetworkHelper setPresenter(ExamsPresenter presenter) {
        this.presenter = presenter;
        return this;
    }

    public void fetchExams(String studentId, String userId, String token) {
        requestExams(CachePolicy.FromCache, studentId, userId, token);
    }

    public void refreshExams(String studentId, String userId, String token) {
        requestExams(CachePolicy.NoCache, studentId, userId, token);
    }

    private void requestExams(CachePolicy cachePolicy, String studentId, String userId, String token) {
        try {
            // A new client is built for each request. Only this build can throw the IOException
            // caught below.
            ApiService apiService = new ApiClientBuilder<>(context, ApiService.class)
                    .setCacheAge(CacheAge.VeryLongAge).setCachePolicy(cachePolicy).build();
            apiService.getExams(studentId, userId, token).enqueue(new Callback<List<BEExam>>() {
                @Override
                public void onResponse(Call<List<BEExam>> call, Response<List<BEExam>> response) {
                    // A success code with a null body counts as a failure, just like an error code
                    // such as 401 or 500.
                    if (response.isSuccessful() && response.body() != null) {
                        presenter.showTests(response.body());
                    } else {
                        presenter.showNoConnectionMessage();
                    }
                }

                @Override
                public void onFailure(Call<List<BEExam>> call, Throwable t) {
                    // A network failure or a reply Retrofit can't convert both end here, as the
                    // same no-connection message.
                    presenter.showNoConnectionMessage();
                }
            });
        } catch (IOException e) {
            // Reached only when building the client fails; the call itself reports through the
            // callbacks.
            presenter.showNoConnectionMessage();
        }
    }
}
