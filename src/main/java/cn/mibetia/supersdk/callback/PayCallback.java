package cn.mibetia.supersdk.callback;

/**
 * Answer of a pay request: the data on success, a code and a message on error.
 */
public interface PayCallback {

    void onSuccess(Object data);

    void onError(int code, String msg);
}
