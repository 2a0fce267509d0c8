/*
 * Lists the .jpg photos in the photo directory as a grid and lets the user toggle photos in a set
 * marked for deletion. The photos and changes lists are shared with AlbumAdapter, which reads them
 * to draw each cell, so every change to changes is followed by notifyDataSetChanged. Button clicks
 * go to AlbumButtonClickListener. discardChanges empties the marks and deletes the file named by
 * the PATH extra.
 */
package cn.com.quameren.lecheng.carshop.bossbox.camera;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 相册页面：显示已拍的事故照片（CameraController.PHOTO_DIR中的jpg），点一张照片标记删除或取消标记。
 * 保存时删除标记的照片并返回RESULT_OK；返回时放弃标记，并删除刚拍的那张（"PATH"）。
 */
public class AlbumActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * 刚拍的照片
     */
    String path;
    /**
     * 按文件名（即拍摄时间）排序的照片
     */
    final List<File> photos = new ArrayList<File>();
    /**
     * 标记删除的照片
     */
    final List<File> changes = new ArrayList<File>();
    AlbumAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_activity);
        // Path of the photo just taken; discardChanges deletes this file.
        path = getIntent().getStringExtra("PATH");

        // listFiles returns null when the directory does not exist or cannot be read, which leaves
        // the grid empty.
        File[] files = new File(CameraController.PHOTO_DIR).listFiles();
        if (files != null) {
            // Files sort by path name, so the grid order follows the file names.
            Arrays.sort(files);
            for (File file : files) {
                // The suffix test is case-sensitive: a file named a.JPG is skipped.
                if (file.getName().endsWith(".jpg")) {
                    photos.add(file);
                }
            }
        }

        GridView grid = (GridView) findViewById(R.id.album_grid);
        adapter = new AlbumAdapter(this);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);

        View.OnClickListener listener = new AlbumButtonClickListener(this);
        findViewById(R.id.backBtn).setOnClickListener(listener);
        findViewById(R.id.saveBtn).setOnClickListener(listener);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes photos directly, which matches the grid because the adapter's count and
        // items come from the same list.
        File photo = photos.get(position);
        // Tapping toggles the mark: the first tap on a photo adds it to changes and the second
        // removes it; File equality compares paths.
        if (changes.contains(photo)) {
            changes.remove(photo);
        } else {
            changes.add(photo);
        }
        // Redraws the cells so the tapped photo's transparency updates.
        adapter.notifyDataSetChanged();
    }

    /**
     * 放弃修改：清除删除标记，删除刚拍的照片
     */
    void discardChanges() {
        changes.clear();
        new File(path).delete();
    }
}
