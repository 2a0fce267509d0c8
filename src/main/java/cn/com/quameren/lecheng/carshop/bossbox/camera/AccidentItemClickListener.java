/*
 * Passes a tap on any accident list row to AccidentView.updateHint and ignores the row and view it
 * is given, so the hint follows the newly highlighted row.
 */
package cn.com.quameren.lecheng.carshop.bossbox.camera;

import android.view.View;
import android.widget.AdapterView;

class AccidentItemClickListener implements AdapterView.OnItemClickListener {
    AccidentItemClickListener(AccidentView accidentView) {
        this.accidentView = accidentView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        accidentView.updateHint();
    }

    final AccidentView accidentView;
}
