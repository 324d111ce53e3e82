// Stand-in for Sophix (Aliyun hot-patch service, not served here): there is no patch server, so a query finds no
// new patch and nothing is loaded.
package com.taobao.sophix;

public final class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public void queryAndLoadNewPatch() {
    }
}
