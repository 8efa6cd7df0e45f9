/*
 * Holds a customer's balance query result and derives filtered views of its account list.
 * getAccList picks accounts whose category type is in a given array, getAccListByCcy narrows that
 * by currency code, and getTotalBalance sums the matching balances. getCcyList builds filter
 * entries, with "all" first and then one entry per currency found. The derived methods carry
 * @JsonIgnore, which tells Jackson to leave them out of JSON mapping.
 */
package com.alvador.fibank.data.query.custbal;

import android.content.Context;

import com.alvador.fibank.R;
import com.alvador.fibank.data.ebank.KeyValuePairImpl;
import com.alvador.fibank.data.query.RateItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonIgnore;

public class BalCustMain {

    public static final String ALL_KEY = "all";
    private List<BalCustAcc> acc;
    private double bal;
    private List<BalCustCategory> categoryBal;
    private String ccy;
    private List<BalCustCcy> ccyBal;
    private String ibCustId;
    private String ibUserId;
    private List<BalCustStmt> stmt;

    public List<BalCustAcc> getAcc() {
        return acc;
    }

    public void setAcc(List<BalCustAcc> acc) {
        this.acc = acc;
    }

    public double getBal() {
        return bal;
    }

    public void setBal(double bal) {
        this.bal = bal;
    }

    public List<BalCustCategory> getCategoryBal() {
        return categoryBal;
    }

    public void setCategoryBal(List<BalCustCategory> categoryBal) {
        this.categoryBal = categoryBal;
    }

    public String getCcy() {
        return ccy;
    }

    public void setCcy(String ccy) {
        this.ccy = ccy;
    }

    public List<BalCustCcy> getCcyBal() {
        return ccyBal;
    }

    public void setCcyBal(List<BalCustCcy> ccyBal) {
        this.ccyBal = ccyBal;
    }

    public String getIbCustId() {
        return ibCustId;
    }

    public void setIbCustId(String ibCustId) {
        this.ibCustId = ibCustId;
    }

    public String getIbUserId() {
        return ibUserId;
    }

    public void setIbUserId(String ibUserId) {
        this.ibUserId = ibUserId;
    }

    public List<BalCustStmt> getStmt() {
        return stmt;
    }

    public void setStmt(List<BalCustStmt> stmt) {
        this.stmt = stmt;
    }

    /**
     * Returns 0.0 when no account matches. With ccy null or "all", each balance goes through
     * RateItem.getAmountInLocalCcy with the account's own currency. With a specific code such as
     * "EUR", only accounts whose getCcy equals it exactly are summed, unconverted.
     */
    @JsonIgnore
    public double getTotalBalance(BalCustAcc.CategoryType[] type, String ccy) {
        double totalBal = 0.0D;
        // Any letter case of "all" becomes null here, because getAccListByCcy compares against
        // ALL_KEY case-sensitively and would otherwise filter on a literal "ALL".
        List<BalCustAcc> accList = getAccListByCcy(type, (ccy == null || ccy.equalsIgnoreCase(ALL_KEY)) ? null : ccy);
        for (BalCustAcc acc : accList) {
            double val = 0.0D;
            // Across all currencies the balances are converted to local currency
            if(ccy == null || ccy.equalsIgnoreCase(ALL_KEY))
                val =  RateItem.getAmountInLocalCcy(acc.getAcyBalance(), acc.getCcy());
            else{
                if (!acc.getCcy().equals(ccy))
                    continue;
                val = acc.getAcyBalance();
            }            
            totalBal += val;
        }
        
        return totalBal;
    }

    /**
     * Keeps the order of the acc list and returns a new list on each call; a null acc list gives
     * an empty result. An account is added once per matching entry in types, so a type listed
     * twice adds its accounts twice.
     */
    @JsonIgnore
    public List<BalCustAcc> getAccList(BalCustAcc.CategoryType[] types) {
        List<BalCustAcc> accList = new ArrayList<BalCustAcc>();
        if (getAcc() != null) {
            for (BalCustAcc acc : getAcc()) {
                for (BalCustAcc.CategoryType type : types) {
                    if (acc.getCategoryType() == type) {
                        accList.add(acc);
                    }
                }
            }

        }
        return accList;
    }

