package cn.com.quameren.lecheng.carshop.login;

import cn.com.quameren.lecheng.carshop.main.IActivityCallback;
import cn.com.quameren.lecheng.carshop.util.base.FatherFragment;

/**
 * 登录回调
 */
public interface ILoginCallback extends IActivityCallback {

    /**
     * 返回上一个界面
     */
    public void setBack();

    /**
     * 选择车辆后的回调
     *
     */
    public void setCarResult(int result);

    /**
     * 检查完成，进入主界面
     */
    public void checkComplete();

    /**
     * 跳过当前步骤
     */
    public void setJump();

    /**
     * 设置当前显示的Fragment
     */
    public void setCurrentShowFragment(FatherFragment fragment);

    /**
     * 设备绑定完成
     */
    public void setBindStepComplete();
}
