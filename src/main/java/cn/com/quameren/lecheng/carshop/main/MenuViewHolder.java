/*
 * Holds one menu row's icon and label views; MainMenuAdapter.getView keeps it as the row's tag for
 * reuse.
 */
package cn.com.quameren.lecheng.carshop.main;

import android.widget.ImageView;
import android.widget.TextView;

class MenuViewHolder
{

	ImageView icon;
	final MainMenuAdapter adapter;
	TextView label;

	MenuViewHolder(MainMenuAdapter mainmenuadapter)
	{
		adapter = mainmenuadapter;
	}
}
