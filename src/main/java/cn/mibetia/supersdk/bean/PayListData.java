package cn.mibetia.supersdk.bean;

import java.util.List;

/**
 * The pay types the pay screen lists.
 */
public class PayListData {
    private final List<PayType> payTypes;

    public PayListData(List<PayType> payTypes) {
        this.payTypes = payTypes;
    }

    public List<PayType> getPayTypes() {
        return payTypes;
    }
}
