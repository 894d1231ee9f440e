/*
 * Lets the user drag the divider to resize the two detail panes of a formulaListActivity. The last
 * touch position is kept in the activity's touchX and touchY, not in this listener. Each move
 * event compares the new raw Y with that position and shifts a fixed 0.025 of weight between the
 * panes' LinearLayout params, keeping their sum constant. The divider turns red while pressed and
 * grey on release.
 */
package com.lm28.interactivefinanceformulasad;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

//=============================================================================
class SplitResizeTouchListener implements View.OnTouchListener
{
    /**
     * Drag handler for the divider: moves layout weight between detailContainer and detailContainer2.
     */
    SplitResizeTouchListener(formulaListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        float curX, curY;
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                activity.divider.setBackgroundColor(Color.parseColor("#FF0000"));
                // Raw screen coordinates are used because the divider itself moves as the panes
                // resize, which would shift coordinates measured relative to it.
                activity.touchX = event.getRawX();
                activity.touchY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                curX = event.getRawX();
                curY = event.getRawY();
                LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams)activity.detailContainer.getLayoutParams();
                LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams)activity.detailContainer2.getLayoutParams();
                // The step is fixed per event and not scaled by distance: from weights 0.5 and
                // 0.5, four downward move events give 0.4 and 0.6. A pane only shrinks while its
                // weight is above 0.025, so neither weight reaches zero.
                if(curY - activity.touchY > 0)
                {
                    if(lp1.weight > 0.025)
                    {
                        lp1.weight -= 0.025;
                        lp2.weight += 0.025;
                    }
                    // Setting the params again makes the container lay out anew with the changed
                    // weight.
                    activity.detailContainer.setLayoutParams(lp1);
                    activity.detailContainer2.setLayoutParams(lp2);
                }
                else if(activity.touchY - curY > 0)
                {
                    if(lp2.weight > 0.025)
                    {
                        lp2.weight -= 0.025;
                        lp1.weight += 0.025;
                    }
                    activity.detailContainer.setLayoutParams(lp1);
                    activity.detailContainer2.setLayoutParams(lp2);
                }
                // Storing this event's position makes the next move compare against it rather than
                // against the original press.
                activity.touchX = curX;
                activity.touchY = curY;
                break;
            case MotionEvent.ACTION_UP:
                activity.divider.setBackgroundColor(Color.parseColor("#555555"));
                break;
            default:
                break;
        }
        // Returning true consumes ACTION_DOWN, which Android requires before it delivers the later
        // move and up events to this listener.
        return true;
    }
    final formulaListActivity activity;
}
//=============================================================================
