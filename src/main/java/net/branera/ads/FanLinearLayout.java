/*
 * A LinearLayout with a public fanShieldEnabled flag. While the flag is true, the layout refuses
 * every touch event, so neither it nor its children receive touches.
 */
package net.branera.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class FanLinearLayout extends LinearLayout {

    public boolean fanShieldEnabled = false;


    public FanLinearLayout(Context context) {
        super(context);
    }

    public FanLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FanLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 앱 내 요소들에 대한 터치를 무시
        new StringBuilder().append("fanShield ").append(fanShieldEnabled);
        // Returning false without calling super keeps the event from every child. Refusing the
        // down event also means this view gets no further events from that gesture.
        if (fanShieldEnabled) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }
}