    /**
     * An empty types array yields only the "all" entry. Currencies appear in the order their first
     * account occurs, and map.put runs before the length check, so the map fills even when no
     * entry is added.
     */
    @JsonIgnore
    public List<KeyValuePairImpl> getCcyList(BalCustAcc.CategoryType[] type, Context ctx) {
        List<KeyValuePairImpl> list = new ArrayList<KeyValuePairImpl>();
        Map<String, String> map = new HashMap<String, String>();
        String str = ctx.getString(R.string.action_filter_all);
        list.add(new KeyValuePairImpl(ALL_KEY, str));

        for (BalCustAcc acc : getAccList(type)) {
            String ccy = acc.getCcy();
            // Each currency is added only once; the label depends on the first category type
            if ((map.put(ccy, ccy) == null) && (type.length > 0)) {
                switch (type[0]) {
                case TermDeposit:
                    str = ctx.getString(R.string.action_filter_deposits, ccy);
                    list.add(new KeyValuePairImpl(ccy, str));
                    break;

                case Invest:
                    str = ctx.getString(R.string.action_filter_investments, ccy);
                    list.add(new KeyValuePairImpl(ccy, str));
                    break;
                default:
                    str = ctx.getString(R.string.action_filter_acc, ccy);
                    list.add(new KeyValuePairImpl(ccy, str));
                    break;
                }
            }

        }

        return list;
    }

    /**
     * Unlike getTotalBalance, only an exact lowercase "all" disables the filter. Currency codes
     * are compared case-sensitively, and an account with a null currency throws
     * NullPointerException here.
     */
    @JsonIgnore
    public List<BalCustAcc> getAccListByCcy(BalCustAcc.CategoryType[] type, String ccy) {
        if (ccy == null || ccy.equals(ALL_KEY)) {
            return getAccList(type);
        }

        List<BalCustAcc> list = new ArrayList<BalCustAcc>();

        for (BalCustAcc acc : getAccList(type)) {
            if (acc.getCcy().equals(ccy)) {
                list.add(acc);
            }

        }

        return list;
    }
    
    /**
     * Matches IBANs ignoring case and returns the first hit, or null if there is none; accounts
     * without an IBAN are skipped. The acc list must be set beforehand, as the loop reads it
     * directly.
     */
    @JsonIgnore
    public BalCustAcc getAccByIban(String acc) {
    	for (BalCustAcc item : this.acc) {
    		if (item.getIban() != null && item.getIban().equalsIgnoreCase(acc))
    			return item;
    	}    	
    	return null;
    }


    /**
     * Sorts the given list in place; a null list is ignored.
     */
    public static void sortAccounts(List<BalCustAcc> accList) {
		if (accList != null) {
			Collections.sort(accList, new BalCustMain.AccComparator());
		}
	}

	/**
	 * Orders accounts by IBAN in case-sensitive String order and puts null IBANs last: a null rhs
	 * with a set lhs gives 1, the reverse gives -1, and two nulls give 0.
	 */
	private static class AccComparator implements Comparator<BalCustAcc> {
		@Override
		public int compare(BalCustAcc rhs, BalCustAcc lhs) {
			// A runtime failure, such as a null element in the list, makes the pair compare as
			// equal instead of aborting the sort.
			try {
				if (rhs.getIban() == null || lhs.getIban() == null)
					return rhs.getIban() == null ? (lhs.getIban() == null ? 0 : 1) : -1;
				return rhs.getIban().compareTo(lhs.getIban());
			} catch (RuntimeException e) {
				return 0;
			}
		}
	}
}
