package cn.com.quameren.lecheng.carshop.carbeta.fragment;

/**
 * Implemented by CarBetaPhotoFragment to open the full-screen gallery.
 */
public interface OnPhotoClickListener {
    
    /**
     * 图片点击
     * @param photoUrl 图片地址
     */
    public void onPhotoClick(String photoUrl);
    
}
