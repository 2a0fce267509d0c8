/*
 * Base screen for activities that share one layout: a title bar with a back button, title text, a
 * right text button, a drop-down arrow and a new-notice badge, above a body container. onCreate
 * sets this layout, finds those views, makes the back button call onBackPressed, and only then
 * calls the subclass's init(). Subclasses therefore use the fields and setView from init() onward.
 * getExtra reads values from the launching intent.
 */
package cn.com.quameren.lecheng.carshop.util.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;

/**
 * 继承此类的 acitivity 都拥有 标题栏，标题文字，右键按钮以及一个中间区域
 */
public abstract class TitledFatherActivity extends FatherActivity {

	protected ImageButton mBackButton;

	private ViewGroup mBodyViewGroup;

	protected TextView mRrightButton;

	protected LayoutInflater mLayoutInflater;

	protected TextView mTitleView;

	protected View mTitleBar;

	protected ImageView mTitleDrop;
	
	private ImageView mNewNoti;
	
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.father_layout);

		mLayoutInflater = LayoutInflater.from(mContext);

		mTitleBar = findViewById(R.id.title_bar);

		mBackButton = (ImageButton) findViewById(R.id.back_button);
		mBackButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		mTitleView = (TextView) findViewById(R.id.title);
		mRrightButton = (TextView) findViewById(R.id.right_button);
		mBodyViewGroup = (ViewGroup) findViewById(R.id.body);
		mTitleDrop = (ImageView) findViewById(R.id.title_drop_img);
		mNewNoti = (ImageView) findViewById(R.id.new_noti_img);
		// Runs last, so every view field is already assigned when subclass setup code runs.
		init();

	}
	
	public void toggleTitleExpanded() {
		// Flips the selected state on each call, so two calls restore the starting state.
		mTitleDrop.setSelected(!mTitleDrop.isSelected());
	}

	/**
	 * 设置下拉按钮是否显示
	 * 
	 * @param show
	 */
	public void setTitleDropImgShow(boolean show) {
		// GONE also frees the icon's space in the bar, unlike INVISIBLE.
		mTitleDrop.setVisibility(show ? View.VISIBLE : View.GONE);
	}	
	
	
	public void setNewNotiShow(boolean show) {
		mNewNoti.setVisibility(show ? View.VISIBLE : View.GONE);
	}
	

	public void setView(int id) {
		// Inflating with the body as root attaches the result to it, so a second call adds another
		// layout after the first.
		LayoutInflater.from(this).inflate(id, mBodyViewGroup);
	}

	@Override
	public void setTitle(int stringId) {
		mTitleView.setText(stringId);
	}

	public void setTitle(String s) {
		mTitleView.setText(s);
	}

	public void setRightButton(int stringId, boolean show) {
		// The text is set even when show is false, so the button keeps it if shown later.
		mRrightButton.setText(stringId);
		mRrightButton.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	/**
	 * 初始化相关控件的样式和设置监听
	 */
	public abstract void init();

	/**
	 * 获取传递过来的数据
	 */
	public Object getExtra(String key) {
		Intent i = this.getIntent();
		// Null is returned when there is no intent, no extras bundle, or no value for the key.
		if (i == null) {
			return null;
		}
		Bundle dataBundle = i.getExtras();
		if (dataBundle != null) {
			return dataBundle.get(key);
		}
		return null;
	}
}
