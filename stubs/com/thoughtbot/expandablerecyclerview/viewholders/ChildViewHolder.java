// Stand-in for thoughtbot expandablerecyclerview's ChildViewHolder (the library is not served
// here): the holder of an item row under an open group.
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChildViewHolder extends RecyclerView.ViewHolder {

    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
