package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The school server's answers for payments. "payments": the signed-in student's funds
 * (data/payments.json; Kind is Education or Transport) as AllFunds, with each kind's total and
 * paid amount computed from them. A fund's amount is InAmount, or OutAmount when InAmount is 0;
 * by FundStatus, Due (1) adds to the total and Discount (2) takes from it, Paid (0) adds to what is
 * paid and Throwback (3, a refund) takes from it.
 */
class PaymentRoutes {

    PaymentRoutes(Map<String, SchoolServer.Route> routes) {
        routes.put("payments", PaymentRoutes::payments);
    }

    private static Object payments(SchoolServer.Request request) {
        JsonArray funds = SchoolServer.data("payments").getAsJsonObject().getAsJsonArray(request.studentId());
        // {total, paid} of each kind
        float[] education = new float[2];
        float[] transport = new float[2];
        for (JsonElement element : funds) {
            JsonObject fund = element.getAsJsonObject();
            float amount = fund.get("InAmount").getAsFloat();
            if (amount == 0)
                amount = fund.get("OutAmount").getAsFloat();
            float[] sums = fund.get("Kind").getAsString().equals("Transport") ? transport : education;
            switch (fund.get("FundStatus").getAsInt()) {
                case 1: sums[0] += amount; break;
                case 2: sums[0] -= amount; break;
                case 0: sums[1] += amount; break;
                case 3: sums[1] -= amount; break;
            }
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("TotalEducation", education[0]);
        summary.addProperty("TotalTransport", transport[0]);
        summary.addProperty("TotalInAmountEducation", education[1]);
        summary.addProperty("TotalInAmountTransports", transport[1]);
        summary.add("AllFunds", funds);
        return summary;
    }
}
