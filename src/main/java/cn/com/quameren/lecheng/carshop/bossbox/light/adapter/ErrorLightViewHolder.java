/*
 * Holds the three icon/title slots of one grid row and fills them from that row's beans. bindRow
 * chooses, slot by slot, whether to bind a bean or clear the slot. bindSlot loads the image
 * through ImageLoader using the adapter's shared options. A click listener is attached only when
 * the adapter has one set.
 */
package cn.com.quameren.lecheng.carshop.bossbox.light.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.bossbox.light.entity.ErrorLightDetailBean;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 故障灯历史数据的行视图
 */
class ErrorLightViewHolder {

    final ErrorLightAdapter adapter;

    public ErrorLightViewHolder(ErrorLightAdapter adapter, View convertView) {
        this.adapter = adapter;
        // The views are looked up once, when the row view is first inflated, and then reused for
        // every later bind.
        firstIcon = (ImageView) convertView.findViewById(R.id.errorlight_item_first_icon);
        firstTitle = (TextView) convertView.findViewById(R.id.errorlight_item_first_title);
        secondIcon = (ImageView) convertView.findViewById(R.id.errorlight_item_second_icon);
        secondTitle = (TextView) convertView.findViewById(R.id.errorlight_item_second_title);
        thirdIcon = (ImageView) convertView.findViewById(R.id.errorlight_item_third_icon);
        thirdTitle = (TextView) convertView.findViewById(R.id.errorlight_item_third_title);
    }

    ImageView firstIcon;
    TextView firstTitle;
    ImageView secondIcon;
    TextView secondTitle;
    ImageView thirdIcon;
    TextView thirdTitle;

    /**
     * 清除line中指定index的view
     *
     * @param icon  展示故障灯的imageview
     * @param title 展示故障灯名称的textview
     */
    void clearSlot(ImageView icon, TextView title) {
        // INVISIBLE rather than GONE keeps the empty slot's space, so the occupied slots stay in
        // their columns.
        icon.setVisibility(View.INVISIBLE);
        title.setText("");
        // Removing the click handler stops a reused view from reporting the bean it showed before.
        icon.setOnClickListener(null);
    }

    /**
     * 设置Bean到line中指定的index的view上
     *
     * @param icon                 展示故障灯的imageview
     * @param title                展示故障灯名称的textview
     */
    void bindSlot(final ErrorLightDetailBean errorLightDetailBean, ImageView icon, TextView title) {
        title.setText(errorLightDetailBean.name);
        ImageLoader.getInstance().displayImage(errorLightDetailBean.image, icon,
                adapter.displayOptions);
        icon.setVisibility(View.VISIBLE);
        // The adapter's listener is checked at bind time, so rows bound before setListener stay
        // unclickable until they are bound again.
        if (adapter.listener != null) {
            icon.setOnClickListener(new ItemClickListener(this, errorLightDetailBean));
        } else {
            icon.setOnClickListener(null);
        }
    }

    /**
     * 设置line对应行的数据
     *
     * @param detailBeanList line对应行的bean列表
     */
    void bindRow(List<ErrorLightDetailBean> detailBeanList) {
        if (detailBeanList == null) {
            return;
        }
        int fillSize = detailBeanList.size();
        // With 2 beans, the third slot is cleared and the second and first slots are bound; with 3
        // beans, all three slots are filled.
        if (fillSize > 2) {
            bindSlot(detailBeanList.get(2), thirdIcon, thirdTitle);
        } else {
            clearSlot(thirdIcon, thirdTitle);
        }
        if (fillSize > 1) {
            bindSlot(detailBeanList.get(1), secondIcon, secondTitle);
        } else {
            clearSlot(secondIcon, secondTitle);
        }
        // The first slot is always bound. An empty list would throw here, but getRowItems returns
        // at least one bean for any row below getCount.
        bindSlot(detailBeanList.get(0), firstIcon, firstTitle);
    }


}
