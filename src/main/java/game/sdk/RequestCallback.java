package game.sdk;

//请求回调监听
public interface RequestCallback {
    /**
     * 请求成功
     *
     * @param data 返回结果
     */
    void onSuccess(final String data);

    /**
     * 请求失败
     *
     * @param msg  错误提示
     */
    void onFailure(String msg, int code);

}
