package cn.mibetia.supersdk.bean;

import java.util.Map;

/**
 * An order ready to pay. A web pay reads url, param, callback, orderno and method from its pay
 * info.
 */
public class PayResult {
    private final Map<String, String> payInfo;

    public PayResult(Map<String, String> payInfo) {
        this.payInfo = payInfo;
    }

    public Map<String, String> getPayInfo() {
        return payInfo;
    }
}
