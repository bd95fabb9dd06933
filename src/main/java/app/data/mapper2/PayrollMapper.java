/*
 * Builds a domain Payroll from a payroll entity. Totals and metadata are copied directly, the pay
 * history is converted only when present, and the gross, CPF and deduction element lists are each
 * rebuilt as PayElement lists. Results are assigned to the public fields of a Payroll made with
 * its no-argument constructor.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.PayrollElementEntity;
import com.quavorio.individual.data.model.PayrollEntity;
import com.quavorio.individual.domain.model.PayElement;
import com.quavorio.individual.domain.model.PayHistory;
import com.quavorio.individual.domain.model.Payroll;

import java.util.ArrayList;
import java.util.List;

public class PayrollMapper {

    public PayrollMapper() {
    }

    public Payroll toDomain(PayrollEntity entity) {
        Payroll payroll = new Payroll();
        // Starts as null, so a payroll without history keeps a null history rather than an empty
        // one.
        PayHistory history = null ;
        PayElement payElement ;

        payroll.fileURL = entity.fileURL;
        payroll.noPayslips = entity.noPayslips;
        payroll.grossTotal = entity.grossTotal;
        payroll.deductTotal = entity.deductTotal;
        payroll.net = entity.net;
        payroll.currency = entity.currency;

        if(entity.history != null) {
            // Ten history fields are passed in constructor order: the URL and amounts, then the
            // GUIDs, then month, year, period and release date.
            history = new PayHistory(
                    entity.history.url,
                    entity.history.gross,
                    entity.history.deduction,
                    entity.history.netpay,
                    entity.history.payrunGUID,
                    entity.history.detailGUID,
                    entity.history.month,
                    entity.history.year,
                    entity.history.period,
                    entity.history.releaseDate);
        }

        List<PayElement> grossList = new ArrayList<>();
        List<PayElement> cpfList = new ArrayList<>();
        List<PayElement> deductlist = new ArrayList<>();

        // entity.gross, entity.cpf and entity.deduct must each be non-null. An empty list yields
        // an empty element list, and every element keeps its id, name and amount.
        for(PayrollElementEntity element : entity.gross) {
            payElement = new PayElement(element.elementId,element.elementName,element.payAmount);
            grossList.add(payElement);
        }

        for(PayrollElementEntity element : entity.cpf) {
            payElement = new PayElement(element.elementId,element.elementName,element.payAmount);
            cpfList.add(payElement);
        }

        for(PayrollElementEntity element : entity.deduct) {
            payElement = new PayElement(element.elementId,element.elementName,element.payAmount);
            deductlist.add(payElement);
        }



        payroll.history = history;
        payroll.gross = grossList;
        payroll.deduct = deductlist;
        payroll.cpf = cpfList;

        payroll.upcomingPay = entity.upcomingPay;
        payroll.period = entity.period;

        return payroll;
    }
}
