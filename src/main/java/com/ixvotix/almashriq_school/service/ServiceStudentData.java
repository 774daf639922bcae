package com.ixvotix.almashriq_school.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.io.IOException;
import java.util.Arrays;

import api.ApiClientBuilder;
import api.ApiService;
import api.CacheAge;
import api.CachePolicy;
import retrofit2.Call;
import utils.ApiConfig;

/**
 * Fills the cache again with the student data that a logout drops (ApiConfig.deleteTables:
 * schedule, marks, messages, exams) for the session ApiConfig holds, then stops itself. With no
 * session there is nothing to fetch and it stops at once.
 */
public class ServiceStudentData extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ApiConfig config = new ApiConfig(this);
        if (config.getToken() == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread(() -> {
            try {
                ApiService api = new ApiClientBuilder<>(this, ApiService.class)
                        .setCacheAge(CacheAge.VeryLongAge)
                        .setCachePolicy(CachePolicy.FromCache)
                        .build();
                String token = config.getToken(), userId = config.getUserId(), studentId = config.getStudentId();
                for (Call<?> call : Arrays.<Call<?>>asList(
                        api.getSchedules(token, userId, studentId),
                        api.getSubjects(userId, token, studentId),
                        api.getMessages(token, userId),
                        api.getExams(studentId, userId, token)))
                    call.execute();
            } catch (IOException e) {
                Log.e("ServiceStudentData", "student data not refreshed", e);
            }
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
