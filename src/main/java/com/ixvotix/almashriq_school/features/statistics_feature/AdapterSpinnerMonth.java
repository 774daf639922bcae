/*
 * Feeds a Spinner from a list of month values, where position 0 is a placeholder that cannot be
 * picked. Each value goes through ImageLoader.fromTicks and then formatYearMonth. getView turns
 * the result into a month name followed by the year for the closed spinner. getDropDownView shows
 * the formatted text as it is in the open list. At position 0 neither view reads the list entry,
 * so that slot's value does not matter. setMonths replaces the list and redraws the spinner.
 */
package com.ixvotix.almashriq_school.features.statistics_feature;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvotix.almashriq_school.R;

import java.util.ArrayList;
import java.util.Locale;

import utils.ImageLoader;

public class AdapterSpinnerMonth extends BaseAdapter {

    private Context context;
    /**
     * Index 0 is the placeholder slot; real months start at index 1.
     */
    private ArrayList<Long> months;

    public AdapterSpinnerMonth(Context context, ArrayList<Long> months) {
        this.context = context;
        this.months = months;
    }

    @Override
    public int getCount() {
        return months.size();
    }

    @Override
    public Object getItem(int position) {
        return months.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever the list is replaced.
        return position;
    }

    // Position 0 is a placeholder entry and cannot be selected
    @Override
    public boolean isEnabled(int position) {
        if (position == 0) {
            return false;
        } else {
            return true;
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = mInflater.inflate(R.layout.item_spinner_month_close, null);

        TextView txtMonth = view.findViewById(R.id.txtSpinnerMonthClose);

        if (position == 0) {
            if (position != 0) {

                String month_date = ImageLoader.formatYearMonth(ImageLoader.fromTicks(months.get(position)));
                String arr[] = String.format(Locale.getDefault(), "%s",
                        month_date).split("-");
                if (arr.length == 2) {
                    txtMonth.setText(String.format(
                            String.format(Locale.ENGLISH, "%s", ImageLoader.getMonthName(Integer.parseInt(arr[1]), context))
                                    + String.format(Locale.ENGLISH, "%s", arr[0])));
                }


            }

        } else {

            // The formatted value must split on "-" into exactly two parts, or the text is left as
            // inflated.
            String month_date = ImageLoader.formatYearMonth(ImageLoader.fromTicks(months.get(position)));
            String arr[] = String.format(Locale.getDefault(), "%s",
                    month_date).split("-");
            // For a value "Y-M", M is parsed as an int and passed to getMonthName, and Y is
            // appended with no separator. A non-numeric M throws NumberFormatException.
            if (arr.length == 2) {
                txtMonth.setText(String.format(
                        String.format(Locale.ENGLISH, "%s", ImageLoader.getMonthName(Integer.parseInt(arr[1]), context))
                                + String.format(Locale.ENGLISH, "%s", arr[0])));
            }


        }

        return view;
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = mInflater.inflate(R.layout.item_spinner_month_open, null);

        TextView txtSpinnerMonthOpen = view.findViewById(R.id.txtSpinnerMonthOpen);

        // Open-list rows show the formatted year-month text as it is, without turning it into a
        // month name.
        if (position != 0) {

            String month_date = ImageLoader.formatYearMonth(ImageLoader.fromTicks(months.get(position)));

            txtSpinnerMonthOpen.setText(String.format(Locale.getDefault(), "%s",
                    month_date));
        }


        TextView textView = view.findViewById(R.id.txtSpinnerMonthOpen);

        if (position != 0) {

            String month_date = ImageLoader.formatYearMonth(ImageLoader.fromTicks(months.get(position)));

            textView.setText((String.format("" + String.format(Locale.getDefault(), "%s", month_date))));
        } else {
            // The placeholder row keeps its inflated text and is drawn in the overlay_dark_20
            // colour.
            textView.setTextColor(context.getResources().getColor(R.color.overlay_dark_20));
        }
        return view;
    }

    /**
     * Replaces the list by reference; the new list also needs a placeholder at index 0.
     */
    public void setMonths(ArrayList<Long> months) {
        this.months = months;
        notifyDataSetChanged();
    }
}
