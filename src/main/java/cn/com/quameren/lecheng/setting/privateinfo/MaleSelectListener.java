/*
 * Handles a tap on the male row of the gender dialog. It records index 0 in fragment.sexIndex and
 * shows only the male check mark. It sends genders[0] as the "sex" field when the dialog opened
 * with a different index, then closes the dialog.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import cn.com.quameren.lecheng.carshop.util.ToastUtil;

		class MaleSelectListener implements View.OnClickListener {
			
			final PrivateInformationFragment fragment;
			final int currentSex;
			final ImageView maleSelected, femaleSelected;
			final Dialog dialog;
			
			MaleSelectListener(PrivateInformationFragment fragment, ImageView maleSelected,
					ImageView femaleSelected, int currentSex, Dialog dialog) {
				this.fragment = fragment;
				this.maleSelected = maleSelected;
				this.femaleSelected = femaleSelected;
				this.currentSex = currentSex;
				this.dialog = dialog;
			}

			@Override
			public void onClick(View v) {
				fragment.sexIndex = 0;
				maleSelected.setVisibility(View.VISIBLE);
				femaleSelected.setVisibility(View.GONE);
				if(fragment.sexIndex == -1) {
					ToastUtil.show(fragment.context, "请选择性别！");
				} else {
					// The comparison is against the index captured when the dialog was built, such
					// as 1 for a female value. Choosing the gender already shown closes the dialog
					// without a request.
					if(fragment.sexIndex != currentSex) {
						fragment.updateField("sex", fragment.genders[fragment.sexIndex]);
					}
					dialog.dismiss();
				}
			}
		}
