/*
 * TextView whose setLevel call drives both its background and its text color from one int. The
 * level selects a state of a level-list drawable loaded from resources, and a switch then picks a
 * matching color resource.
 */
package cn.com.quameren.lecheng.carshop.main.view;

import android.content.Context;
import android.graphics.drawable.LevelListDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.util.LogUtil;

public class Main4sTextView extends TextView{
    LevelListDrawable levelDrawable;

    public Main4sTextView(Context context) {
        super(context);
    }

    public Main4sTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Main4sTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLevel(int level){
        LogUtil.log("set level:" + level);
        // Loaded on the first call and kept, so later calls change the level of the same drawable
        // instance instead of reloading it.
        if (levelDrawable == null){
            levelDrawable = (LevelListDrawable)getResources().getDrawable(R.drawable.maintain_corner_bg);
        }

        levelDrawable.setLevel(level);
        setBackgroundDrawable(levelDrawable);

        // Levels 0 and 8 give the normal color; 1, 3 and 6 the poor color; 2 and 4 the bad and
        // vbad colors; 5 the main4s color. Any other level, such as 7, updates only the background
        // and keeps the previous text color.
        switch (level){
            case 0:
            case 8:
                setTextColor(getResources().getColor(R.color.maintain_text_normal));
                break;
            case 1:
            case 6:
            case 3:
                setTextColor(getResources().getColor(R.color.maintain_text_poor));
                break;
            case 2:
                setTextColor(getResources().getColor(R.color.maintain_text_bad));
                break;
            case 4:
                setTextColor(getResources().getColor(R.color.maintain_text_vbad));
                break;
            case 5:
                setTextColor(getResources().getColor(R.color.main4s_text_view));
                break;
        }
    }
}
