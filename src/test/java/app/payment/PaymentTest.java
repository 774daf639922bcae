/*
 * Tests of the payment screen opened from home's payment card, the PaymentStatus code mapping, and
 * the no-connection layout. The first test checks the totals block and the first three fund rows
 * of student 501 against the stub's "payments" data, including each amount's colour.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.ixvotix.almashriq_school.R;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import schoolserver.SchoolServer;
import testing.AppTest;

/** The payments of the signed-in student, from home's payment card. */
public class PaymentTest extends AppTest {

    private String details(JsonArray funds, int index) {
        // Reads the Details text of the fund at index, so the row check follows the stub instead
        // of fixed strings.
        return funds.get(index).getAsJsonObject().get("Details").getAsString();
    }

    /**
     * Student 501's funds: education due 1,200,000 less a 100,000 discount, paid 400,000 + 250,000;
     * transport due 300,000, paid 150,000. The remaining amounts are the fragment's total - paid.
     */
    @Test
    public void totalsAndPaymentsOfTheStubShown() {
        signIn("ahmad.parent");
        click(R.id.cardHomePayment);
        waitFor(() -> screen() instanceof PaymentFragment && view(R.id.linearPaymentsDetails).getVisibility() == View.VISIBLE);
        // Worked totals: education 1,200,000 − 100,000 = 1,100,000 due, 650,000 paid, 450,000
        // left; transport 300,000, 150,000, 150,000; both together 1,400,000, 800,000, 600,000.
        assertEquals(List.of("1,100,000", "650,000", "450,000", "300,000", "150,000", "150,000",
                "1,400,000", "800,000", "600,000"), texts(view(R.id.linearPaymentsDetails)));

        // the rows that fit: two dues (OutAmount, red) and a discount (InAmount, yellow)
        JsonArray funds = SchoolServer.data("payments").getAsJsonObject().getAsJsonArray("501");
        ViewGroup list = view(R.id.recyclerPayments);
        // Each row gives four texts (number, details, amount, day-month-year date), so the first
        // twelve texts cover the first three rows.
        assertEquals(List.of("1", details(funds, 0), "1,200,000", "01-09-2026", "2", details(funds, 1), "300,000",
                "01-09-2026", "3", details(funds, 2), "100,000", "03-09-2026"), texts(list).subList(0, 12));
        int[] colours = {R.color.red_400, R.color.red_400, R.color.yellow};
        for (int i = 0; i < colours.length; i++)
            assertEquals(app().getColor(colours[i]),
                    ((TextView) list.getChildAt(i).findViewById(R.id.txtRecyclerPaymentAmount)).getCurrentTextColor());
    }

    /** The server's FundStatus codes 0..5 name the statuses in order, each with its own colour. */
    @Test
    public void statusCodesAndColours() {
        Set<Integer> colours = new HashSet<>();
        for (int code = 0; code < 6; code++) {
            // A code's status is the enum constant with that ordinal.
            assertEquals(PaymentStatus.values()[code], PaymentStatus.fromCode(code));
            colours.add(PaymentStatus.getColorRes(PaymentStatus.fromCode(code)));
        }
        assertNull(PaymentStatus.fromCode(6));
        // Set.remove(Object) takes out the value 0 itself, not an index, so a status without a
        // colour resource is not counted among the six distinct colours.
        colours.remove(0);
        assertEquals(6, colours.size());
    }

    @Test
    public void noConnectionShowsItsLayout() {
        signIn("sara.parent");
        // The server is stopped after sign-in, so only the payments request fails.
        server.stop();
        click(R.id.cardHomePayment);
        waitFor(() -> screen() instanceof PaymentFragment
                && view(R.id.linear_payments_noconnection).getVisibility() == View.VISIBLE);
        assertEquals(List.of(app().getString(R.string.error_message)), texts(view(R.id.linear_payments_noconnection)));
        assertEquals(View.GONE, view(R.id.linearPaymentsDetails).getVisibility());
        // The refresh indicator must not be left spinning after the failure.
        assertFalse(((SwipeRefreshLayout) view(R.id.swiperefresh_payments_content)).isRefreshing());
    }
}
