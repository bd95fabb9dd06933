/*
 * Turns a payslip history entity into the domain PayslipHistory by converting each entity item to
 * a PayslipHistoryItem, then setting the list and the currency on an empty domain object.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.PayslipHistoryEntity;
import com.quavorio.individual.data.model.PayslipHistoryEntityItem;
import com.quavorio.individual.domain.model.PayslipHistory;
import com.quavorio.individual.domain.model.PayslipHistoryItem;

import java.util.ArrayList;
import java.util.List;

public class PayslipHistoryMapper {

    public PayslipHistoryMapper() {
    }

    /**
     * A null item list throws NullPointerException in the loop before any field of the result is
     * set; an empty list gives a history with no payslips but with the currency still copied.
     */
    public PayslipHistory toPayslipHistory(PayslipHistoryEntity payslipHistoryEntity){
        PayslipHistory payslipHistory = new PayslipHistory();

        List<PayslipHistoryItem> payslipHistoryItems = new ArrayList<PayslipHistoryItem>();

        for(PayslipHistoryEntityItem payslipHistoryEntityItem: payslipHistoryEntity.payslipHistoryEntityItemList){

            PayslipHistoryItem payslipHistoryItem = new PayslipHistoryItem(
                    payslipHistoryEntityItem.url,
                    payslipHistoryEntityItem.gross,
                    payslipHistoryEntityItem.deduction,
                    payslipHistoryEntityItem.netPay,
                    payslipHistoryEntityItem.payrunGUID,
                    payslipHistoryEntityItem.detailGUID,
                    payslipHistoryEntityItem.releaseDate,
                    payslipHistoryEntityItem.month,
                    payslipHistoryEntityItem.year,
                    payslipHistoryEntityItem.period,
                    payslipHistoryEntityItem.currencyName
            );

            payslipHistoryItems.add(payslipHistoryItem);

        }

        // The overall currency and each item's currencyName are both carried, so the two values
        // are kept separately.
        payslipHistory.currency = payslipHistoryEntity.currency;
        payslipHistory.payslips = payslipHistoryItems;

        return payslipHistory;

    }
}
