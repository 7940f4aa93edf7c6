package cn.mibetia.supersdk.bean;

/**
 * What a pay is made with: its pay type decides how it is dispatched.
 */
public class PayConfig {
    private final PayType payType;

    public PayConfig(PayType payType) {
        this.payType = payType;
    }

    public PayType getPayType() {
        return payType;
    }
}
