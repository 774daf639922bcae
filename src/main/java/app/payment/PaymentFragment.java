/*
 * Screen showing a student's fees: education, transport and combined totals with paid and
 * remaining amounts, plus a list of individual fund entries. onCreateView finds the views, hides
 * the summary, starts the refresh spinner, creates a PaymentRemoteLoader with itself as the
 * PaymentView and requests data; a swipe repeats the request. The loader reports back through
 * showSummary, onNoConnection and onLoadFinished, which toggle the no-connection panel, the
 * summary block and the spinner. bindSummary turns each FundItem into a PaymentItem and hands the
 * new list to the shared adapter.
 */
package app.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvotix.almashriq_school.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class PaymentFragment extends Fragment implements PaymentView {

    private PaymentLoader paymentLoader;
    private View rootView;

    private LinearLayout noConnectionLayout;
    private SwipeRefreshLayout refreshLayout;

    private LinearLayout detailsLayout;

    private PaymentSummary summary;

    private RecyclerView paymentsList;
    private List<PaymentItem> payments;
    private PaymentAdapter adapter;

    private TextView educationTotalText;
    private TextView educationPaidText;
    private TextView educationRemainingText;

    private TextView transportTotalText;
    private TextView transportPaidText;
    private TextView transportRemainingText;

    private TextView paymentTotalText;
    private TextView paymentPaidText;
    private TextView paymentRemainingText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_payment,container,false);

        noConnectionLayout = rootView.findViewById(R.id.linear_payments_noconnection);

        refreshLayout = rootView.findViewById(R.id.swiperefresh_payments_content);

        paymentsList = rootView.findViewById(R.id.recyclerPayments);

        educationTotalText = rootView.findViewById(R.id.txtPaymentEducationTotal);
        educationPaidText = rootView.findViewById(R.id.txtPaymentEducationPayed);
        educationRemainingText = rootView.findViewById(R.id.txtPaymentEducationRemaining);

        transportTotalText = rootView.findViewById(R.id.txtPaymentTransportationTotal);
        transportPaidText = rootView.findViewById(R.id.txtPaymentTransportationPayed);
        transportRemainingText = rootView.findViewById(R.id.txtPaymentTransportationRemaining);

        paymentPaidText = rootView.findViewById(R.id.txtPaymentPayed);
        paymentTotalText = rootView.findViewById(R.id.txtPaymentTotal);
        paymentRemainingText = rootView.findViewById(R.id.txtPaymentRemaining);

        detailsLayout = rootView.findViewById(R.id.linearPaymentsDetails);
        // The summary stays hidden until bindSummary has data, so empty totals are not shown.
        detailsLayout.setVisibility(View.GONE);

        refreshLayout.setEnabled(true);
        // The spinner starts before the first load; hideLoading stops it once the loader reports
        // back.
        showLoading();

        // The loader must exist before getData runs, both below and from the refresh listener.
        paymentLoader = new PaymentRemoteLoader(this,getContext());

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        // Creates payments and adapter, which showSummary and showNoConnection both use; it runs
        // before getData so both exist when the loader reports back.
        setupList();

        initToolbar();
        initStatuesBar();

        getData();

        return rootView;
    }

    /**
     * Gives the adapter an empty list at first; bindSummary later supplies a new one through
     * setItems.
     */
    private void setupList() {
        payments = new ArrayList<>();
        adapter = new PaymentAdapter(getContext(),payments);
        paymentsList.setAdapter(adapter);
        paymentsList.setHasFixedSize(true);
        paymentsList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Returns to the previous screen by popping the activity's fragment back stack.
     */
    private void onBackClicked(View v) {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    private void bindSummary() {

        DecimalFormatSymbols dfs = new DecimalFormatSymbols(Locale.ENGLISH);
        NumberFormat formatter = new DecimalFormat("#,###",dfs);

        // Reveals the block that onCreateView and showNoConnection hide.
        detailsLayout.setVisibility(View.VISIBLE);

        // Remaining is total minus paid: a total of 5000 with 3200 paid shows 1,800.
        educationRemainingText.setText(String.format(Locale.ENGLISH, "%s",formatter.format(summary.getTotalEducation() - summary.getTotalInAmountEducation())));
        educationPaidText.setText(String.format(Locale.ENGLISH, "%s",formatter.format(summary.getTotalInAmountEducation())));
        educationTotalText.setText(String.format(Locale.ENGLISH, "%s",formatter.format(summary.getTotalEducation())));

        transportRemainingText.setText(String.format(Locale.ENGLISH, "%s",formatter.format(summary.getTotalTransport() - summary.getTotalInAmountTransports())));
        transportPaidText.setText(String.format(Locale.ENGLISH, "%s",formatter.format(summary.getTotalInAmountTransports())));
        transportTotalText.setText(String.format(Locale.ENGLISH, "%s",formatter.format(summary.getTotalTransport())));

        // Combined remaining adds both remainders: education 1,800 plus transport 400 shows 2,200.
        paymentRemainingText.setText(String.format(Locale.ENGLISH, "%s",formatter.format(summary.getTotalEducation() - summary.getTotalInAmountEducation() + (summary.getTotalTransport() - summary.getTotalInAmountTransports()))));
        paymentPaidText.setText(String.format(Locale.ENGLISH, "%s",formatter.format(summary.getTotalInAmountEducation() + summary.getTotalInAmountTransports())));
        paymentTotalText.setText(String.format(Locale.ENGLISH, "%s",formatter.format(summary.getTotalEducation() + summary.getTotalTransport())));

        // A fresh list is built instead of clearing the one the adapter holds, so the old rows
        // stay intact until setItems swaps them.
        payments = new ArrayList<>();

        float amount;

        for (FundItem fund : summary.getAllFunds()) {

            // An entry carries money either in or out; a zero inAmount means outAmount is shown,
            // so in 0 and out 250 gives 250.
            amount = (fund.getInAmount() == 0f) ? fund.getOutAmount() : fund.getInAmount();

            // Parses in the device's default locale and time zone, since no locale is given.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            // Fallback so the row still gets a date when the server text can't be parsed.
            Date date = new GregorianCalendar(2014,Calendar.MARCH,11).getTime();

            try {
                date = sdf.parse(fund.getDateTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The fund id becomes the row number; the status is null when the fund code matches no
            // PaymentStatus.
            payments.add(new PaymentItem(fund.getId(),amount, date, fund.getDetails(),fund.getFundStatus()));
        }

        adapter.setItems(payments);
    }

    private void getData() {
        paymentLoader.load();
    }

    private void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * Applies a stable layout flag and paints the status bar in the primary colour;
     * setStatusBarColor needs API 21.
     */
    private void initStatuesBar() {

        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getActivity().getWindow().setStatusBarColor(getContext().getResources().getColor(R.color.primary_color));

    }

    private void initToolbar() {
        TextView titleText = rootView.findViewById(R.id.txtToolbarTitle);
        ImageView backImage = rootView.findViewById(R.id.imgToolbarBack);

        backImage.setOnClickListener(v -> onBackClicked(v));
        titleText.setText(getString(R.string.payment));
    }

    private void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    private void showNoConnection() {
        // Loaded on every call but only started when the panel was hidden, so repeated failures
        // don't restart the fade.
        Animation fadeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);

        if (noConnectionLayout.getVisibility() == View.GONE) {
            noConnectionLayout.setVisibility(View.VISIBLE);
            noConnectionLayout.startAnimation(fadeAnimation);
        }

        detailsLayout.setVisibility(View.GONE);

        // Empties the current list in place and redraws, leaving no stale rows under the error
        // panel.
        payments.clear();
        adapter.setItems(payments);
    }

    /**
     * Stores the summary for bindSummary, hides the error panel and stops the spinner before
     * binding.
     */
    @Override
    public void showSummary(PaymentSummary summary) {
        this.summary = summary;

        noConnectionLayout.setVisibility(View.GONE);
        hideLoading();
        bindSummary();
    }

    @Override
    public void onNoConnection() {
        showNoConnection();
    }

    /**
     * The loader calls this after every outcome, so the spinner stops even on failure.
     */
    @Override
    public void onLoadFinished() {
        hideLoading();
    }
}
