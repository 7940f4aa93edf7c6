// Stand-in for the game-center sign-in and billing SDK: a plain stand-in, not rebuilt.
package com.xiaomi.gamecenter.sdk.entry;

public enum MiAppType {
    online
}
