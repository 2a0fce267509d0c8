/*
 * Shows a dialog chosen by the int from SpManager.getAccountState, which onCreate reads. For -1 or
 * -2 it shows a message with OK and Cancel. For any other value it opens PeccancyActivity at once
 * and dismisses itself. OK goes to the login flow for -2 and to PersonalInfoActivity otherwise.
 * Cancel opens PeccancyActivity, and either button closes the dialog.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.fragment;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.activity.PeccancyActivity;
import cn.com.quameren.lecheng.carshop.util.SpManager;
import cn.com.quameren.lecheng.carshop.util.base.FatherActivity;
import cn.com.quameren.lecheng.setting.privateinfo.PersonalInfoActivity;

public class CheckBindedInfoFragment extends DialogFragment implements View.OnClickListener {

        public static final String DIALOG_CONTENT = "DialogContent";

        private int type = 0;

        @Override
        public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Read once per fragment instance, before onViewCreated chooses the dialog text
                // from it.
                type = SpManager.getAccountState();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                // Done before inflating so the dialog window has no title bar.
                getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
                return inflater.inflate(R.layout.main_check_binded_completed_dialog, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
                super.onViewCreated(view, savedInstanceState);
                view.findViewById(R.id.ok).setOnClickListener(this);
                view.findViewById(R.id.cancel).setOnClickListener(this);

                TextView dialogContent = (TextView) view.findViewById(R.id.dialog_content);

                if (type == -1) {
                        dialogContent.setText(getResources().getString(R.string.peccancy_noti_complete_binded_carinfo));
                } else if (type == -2) {
                        dialogContent.setText(getResources().getString(R.string.peccancy_noti_not_binded));
                } else {
                        // For any state other than -1 or -2 there is nothing to ask, so the
                        // violation screen opens and the dialog closes before it is seen.
                        Intent peccanyIntent = new Intent(getActivity(), PeccancyActivity.class);
                        startActivity(peccanyIntent);
                        dismiss();
                }
        }

        @Override
        public void onClick(View v) {
                switch (v.getId()) {
                        case R.id.ok:
                                // For -2 the host must be a FatherActivity, or this cast throws
                                // ClassCastException. For -1 the personal info screen opens with
                                // type 1 in its extras.
                                if (type == -2) {
                                        ((FatherActivity) getActivity()).goToLogin();
                                } else {
                                        Intent carIntent = new Intent(getActivity(), PersonalInfoActivity.class);
                                        carIntent.putExtra("type", 1);
                                        startActivity(carIntent);
                                }
                                break;

                        case R.id.cancel:
                                Intent peccanyIntent = new Intent(getActivity(), PeccancyActivity.class);
                                startActivity(peccanyIntent);
                                break;
                }
                // Runs after either button, so the dialog never stays open after a choice.
                dismiss();// 取消弹框


        }
}
