package cn.mibetia.supersdk.open;

/** The game's listener for the channel's login screen. */
public interface SuperLoginListener {
    void onLoginSuccess(SuperLogin login);

    void onSwitchAccountSuccess(SuperLogin login);

    void onLoginFail(String msg);

    void onLoginCancel();
}
