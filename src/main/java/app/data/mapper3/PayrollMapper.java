/*
 * Copies payslip details from an API response into a PayrollEntity field by field, after
 * re-parsing the data as PayslipDetails.
 */
package app.data.mapper3;

import app.data.response.ApiResponse;
import app.data.response.PayslipDetails;
import com.google.gson.Gson;
import com.quavorio.individual.data.model.PayrollEntity;

public class PayrollMapper {
    public PayrollEntity toPayroll(ApiResponse response) {
        PayrollEntity payroll = new PayrollEntity();
        String json = new Gson().toJson(response.data);
        PayslipDetails payslip = new Gson().fromJson(json, PayslipDetails.class);

        // The payslip's url goes into fileURL, while the other fields keep their names. Values are
        // assigned as they come, with no defaults for missing ones.
        payroll.fileURL = payslip.url;
        payroll.noPayslips = payslip.noPayslips;
        payroll.history = payslip.history;


        payroll.gross = payslip.gross;
        payroll.grossTotal = payslip.grossTotal;
        payroll.deduct = payslip.deduct;
        payroll.deductTotal = payslip.deductTotal;
        payroll.net = payslip.net;
        payroll.cpf = payslip.cpf;
        payroll.currency=payslip.currency;
        payroll.upcomingPay=payslip.upcomingPay;
        payroll.period=payslip.period;
        return payroll;
    }
}
