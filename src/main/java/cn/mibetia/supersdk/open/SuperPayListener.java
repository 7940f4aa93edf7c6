package cn.mibetia.supersdk.open;

/** The game's listener for the pay screens. */
public interface SuperPayListener {
    void onComplete();

    void onFail(String msg);
}
