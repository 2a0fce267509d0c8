/*
 * Footer view for a load-more list. It inflates its layout and lets callers collapse or restore
 * the content area, set its bottom margin, and switch the hint text and progress bar by a numeric
 * state. The normal-state hint adds any text given to setFooterNormalText, so that text must be
 * set before setState for it to appear.
 */
package cn.com.quameren.lecheng.carshop.message.scrolllistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;

public class XListViewFooter extends LinearLayout {
	private Context context;
	private View contentView;
	private View progressBar;
	private TextView hintText;

	public XListViewFooter(Context context) {
		super(context);
		initView(context);
	}


	private void initView(Context context) {
		this.context = context;
		LinearLayout moreView = (LinearLayout) LayoutInflater.from(this.context)
				.inflate(R.layout.xlistview_footer, null);
		addView(moreView);
		moreView.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		contentView = moreView.findViewById(R.id.xlistview_footer_content);
		progressBar = moreView.findViewById(R.id.xlistview_footer_progressbar);
		hintText = (TextView) moreView.findViewById(R.id.xlistview_footer_hint_textview);
	}
	
	public void hide() {
		LayoutParams lp = (LayoutParams) contentView
				.getLayoutParams();
		// A zero height collapses the content while the footer stays attached to the list; show
		// restores wrap-content sizing.
		lp.height = 0;
		contentView.setLayoutParams(lp);
	}
	
	public void show() {
		LayoutParams lp = (LayoutParams) contentView
				.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(lp);
	}

	public int getBottomMargin() {
		LayoutParams lp = (LayoutParams) contentView
				.getLayoutParams();
		return lp.bottomMargin;
	}

	public void setBottomMargin(int height) {
		// A negative margin is ignored, not clamped, so the previous margin stays in place.
		if (height < 0) return ;
		LayoutParams lp = (LayoutParams) contentView
				.getLayoutParams();
		lp.bottomMargin = height;
		contentView.setLayoutParams(lp);
	}
	
	private String normalText;
	public void setFooterNormalText(String normalText) {
		this.normalText = normalText;
	}

	/**
	 * This text lasts only until the next setState call, because every branch of setState rewrites
	 * hintText.
	 */
	public void setFooterTextOnNoMore(String text) {
		hintText.setText(text);
	}
	
	// state 2 shows the progress bar, any other state only the hint text
	public void setState(int state) {
		// The progress bar is hidden first, so every state except 2 ends with it gone, whatever
		// the previous state was.
		progressBar.setVisibility(View.GONE);
		if (state == 1) {
			hintText.setVisibility(View.VISIBLE);
			hintText.setText(R.string.xlistview_footer_hint_loading);
		}else if (state == 2) {
			progressBar.setVisibility(View.VISIBLE);
			hintText.setVisibility(View.VISIBLE);
			hintText.setText(R.string.xlistview_header_hint_loading);
		}else {
			hintText.setVisibility(View.VISIBLE);
			// A null normalText adds nothing, so the hint is the resource string alone; with
			// normalText "(12)" the hint is that string followed by "(12)".
			hintText.setText(getResources().getString(R.string.xlistview_footer_hint_normal)+(normalText==null?"":normalText));
		}
	}
}
