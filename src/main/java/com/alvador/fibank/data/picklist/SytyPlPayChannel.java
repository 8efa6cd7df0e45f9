/*
 * One payment channel: its code, a display description, and the currencies and payment systems
 * allowed for it, held as key/value lists. Only the full constructor exists, so every instance
 * starts with all four values supplied.
 */
package com.alvador.fibank.data.picklist;

import com.alvador.fibank.data.ebank.KeyValuePairImpl;
import com.alvador.fibank.data.pmt.Enums;

import java.util.List;

public class SytyPlPayChannel {

    private List<KeyValuePairImpl> ccy;
    private String payChannel;
    private String payChannelDesc;
    private List<KeyValuePairImpl> paySystem;

    /**
     * The lists are stored by reference, so later changes the caller makes to them also show up
     * here.
     */
    public SytyPlPayChannel(List<KeyValuePairImpl> ccy, String payChannel, String payChannelDesc, List<KeyValuePairImpl> paySystem) {
        this.ccy = ccy;
        this.payChannel = payChannel;
        this.payChannelDesc = payChannelDesc;
        this.paySystem = paySystem;
    }

    public List<KeyValuePairImpl> getCcy() {
        return ccy;
    }

    public void setCcy(List<KeyValuePairImpl> ccy) {
        this.ccy = ccy;
    }

    public String getPayChannel() {
        return payChannel;
    }
    /**
     * Converts the channel code to its enum on each call, so the result follows setPayChannel.
     */
    public Enums.PayChannel getPayChannelEnum(){
        return Enums.getPayChannelTypeEnum(payChannel);
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getPayChannelDesc() {
        return payChannelDesc;
    }

    public void setPayChannelDesc(String payChannelDesc) {
        this.payChannelDesc = payChannelDesc;
    }

    public List<KeyValuePairImpl> getPaySystem() {
        return paySystem;
    }

    public void setPaySystem(List<KeyValuePairImpl> paySystem) {
        this.paySystem = paySystem;
    }
}
