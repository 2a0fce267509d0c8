/*
 * Click handler that opens DealerActivity when PreferenceStore reports a bound car. Otherwise it
 * calls checkLoginStatus on the host activity, which must be a BaseActivity for the cast to
 * succeed.
 */
package cn.com.quameren.lecheng.carshop.main.fragment;

import android.content.Intent;
import android.view.View;

import cn.com.quameren.lecheng.carshop.main.dealer.DealerActivity;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;

class DealerClickListener implements View.OnClickListener {
    final MapCoverFragment fragment;

    DealerClickListener(MapCoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (PreferenceStore.isCarBound()) {
            Intent intent = new Intent(this.fragment.getActivity(), DealerActivity.class);
            this.fragment.getActivity().startActivity(intent);
        } else {
            ((BaseActivity) this.fragment.getActivity()).checkLoginStatus();
        }
    }
}
