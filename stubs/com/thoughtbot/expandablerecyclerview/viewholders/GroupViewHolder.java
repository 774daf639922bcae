// Stand-in for thoughtbot expandablerecyclerview's GroupViewHolder (the library is not served
// here): the holder of a group row; the adapter tells it when its group opens or closes.
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GroupViewHolder extends RecyclerView.ViewHolder {

    public GroupViewHolder(View itemView) {
        super(itemView);
    }

    /** Called when a tap has opened this row's group. */
    public void expand() {
    }

    /** Called when a tap has closed this row's group. */
    public void collapse() {
    }
}
