package cn.mibetia.supersdk.bean;

/**
 * A way to pay, as listed in the SDK's settings: its type code and the name the list shows.
 */
public class PayType {
    private final int type;
    private final String name;

    public PayType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
