/*
 * Feeds AlbumActivity's photos list to its grid, reading the activity's fields directly rather
 * than keeping its own copy. Each cell is a square ImageView showing a decoded thumbnail, dimmed
 * when the photo is in the activity's changes list.
 */
package cn.com.quameren.lecheng.carshop.bossbox.camera;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;

/**
 * 相册缩略图，标记删除的照片半透明显示
 */
class AlbumAdapter extends BaseAdapter {
    final AlbumActivity activity;

    AlbumAdapter(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.photos.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused as they are; only new ones get their scale type and size set.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A third of the screen width, so 1080 pixels gives 360-pixel squares; CENTER_CROP
            // fills each square by cropping the longer side.
            int size = activity.getResources().getDisplayMetrics().widthPixels / 3;
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        }
        File photo = activity.photos.get(position);
        imageView.setImageBitmap(TakePictureActivity.decodeThumbnail(photo.getAbsolutePath()));
        // Alpha is set on every bind, not just for new views, so a recycled cell that showed a
        // marked photo returns to full opacity.
        imageView.setAlpha(activity.changes.contains(photo) ? 0.3f : 1f);
        return imageView;
    }
}
