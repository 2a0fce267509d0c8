/*
 * Handles clicks in the add-fence form. The radius text and the radius chooser both open a
 * ChooseDialogFragment seeded with the current radius, and the submit button hands off to
 * FenceRouter.submit.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence;

import android.os.Bundle;
import android.view.View;

import cn.com.quameren.lecheng.R;

class AddFenceClickListener implements View.OnClickListener {
    final FenceRouter fragment;

    AddFenceClickListener(FenceRouter fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both ids fall through to the same chooser, and the dialog receives the radius
            // exactly as displayed, under the "CHOOSE_EXTRA" key.
            case R.id.fence_radius:
            case R.id.choose_radius:
                ChooseDialogFragment dialogFragment = new ChooseDialogFragment();
                Bundle arg = new Bundle();
                arg.putString("CHOOSE_EXTRA", fragment.radiusView.getText().
                        toString());
                dialogFragment.setArguments(arg);
                dialogFragment.show(fragment.getFragmentManager(), "choose");
                break;
            case R.id.fence_submit:
                fragment.submit();
                break;
        }
    }
}
