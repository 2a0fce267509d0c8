/*
 * Shows or hides the clear button next to PhoneLoginFragment's phone field as the field's text
 * changes.
 */
package cn.com.quameren.lecheng.carshop.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

class ClearButtonWatcher implements TextWatcher {
    CharSequence previousText;
    final PhoneLoginFragment owner;
    EditText inputField;
    ImageButton clearButton;

    public ClearButtonWatcher(PhoneLoginFragment owner, EditText inputField, ImageButton clearButton) {
        this.owner = owner;
        this.inputField = inputField;
        this.clearButton = clearButton;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Keeps the CharSequence passed before each edit. onTextChanged reads its length to choose
        // the button's visibility.
        previousText = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Non-empty text makes the button visible. Empty or unset text makes it INVISIBLE, which
        // keeps its layout space.
        if(previousText != null && previousText.length() > 0){
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.INVISIBLE);
        }
    }
}
