/*
 * Ripple layout whose touch interception can be switched at runtime through the public
 * interceptTouches flag. While the flag is true, onInterceptTouchEvent claims every touch for this
 * layout; while false, touches pass on to its child views.
 */
package me.empirical.android.widget.belposttracker.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.balysv.materialripple.MaterialRippleLayout;

public class MaterialCustomRippleLayout extends MaterialRippleLayout {

    /**
     * Status binding sets this per row: true for highlighted rows, false for plain ones and after
     * a tap marks the row read.
     */
    public boolean interceptTouches = true;

    public MaterialCustomRippleLayout(Context context) {
        super(context,null,0);
    }

    public MaterialCustomRippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public MaterialCustomRippleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return this.interceptTouches;
    }


}
