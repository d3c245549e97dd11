/*
 * Lazily creates one shared manager that owns the SDK, loading a BaseSdk subclass by name and
 * falling back to PaySdk on any failure.
 */
package game.sdk;

public class SdkManager {
    static SdkManager instance;

    public static SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager();
        }
        return instance;
    }

    private SdkManager() {
        try {
            sdk = (BaseSdk) Class.forName("org.cococs2dx.cpp.PaySdk").newInstance();
        } catch (Exception e) {
            //SDK 相关接口抽离到PaySdk类中
            sdk = new PaySdk();
        }
    }

    /**
     * This null initializer runs before the constructor body despite its position, so the
     * constructor's assignment is kept.
     */
    BaseSdk sdk = null;

    public BaseSdk getSdk() {
        return sdk;
    }
}
