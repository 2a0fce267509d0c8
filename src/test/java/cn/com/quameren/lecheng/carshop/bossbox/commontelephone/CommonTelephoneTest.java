package cn.com.quameren.lecheng.carshop.bossbox.commontelephone;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.Screens;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;

import static org.junit.Assert.assertEquals;

/** Common phone numbers: dialling, and a number swapped into its section's first place, kept after a restart. */
@RunWith(RobolectricTestRunner.class)
public class CommonTelephoneTest {

    /** The list's row at this position, scrolled into view. */
    private static View row(Activity phones, int position) throws Exception {
        ListView list = (ListView) phones.findViewById(R.id.listview);
        list.setSelection(position);
        Screens.settle(100);
        // getChildAt counts from the first visible row, not from the start of the adapter:
        // position 4 with row 2 first visible is child 2.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String name(Activity phones, int position) throws Exception {
        return ((TextView) row(phones, position).findViewById(R.id.name)).getText().toString();
    }

    private static Intent dial(Activity phones, int position) throws Exception {
        row(phones, position).findViewById(R.id.pinned_button).performClick();
        return Screens.next(phones);
    }

    @Test
    public void numbersDialAndAPinnedChoiceIsKept() throws Exception {
        Screens.freshInstall();
        // A new process: the order held in memory is gone, only the saved one remains.
        PreferenceStore.telephoneIndexes = null;
        Activity main = Screens.logIn("13800000000", "123456");
        Activity phones = Screens.launch(new Intent(main, CommonTelephone.class));
        System.out.println("常用电话: " + Screens.texts(phones));

        // Row 0 dials 110 straight away with ACTION_CALL.
        Intent call = dial(phones, 0);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:110", call.getDataString());

        // Edit: a tap on a rescue number makes it the section's first choice (row 2).
        phones.findViewById(R.id.edit_toggle).performClick();
        // In edit mode, the pinned button on row 4 swaps that number with the section's first
        // place at row 2.
        View rescue = row(phones, 4);
        System.out.println("常用电话(编辑): " + Screens.texts(phones));
        rescue.findViewById(R.id.pinned_button).performClick();
        phones.findViewById(R.id.edit_toggle).performClick();
        assertEquals("火警电话", name(phones, 2));
        assertEquals("高速公路救援", name(phones, 4));
        phones.findViewById(R.id.back).performClick();

        // Cleared again so the second screen can only read the saved order; the swap must have
        // been written out to pass.
        PreferenceStore.telephoneIndexes = null;
        Activity again = Screens.launch(new Intent(main, CommonTelephone.class));
        System.out.println("常用电话(重启后): " + Screens.texts(again));
        assertEquals("火警电话", name(again, 2));
        // The swapped row dials its own number, 119, not the one that used to stand there.
        assertEquals("tel:119", dial(again, 2).getDataString());
    }
}
