/*
 * Talks to the server for the loading screen. login sends the stored center and user name with the
 * push token, and logout asks the server to end the session, then clears local data. Both build a
 * client with no cache that goes to the network. login reports every outcome to the LoadingView
 * and hides the progress bar after each one, and saveSession copies a successful login's session
 * fields into ApiConfig.
 */
package app.ui.loading;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ixvotix.almashriq_school.model.Exam;
import com.ixvotix.almashriq_school.model.LoginResponse;
import com.ixvotix.almashriq_school.model.Mark;
import com.ixvotix.almashriq_school.model.Message;
import com.ixvotix.almashriq_school.model.Schedule;
import com.ixvotix.almashriq_school.service.ServiceStudentData;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import api.ApiClientBuilder;
import api.ApiService;
import api.CacheAge;
import api.CachePolicy;

import utils.ApiConfig;

public class LoadingPresenterImpl implements LoadingPresenter {
    private LoadingView view;
    private Context context;

    public LoadingPresenterImpl(LoadingView view,Context context) {
        this.view = view;
        this.context=context;
    }

    @Override
    public void logout() {
        ApiConfig config=new ApiConfig(context);
        try {
            ApiService  api = new ApiClientBuilder<>(context, ApiService.class)
                    .setCacheAge(CacheAge.RealConnection)
                    .setCachePolicy(CachePolicy.NoCache)
                    .build();
            // The arguments are evaluated at this call, so the server receives the credentials as
            // they were before clearData runs below.
            api.logout(config.getCenterId(),config.getUserName(),config.getPassword()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // The outcome is only logged; the local cleanup below does not wait for it.
                    if (response.isSuccessful()){
                        Log.e("TAG", "onResponse: logoutsceess" );
                    }else Log.e("TAG", "onResponse: faild" );
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("TAG", "onResponse: faild" );
                }
            });
        } catch (IOException e) {
            // A failure to build the client is logged and does not stop the local cleanup.
            e.printStackTrace();Log.e("TAG", "onResponse: faild" );

        }

        // Runs straight after enqueueing, whether or not the server call succeeds: it clears
        // stored config and the schedule, mark, message and exam tables.
        ApiConfig config2 =new ApiConfig(context);
        config2=config2.edit();
        config2.clearData();
        config2.deleteTables(Schedule.class,
                Mark.class,
                Message.class,
                Exam.class);
        // ServiceStudentData is started only after the local data is cleared.
        Intent intent = new Intent(context, ServiceStudentData.class);
        context.startService(intent);
    }

    /**
     * Keeps what a login gave, so that the requests after it carry the new session.
     */
    public static void saveSession(ApiConfig config, LoginResponse session) {
        // Example: a reply carrying a token and user, student and school IDs overwrites those four
        // ApiConfig values; the center and user name set before login are left as they were.
        config.setToken(session.getToken());
        config.setUserId(session.getUserId());
        config.setStudentId(session.getStudentId());
        config.setSchoolId(session.getSchoolId());
    }

    @Override
    public void login(final String token) {
        // The progress bar appears before the client is built, and every path below ends in
        // hideLoading.
        view.showLoading();
          ApiService apiService;
        // The callback captures this same ApiConfig, and a successful login writes the session
        // into it.
        ApiConfig config =new ApiConfig(context);
        try {
            apiService = new ApiClientBuilder<>(context, ApiService.class)
                    .setCacheAge(CacheAge.RealConnection)
                    .setCachePolicy(CachePolicy.NoCache)
                    .build();
            // The third argument is the push token, where logout passes the password.
            apiService.login(config.getCenterId(),config.getUserName(),token).enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    if (response.isSuccessful()) {
                        saveSession(config, response.body());
                        view.onLoginSuccess();
                    } else {
                            // Any reply outside 200 to 299 is treated as the account having been
                            // removed, not as a transient error.
                            view.onAccountDeleted();

                    }
                    view.hideLoading();
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    // Network or conversion failures lead to the retry path instead.
                    view.onError();
                    view.hideLoading();
                }
            });
        } catch (IOException e) {
            // A failure to build the client is reported like a network failure.
            e.printStackTrace();
            view.onError();
            view.hideLoading();
        }
    }
}
