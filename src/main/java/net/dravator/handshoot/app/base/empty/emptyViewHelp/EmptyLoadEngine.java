package net.dravator.handshoot.app.base.empty.emptyViewHelp;

import net.dravator.handshoot.app.base.empty.callback.Callback;
import net.dravator.handshoot.app.base.empty.core.Transport;

/**
 * Values 0 to 4 are used as map keys. EMPTY_STATUS_SUCCESS is never stored in a map; it only
 * selects SuccessCallback as the default.
 */
public interface EmptyLoadEngine {

    public static final int EMPTY_STATUS_NO_DATA = 0;//无数据
    public static final int EMPTY_STATUS_ERROR = 1;//错误数据
    public static final int EMPTY_STATUS_NO_NETWORK = 2;//没有网络
    public static final int EMPTY_STATUS_LOADING = 3;//正在加载
    public static final int EMPTY_STATUS_SUCCESS = 4;//成功

    /**
     * 自定义基本事件，请在注册Callback后调用
     */
    void setCallBackEvent(Class<? extends Callback> clazz, Transport transport);

    /**
     * 展示空数据视图
     */
    void showDataEmpty();

    /**
     * 展示错误视图
     */
    void showLoadError();

    /**
     * 展示正加载视图
     */
    void showLoading();

    /**
     * 展示无网络视图
     */
    void showNoNetWork();

    /**
     * 展示成功页面
     */
    void showSuccess();

    /**
     * @param rid 展示无数据的资源Id和其他 view 赋值
     */
    void showDataEmpty(int rid, String cont);
    /**
     * @param rid 展示错误的资源Id和其他 view 赋值
     */
    void showLoadError(int rid, String cont);
    /**
     * @param cont 展示正在加载中的文字
     */
    void showLoading(String cont);
    /**
     * @param rid 展示无可用网络的资源Id和其他 view 赋值
     */
    void showNoNetWork(int rid, String cont);

    /**
     * @param rid 展示无数据的资源Id
     */
    void showDataEmpty(int rid);
    /**
     * @param rid 展示错误的资源Id
     */
    void showLoadError(int rid);
    /**
     * @param rid 展示无可用网络的资源Id
     */
    void showNoNetWork(int rid);

    /**
     * @param content 展示错误信息
     */
    void showLoadError(String content);
    /**
     * @param content 展示网络错误信息
     */
    void showNoNetWork(String content);
    /**
     * @param content 展示无数据信息
     */
    void showDataEmpty(String content);
}
