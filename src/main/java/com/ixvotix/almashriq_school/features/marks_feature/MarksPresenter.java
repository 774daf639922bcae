/*
 * Connects the marks screen to MarksNetworkHelper. It builds the helper and registers itself on
 * it, then starts fetch or refresh requests with the user id, token and student id read from
 * ApiConfig at each call. showMarks and showNoConnectionMessage pass results unchanged to the
 * MarksView given to the constructor.
 */
package com.ixvotix.almashriq_school.features.marks_feature;

import android.content.Context;

import java.util.List;

import network.MarksNetworkHelper;

import utils.ApiConfig;

public class MarksPresenter {

    private Context context;
    private MarksView subjectsAndMarksView;
    private MarksNetworkHelper marksNetworkHelper;

    public MarksPresenter(MarksView subjectsAndMarksView, Context context) {
        this.context = context;
        this.subjectsAndMarksView = subjectsAndMarksView;
        this.marksNetworkHelper = new MarksNetworkHelper(context).setPresenter(this);
    }

    public void getMarksListFromNetwork(){
        ApiConfig api = new ApiConfig(context);
        marksNetworkHelper.fetchMarks(api.getUserId(), api.getToken(), api.getStudentId());
    }

    public void refreshMarksListFromNetwork(){
        ApiConfig api = new ApiConfig(context);
        marksNetworkHelper.refreshMarks(api.getUserId(), api.getToken(), api.getStudentId());
    }

    public void showMarks(List<BESubject> subjectsMarks){
        subjectsAndMarksView.displayMarks(subjectsMarks);
    }

    public void showNoConnectionMessage(){
        subjectsAndMarksView.showNoConnectionMessage();
    }
}
