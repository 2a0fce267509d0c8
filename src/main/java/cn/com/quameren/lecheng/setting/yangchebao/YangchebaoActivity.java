/*
 * Opens the web page at ApiUrls.YANGCHEBAO_URL with a fixed title and page mode. The fields are
 * set before super.onCreate runs, and titleView is used only after it returns.
 */
package cn.com.quameren.lecheng.setting.yangchebao;

import android.os.Bundle;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.base.WebFatherActivity;

public class YangchebaoActivity extends WebFatherActivity {
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	isCloseMode = true;
		  pageMode = 4;
    	title = "养车必备";
    	url = ApiUrls.YANGCHEBAO_URL;
        super.onCreate(savedInstanceState);
        titleView.setText(title);
    }
}
