/*
 * Carries a login outcome. The factories set only the success flag, or only the code and message,
 * and leave every other field at its default.
 */
package com.ixdevel.mwsdk;

public class LoginResult {
    public boolean success;
    public int code;
    public String msg;
    public String sdkToken;
    public String sdkUserId;
    public String sdkUserName;
    public String extensionJson;

    public static LoginResult createSuccessResult() {
        LoginResult result = new LoginResult();
        result.success = true;
        return result;
    }

    /**
     * success keeps its default of false, which is how a failure is told apart.
     */
    public static LoginResult createFaileResult(int code, String msg) {
        LoginResult result = new LoginResult();
        result.code = code;
        result.msg = msg;
        return result;
    }
}
