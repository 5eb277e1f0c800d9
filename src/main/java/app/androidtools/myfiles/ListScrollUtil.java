/*
 * Static helper that asks a ListView whether it can scroll: a negative direction checks upward, a
 * positive one downward.
 */
package app.androidtools.myfiles;

import android.widget.ListView;

public abstract class ListScrollUtil
{
    public static boolean canScroll(ListView listView, int direction)
    {
        return listView.canScrollList(direction);
    }
}
