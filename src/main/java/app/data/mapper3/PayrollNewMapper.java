/*
 * Maps one payslip detail from an API response into a PayrollEntityNew. Absent sections are
 * replaced with empty defaults, so the entity's addition, deduction, statutory, currency, period
 * and release date are never null.
 */
package app.data.mapper3;

import app.data.response.ApiResponse;
import app.data.response.PayslipDetail;
import com.google.gson.Gson;
import com.quavorio.individual.data.model.PayrollEntityNew;

public class PayrollNewMapper {
    public PayrollEntityNew toPayrollNew(ApiResponse response) {
        PayrollEntityNew payrollNew = new PayrollEntityNew();
        String json = new Gson().toJson(response.data);
        PayslipDetail payslipDetail = new Gson().fromJson(json, PayslipDetail.class);

        payrollNew.id=payslipDetail.id;
        // id, the payslip URL and, further down, net are copied without defaults.
        payrollNew.payslipURl = payslipDetail.payslipUrl;

        // A missing additions block becomes empty strings for name and total with null elements,
        // so callers still have to handle a null element list. The deductions block follows the
        // same rule.
        if(payslipDetail.additions==null) {
            payrollNew.addition = new PayrollEntityNew.Addition("", "", null);
        } else{
            payrollNew.addition = new PayrollEntityNew.Addition(payslipDetail.additions.name, payslipDetail.additions.total, payslipDetail.additions.elements);
        }

        if(payslipDetail.deductions== null) {
            payrollNew.deduction = new PayrollEntityNew.Deduction("","",  null);
        }else{
            payrollNew.deduction = new PayrollEntityNew.Deduction(payslipDetail.deductions.name, payslipDetail.deductions.total, payslipDetail.deductions.elements);
        }

        // Statutory is always wrapped, and it holds null when the response has none.
        if(payslipDetail.statutories==null){
            payrollNew.statutory = new PayrollEntityNew.Statutory(null);
        }else{
            payrollNew.statutory = new PayrollEntityNew.Statutory(payslipDetail.statutories);
        }

        payrollNew.net = payslipDetail.net;
        // A missing release date becomes an empty string.
        if(payslipDetail.releaseDate != null){
            payrollNew.releaseDate = payslipDetail.releaseDate;
        }else{
            payrollNew.releaseDate = "";
        }

        // Currency and period each fall back to a pair of empty strings.
        if(payslipDetail.currency==null){
            payrollNew.currency = new PayrollEntityNew.Currency("","");
        }else{
            payrollNew.currency = new PayrollEntityNew.Currency(payslipDetail.currency.symbol,payslipDetail.currency.code);
        }

        if(payslipDetail.period== null){
            payrollNew.period = new PayrollEntityNew.Period("","");
        }else{
            payrollNew.period = new PayrollEntityNew.Period(payslipDetail.period.from,payslipDetail.period.to);
        }
        return payrollNew;
    }
}
