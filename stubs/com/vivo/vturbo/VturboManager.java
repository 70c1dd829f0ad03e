// Stand-in for vivo's VturboManager (performance boost), which the Maven registry does not serve. There is no vivo
// boost service here, so no app key is accepted and boosting does nothing.
package com.vivo.vturbo;

public final class VturboManager {

    private static final VturboManager INSTANCE = new VturboManager();

    private VturboManager() {
    }

    public static VturboManager getInstance() {
        return INSTANCE;
    }

    public boolean checkPermission(String appKey) {
        return false;
    }

    public void appLongTurbo(int durationMs, int level) {
    }
}
