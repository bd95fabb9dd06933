/*
 * Holds one payslip: its id, release date, net pay and link, with nested period, additions,
 * deductions, statutory items and currency. The outer class declares no constructor, so these
 * nested parts start null until assigned.
 */
package com.quavorio.individual.data.model;

import java.util.ArrayList;
import java.util.List;

public class PayrollEntityNew {
    /**
     * payslipURl keeps its odd casing; use it as spelled.
     */
    public String id,releaseDate,net,payslipURl;
    public Period period;
    public Addition addition;
    public Deduction deduction;
    public Statutory statutory;
    public Currency currency;
    public static class Period {
        public String from,to;
        public Period(String from, String to) {
            this.from = from;
            this.to = to;
        }
    }
    public static class Addition {
        public String name,total;
        public List<PayrollElementEntityNew> elementList;
        public Addition(String name, String total, List<PayrollElementEntityNew> elementList) {
            this.name = name;
            this.total = total;
            // A null element list becomes an empty ArrayList, so elementList is never null after
            // construction; a non-null list is kept by reference.
            if (elementList != null)
                this.elementList = elementList;
            else
                this.elementList = new ArrayList<>();
        }
    }

    public static class Deduction {
        public String name,total;
        public List<PayrollElementEntityNew> elementList;

        public Deduction(String name, String total, List<PayrollElementEntityNew> elementList) {
            this.name = name;
            this.total = total;
            // Same null handling as Addition: null becomes an empty list, anything else is kept as
            // given.
            if (elementList != null)
                this.elementList = elementList;
            else
                this.elementList = new ArrayList<>();
        }
    }

    public static class Statutory {
        public List<StatutoriesEntity> statutoriesEntityList;

        public Statutory(List<StatutoriesEntity> statutoriesEntityList) {
            // The same rule in one expression: null gives an empty list, otherwise the passed list
            // is kept.
            this.statutoriesEntityList = statutoriesEntityList==null ? new ArrayList<>() : statutoriesEntityList;
        }
    }
    public static class Currency{
        public String symbol,code;

        public Currency(String symbol, String code) {
            this.symbol = symbol;
            this.code = code;
        }
    }
}
