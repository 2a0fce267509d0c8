/*
 * Turns custom keyboard presses into edits of CarDataCheckFragment's static mileage buffer and
 * refreshes the six digit cells after each change.
 */
package cn.com.quameren.lecheng.carshop.login.bindguide;

import android.inputmethodservice.KeyboardView;

class KeyboardActionListener implements KeyboardView.OnKeyboardActionListener {
	
	final CarDataCheckFragment fragment;

	KeyboardActionListener(CarDataCheckFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPress(int primaryCode) {

	}

	@Override
	public void onKey(int primaryCode, int[] keyCodes) {
		// -3 is Keyboard.KEYCODE_CANCEL: it hides the keyboard and leaves the buffer as it is.
		if (primaryCode == -3) {
			fragment.hideKeyboard();
		}
		else if (primaryCode == -5) {
			if (CarDataCheckFragment.inputBuffer.length() > 0) {
				CarDataCheckFragment.inputBuffer.delete(CarDataCheckFragment.inputBuffer.length() - 1, CarDataCheckFragment.inputBuffer.length());
				fragment.updateDigits(CarDataCheckFragment.inputBuffer);
			}
		} else if (CarDataCheckFragment.inputBuffer.length() < 6) {
			CarDataCheckFragment.inputBuffer.append((char) primaryCode);
			fragment.updateDigits(CarDataCheckFragment.inputBuffer);
		}
	}

	@Override
	public void onRelease(int primaryCode) {

	}

	@Override
	public void onText(CharSequence text) {

	}

	@Override
	public void swipeDown() {

	}

	@Override
	public void swipeLeft() {

	}

	@Override
	public void swipeRight() {

	}

	@Override
	public void swipeUp() {

	}
}
