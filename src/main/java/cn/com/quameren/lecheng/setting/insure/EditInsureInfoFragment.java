/*
 * Edits one insurance field chosen by the fragment's integer argument, reading and writing the
 * static fields of InsureInfo. onStart picks the field, sets the title, shows either the stored
 * value or a hint, and applies that field's input limits. setSave wires the save text so that a
 * click checks the text, stores it in the same field and calls mainActivity.clearFragments.
 * Because InsureInfo is static, a saved value is what the next instance shows.
 */
package cn.com.quameren.lecheng.setting.insure;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.Logger;
import cn.com.quameren.lecheng.carshop.util.ToastManager;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleFragment;

/**
 * Edits one field of the insurance info held in InsureInfo; the "Information_Type" argument picks
 * the field (VIN, ENGINE, CONTACT_NAME, CONTACT_PHONE).
 */
public class EditInsureInfoFragment extends BaseTitleFragment {
    private static final String TAG = "EditInsureInfoFragment";

    private EditText mInformationEdit;
    public static final int VIN = 1;
    public static final int ENGINE = 2;
    public static final int CONTACT_NAME = 3;
    public static final int CONTACT_PHONE = 4;

    /**
     * Holds VIN, ENGINE, CONTACT_NAME or CONTACT_PHONE. Any other value, including the default 0,
     * matches no case, so the title and hint stay unset and saving stores nothing.
     */
    private int mType;

    @Override
    public void onStart() {
        super.onStart();
        super.setContentLayout(R.layout.insure_edit_layout);
        mInformationEdit = (EditText) contentContainer.findViewById(R.id.insure_information_edit);
        mType = getArguments().getInt("Information_Type", 0);

        switch (mType) {
        case VIN:
            titleText.setText(getString(R.string.vin_number));
            // Stored text made only of spaces counts as empty here, so the hint is shown instead
            // of the blanks.
            if (InsureInfo.vin.trim().equals("")) {
                mInformationEdit.setHint("请输入车辆识别代号");
            } else {
                mInformationEdit.setText(InsureInfo.vin);
            }
            addFilter();
            // setFilters replaces the filter array with a single 17-character length limit. The
            // letter-and-digit check comes from the TextWatcher added just above, so both limits
            // apply together.
            mInformationEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(17) });
            break;

        case ENGINE:
            titleText.setText(getString(R.string.engine_number));
            if (InsureInfo.ein.trim().equals("")) {
                mInformationEdit.setHint("请输入发动机号码");
            } else {
                mInformationEdit.setText(InsureInfo.ein);
            }
            addFilter();
            mInformationEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
            break;

        case CONTACT_NAME:
            titleText.setText(getString(R.string.contact_name));
            Logger.i(TAG, "INSURE_CONTACT_NAME" + InsureInfo.name);
            if (InsureInfo.name.trim().equals("")) {
                mInformationEdit.setHint("请输入联系人姓名");
            } else {
                mInformationEdit.setText(InsureInfo.name);
            }
            mInformationEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
            break;

        case CONTACT_PHONE:
            titleText.setText(getString(R.string.contact_phone));
            if (InsureInfo.phone.trim().equals("")) {
                mInformationEdit.setHint("请输入联系电话");
            } else {
                mInformationEdit.setText(InsureInfo.phone);
            }
            // Numeric keyboard with the signed flag, so a minus sign can be typed; length is
            // capped at 11.
            mInformationEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            mInformationEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(11) });
            break;
        default:
            break;
        }
        rightTextView.setText(getString(R.string.save));
        setSave();
    }

    /**
     * Save writes the text to the matching static field in InsureInfo and goes back; empty input
     * shows a message and stays.
     */
    private void setSave() {
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean flag = false;
                // The text is not trimmed, so only a truly empty field is rejected; spaces alone
                // pass TextUtils.isEmpty and are stored.
                String value = mInformationEdit.getText().toString();
                switch (mType) {
                case VIN:
                    if (TextUtils.isEmpty(value)) {
                        ToastManager.show(context, R.string.insure_vin_not_null);
                    } else {
                        InsureInfo.vin = value;
                        flag = true;
                    }

                    break;
                case ENGINE:
                    if (TextUtils.isEmpty(value)) {
                        ToastManager.show(context, R.string.insure_engine_not_null);
                    } else {
                        InsureInfo.ein = value;
                        flag = true;
                    }

                    break;
                case CONTACT_NAME:
                    if (TextUtils.isEmpty(value)) {
                        ToastManager.show(context, R.string.contact_name_not_null);
                    } else {
                        InsureInfo.name = value;
                        flag = true;
                    }

                    break;
                case CONTACT_PHONE:
                    if (TextUtils.isEmpty(value)) {
                        ToastManager.show(context, R.string.contact_phone_not_null);
                    } else {
                        InsureInfo.phone = value;
                        flag = true;
                    }
                    break;

                default:
                    break;
                }
                // flag is set only after a value has been stored, so an empty field or an unknown
                // type leaves the screen open.
                if (flag) {
                    hideSystemKeyBoard(context);
                    mainActivity.clearFragments();
                }
            }
        });
    }

    public void hideSystemKeyBoard(Context mcontext) {
        InputMethodManager imm = (InputMethodManager) mcontext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Runs only when the input method manager reports it is active; toggleSoftInput switches
        // the keyboard between shown and hidden rather than hiding it outright.
        if (imm.isActive()) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Rejects any character that is not an ASCII letter or digit by checking only the last
     * character after each change. Typing "AB-" deletes the '-', and that deletion fires
     * afterTextChanged again on "AB", whose last character 'B' is kept.
     */
    private void addFilter() {
        mInformationEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable edt) {
                try {
                    String temp = edt.toString();
                    // On empty text, as after deleting the last character, substring(-1, 0) throws
                    // and the empty catch below ignores it, so clearing the field is allowed.
                    String tem = temp.substring(temp.length() - 1, temp.length());
                    char[] temp2 = tem.toCharArray();

                    // 最后输入的字符不是字母或数字时删除
                    int mid = temp2[0];
                    // Pasted or inserted text is judged only by its final character, so earlier
                    // characters, such as a space in the middle, are not removed.
                    if (!((mid >= '0') && (mid <= '9') || ((mid >= 'A') && (mid <= 'Z')) || ((mid >= 'a') && (mid <= 'z')))) {
                        edt.delete(temp.length() - 1, temp.length());
                    }
                } catch (Exception e) {

                }

            }
        });
    }

}
