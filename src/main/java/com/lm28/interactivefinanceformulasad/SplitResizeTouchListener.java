package com.lm28.interactivefinanceformulasad;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

//=============================================================================
class SplitResizeTouchListener implements View.OnTouchListener
{
    /**
     * Drag handler for the divider: moves layout weight between topPane and bottomPane.
     */
    SplitResizeTouchListener(formulaListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        float curX, curY;
        // The action is not masked, so multi-touch pointer events fall through to default and are
        // ignored.
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                activity.splitHandle.setBackgroundColor(Color.parseColor("#FF0000"));
                // Raw screen coordinates keep the delta independent of the handle moving as the
                // panes resize.
                activity.lastTouchX = event.getRawX();
                activity.lastTouchY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                curX = event.getRawX();
                curY = event.getRawY();
                LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams)activity.topPane.getLayoutParams();
                LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams)activity.bottomPane.getLayoutParams();
                // Each downward MOVE event shifts exactly 0.025 of weight from top to bottom,
                // whatever the distance moved. The sum of the two weights stays constant.
                if(curY - activity.lastTouchY > 0)
                {
                    // Stops shrinking once the top weight is 0.025 or less, so the pane never
                    // reaches zero.
                    if(lp1.weight > 0.025)
                    {
                        lp1.weight -= 0.025;
                        lp2.weight += 0.025;
                    }
                    // Setting the params again triggers a re-layout with the new weights.
                    activity.topPane.setLayoutParams(lp1);
                    activity.bottomPane.setLayoutParams(lp2);
                }
                else if(activity.lastTouchY - curY > 0)
                {
                    if(lp2.weight > 0.025)
                    {
                        lp2.weight -= 0.025;
                        lp1.weight += 0.025;
                    }
                    activity.topPane.setLayoutParams(lp1);
                    activity.bottomPane.setLayoutParams(lp2);
                }
                // Only the Y coordinate drives the resize.
                activity.lastTouchX = curX;
                activity.lastTouchY = curY;
                break;
            case MotionEvent.ACTION_UP:
                activity.splitHandle.setBackgroundColor(Color.parseColor("#555555"));
                break;
            default:
                break;
        }
        // Returning true keeps MOVE and UP events coming to this view for the rest of the gesture.
        return true;
    }
    final formulaListActivity activity;
}
//=============================================================================
