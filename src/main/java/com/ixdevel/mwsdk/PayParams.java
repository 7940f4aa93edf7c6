/*
 * Plain mutable bean describing one purchase and the role making it, with a getter and setter per
 * field and no validation. CHPlatform.pay passes the same instance first to DataManager and then
 * to the pay plugin, so any change made to it on the way is seen by the plugin.
 */
package com.ixdevel.mwsdk;

/**
 * 支付参数
 */
public class PayParams {
    /**
     * Null until set; DefaultSdkEventListener logs it in onOrder.
     */
    private String orderID;
    /**
     * A whole number with no unit fixed in this class; it defaults to 0.
     */
    private int price;
    private int buyNum;
    private String extension;
    private int balance;
    private String vip;
    private String roleId;
    private String roleName;
    private int roleLevel;
    private String serverName;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }
}
