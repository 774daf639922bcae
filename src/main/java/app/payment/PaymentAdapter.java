/*
 * RecyclerView adapter that shows one row per PaymentItem. onCreateViewHolder inflates the row
 * layout and the holder caches its four text views; onBindViewHolder fills them with the number, a
 * grouped amount coloured by status, the details and a day-month-year date. The list is held by
 * reference: setItems swaps it and redraws every row, and getItemCount reads its current size.
 */
package app.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.almashriq_school.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.PaymentViewHolder> {

    private Context context;
    List<PaymentItem> items;

    public PaymentAdapter(Context context, List<PaymentItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(PaymentViewHolder holder, int position) {

        // English symbols keep Western digits and a comma as the grouping separator; the #,###
        // pattern drops decimals, so 1234.6 shows as 1,235.
        DecimalFormatSymbols dfs = new DecimalFormatSymbols(Locale.ENGLISH);
        NumberFormat formatter = new DecimalFormat("#,###",dfs);

        holder.numberText.setText(String.format(Locale.ENGLISH, "%d",items.get(position).getNumber()));
        holder.amountText.setText(String.format(Locale.ENGLISH, "%s",formatter.format(items.get(position).getAmount())));
        // The colour comes from the item's status through PaymentStatus.getColorRes.
        holder.amountText.setTextColor(context.getResources().getColor(PaymentStatus.getColorRes(items.get(position).getStatus())));
        holder.detailsText.setText(items.get(position).getDetails());

        // Shows the parsed date day first, separated by dashes.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy",Locale.ENGLISH);
        holder.dateText.setText(sdf.format(items.get(position).getDate()));

    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_recycler_payment,parent,false);
        return new PaymentViewHolder(itemView);
    }

    /**
     * Looks up its four text views once so binding a recycled row does no further searches.
     */
    public class PaymentViewHolder extends RecyclerView.ViewHolder {

        private TextView numberText;
        private TextView amountText;
        private TextView detailsText;
        private TextView dateText;

        public PaymentViewHolder(View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.txtRecyclerPaymentNumber);
            amountText = itemView.findViewById(R.id.txtRecyclerPaymentAmount);
            dateText = itemView.findViewById(R.id.txtRecyclerPaymentDate);
            detailsText = itemView.findViewById(R.id.txtRecyclerPaymentDetails);
        }
    }

    public void setItems(List<PaymentItem> items) {
        this.items = items;
        // Redraws every row because no diff between the old and new list is computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
