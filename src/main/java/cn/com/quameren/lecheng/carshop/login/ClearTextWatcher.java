/*
 * Shows or hides the clear button beside the login phone field as its text changes.
 * beforeTextChanged keeps the text it is given, and onTextChanged then makes the button visible
 * when that stored text is non-empty, or invisible when it is null or empty. afterTextChanged does
 * nothing.
 */
package cn.com.quameren.lecheng.carshop.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

/**
 * 输入内容监听
 *
 */
class ClearTextWatcher implements TextWatcher {


    CharSequence previousText;
    final LoginFragment owner;
    EditText phoneInput;
    ImageButton clearButton;

    public ClearTextWatcher(LoginFragment loginFragment,
                             EditText editText, ImageButton imageButton) {
        super();
        this.owner= loginFragment;
        this.phoneInput = editText;
        this.clearButton = imageButton;
    }

    public void afterTextChanged(Editable editable)
    {
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        // Runs before each edit, so onTextChanged judges by the text as it was before the current
        // change.
        previousText = charsequence;
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        if (previousText != null && previousText.length() > 0)
        {
            clearButton.setVisibility(View.VISIBLE);
        } else
        {
            clearButton.setVisibility(View.INVISIBLE);
        }
    }

}
