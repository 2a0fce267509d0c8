/*
 * Gives activities a shared layout with a title bar (back button, title, right-hand text, toggle
 * icon, top image) above a content container. onCreate sets R.layout.activity_base, looks up each
 * view, wires the back button to onBackPressed through TitleBackClickListener, and only then calls
 * the subclass's onSuccess. Subclasses can therefore use every view field and inflateContent
 * inside onSuccess. The setters below need onCreate to have run first.
 */
package cn.com.quameren.lecheng.carshop.util.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;

/**
 * 根基 Activity
 */
public abstract class BaseTitleActivity extends BaseActivity {
    protected View titleBar;
    protected TextView titleText;
    protected ImageButton backButton;
    private ViewGroup contentContainer;
    protected LayoutInflater inflater;
    private ImageView topImage;
    public TextView rightText;
    protected ImageView toggleIcon;
    protected ImageView extraIcon;

    public abstract void onSuccess();

    public void setRightText(int text, boolean visible) {
        rightText.setText(text);
        rightText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setToggleIconVisible(boolean visible) {
        toggleIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTopImageVisible(boolean visible) {
        topImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Inflating with a non-null root attaches the new views to that root. Calling this twice
     * therefore stacks both layouts in the container rather than replacing the first.
     */
    public void inflateContent(int res) {
        LayoutInflater inflater = LayoutInflater.from(this);
        inflater.inflate(res, contentContainer);
    }

    public void setTitleText(String text) {
        titleText.setText(text);
    }

    /**
     * 获取跳转Activity传递过来的参数
     */
    public Object getExtra(String arg) {
        // Returns null when there is no intent, no extras bundle, or no value under the key.
        // Callers cast the result to the type they expect.
        Object object = null;
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                object = bundle.get(arg);
            }
        }
        return object;
    }

    /**
     * Flips the selected state on each call: selected becomes unselected and back again.
     */
    public void toggleIconSelected() {
        toggleIcon.setSelected(!toggleIcon.isSelected());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base);

        inflater = LayoutInflater.from(context);
        titleBar = findViewById(R.id.common_head);
        backButton = (ImageButton) findViewById(R.id.common_back);
        backButton.setOnClickListener(new TitleBackClickListener(this));
        titleText = (TextView) findViewById(R.id.common_title);
        rightText = (TextView) findViewById(R.id.common_right);
        contentContainer = (ViewGroup) findViewById(R.id.content);
        toggleIcon = (ImageView) findViewById(R.id.icon_toggle);
        topImage = (ImageView) findViewById(R.id.activity_title_top_imageview);
        extraIcon = (ImageView) findViewById(R.id.activity_title_extra_iamgeview);

        onSuccess();
    }

    @Override
    public void setTitle(int res) {
        this.titleText.setText(res);
    }
}
