/*
 * Converts the newer payroll entity shape into a flat PayrollNew. Nested currency, period and
 * addition/deduction totals become top-level fields, and the addition, deduction and statutory
 * groups are rebuilt as domain lists.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.PayrollElementEntityNew;
import com.quavorio.individual.data.model.PayrollEntityNew;
import com.quavorio.individual.data.model.StatutoriesEntity;
import com.quavorio.individual.domain.model.PayElementNew;
import com.quavorio.individual.domain.model.PayrollNew;
import com.quavorio.individual.domain.model.Statutories;
import com.quavorio.individual.domain.model.StatutoryEle;

import java.util.ArrayList;
import java.util.List;

public class PayrollNewMapper {
    public PayrollNew toDomain(PayrollEntityNew entity){
        PayrollNew payroll = new PayrollNew();
        PayElementNew addEle ;
        PayElementNew deduEle;
        Statutories statutories;
        StatutoryEle statuEle ;

        payroll.ID = entity.id;
        payroll.paySlipURL = entity.payslipURl;
        payroll.net = entity.net;
        payroll.releaseDate = entity.releaseDate;
        // entity.currency, entity.period, entity.addition and entity.deduction must all be
        // non-null, since their members are read directly.
        payroll.symbol = entity.currency.symbol;
        payroll.code = entity.currency.code;
        payroll.from = entity.period.from;
        payroll.to = entity.period.to;
        payroll.additionTotal = entity.addition.total;
        payroll.deductionTotal = entity.deduction.total;

        List<PayElementNew> addList = new ArrayList<>();
        List<PayElementNew> deList = new ArrayList<>();
        List<Statutories> statList = new ArrayList<>();

        for(PayrollElementEntityNew ele : entity.addition.elementList){
            addEle = new PayElementNew(ele.id,ele.name,ele.amount);
            addList.add(addEle);
        }
        for(PayrollElementEntityNew ele : entity.deduction.elementList){
            deduEle = new PayElementNew(ele.id,ele.name,ele.amount);
            deList.add(deduEle);
        }

        // Each statutory group becomes a Statutories holding its name, total and a new element
        // list. entity.statutory and each group's elementList must be non-null.
        for(StatutoriesEntity ele : entity.statutory.statutoriesEntityList){
            List<StatutoryEle> list = new ArrayList<>();
            for(StatutoryEle ele1 :ele.elementList){
                // Statutory items are already StatutoryEle objects and are copied into new
                // instances from their ID, Name and Amount.
                statuEle = new StatutoryEle(ele1.ID,ele1.Name,ele1.Amount);
                list.add(statuEle);
            }

            statutories = new Statutories(ele.name,ele.total,list);
            statList.add(statutories);
        }

        payroll.additionElementList = addList;
        payroll.deductionElementList = deList;
        payroll.statutoriesList = statList;

        return payroll;
    }
}
