/*
 * Carries one channel login's account data. Every field is fixed by the constructor except areaId,
 * which stays null until setAreaId is called.
 */
package cn.mibetia.supersdk.open;

/** A channel login, handed to the game's login listener. */
public class SuperLogin {
    private final String openId;
    private final String nickname;
    private final long loginTime;
    private final String token;
    private final boolean realName;
    private final String extension;
    private final String gameLable;
    private final boolean adult;
    private final String birthday;
    private String areaId;

    public SuperLogin(String openId, String nickname, long loginTime, String token, boolean realName,
            String extension, String gameLable, boolean adult, String birthday) {
        this.openId = openId;
        this.nickname = nickname;
        this.loginTime = loginTime;
        this.token = token;
        this.realName = realName;
        this.extension = extension;
        this.gameLable = gameLable;
        this.adult = adult;
        this.birthday = birthday;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAreaId() {
        return areaId;
    }

    /**
     * Changes the instance in place, so every holder of this login sees the new area.
     */
    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }
}
