package cn.com.quameren.lecheng.carshop.carbeta.fragment;

/**
 * 保存画廊大图的监听器
 * 
 */
public interface SavePhotoListener {

    /**
     * 保存事件
     */
    public void onSave();

}
