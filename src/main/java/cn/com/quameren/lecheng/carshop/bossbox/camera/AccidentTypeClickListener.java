/*
 * Handles taps on the three accident-type buttons of an AccidentView. It marks just the tapped
 * button as selected, points currentAdapter at the matching list, and then reloads the list and
 * the hint.
 */
package cn.com.quameren.lecheng.carshop.bossbox.camera;

import android.view.View;

import cn.com.quameren.lecheng.R;

class AccidentTypeClickListener implements View.OnClickListener {
    final AccidentView accidentView;

    AccidentTypeClickListener(AccidentView accidentView) {
        this.accidentView = accidentView;
    }

    @Override
    public void onClick(View v) {
        // Any other view id leaves the buttons and currentAdapter as they were, but refreshList
        // still runs and sets the same adapter again.
        switch (v.getId()) {
            case R.id.button1:
                accidentView.firstButton.setSelected(true);
                accidentView.secondButton.setSelected(false);
                accidentView.thirdButton.setSelected(false);
                // Each adapter keeps its own highlighted row and shot rows, so switching back
                // brings that list's earlier state back.
                accidentView.currentAdapter = accidentView.firstAdapter;
                break;
            case R.id.button2:
                accidentView.firstButton.setSelected(false);
                accidentView.secondButton.setSelected(true);
                accidentView.thirdButton.setSelected(false);
                accidentView.currentAdapter = accidentView.secondAdapter;
                break;
            case R.id.button3:
                accidentView.firstButton.setSelected(false);
                accidentView.secondButton.setSelected(false);
                accidentView.thirdButton.setSelected(true);
                accidentView.currentAdapter = accidentView.thirdAdapter;
                break;
        }
        accidentView.refreshList();
    }
}
