/*
 * Shows or hides the Tidalfound content layout from finger drags on the web view. Dragging down
 * always shows it. Dragging up hides it unless the view is within 10 pixels of the bottom,
 * measured against lastScrollY as kept by ScrollChangeListener.
 */
package cn.cylaria.wgc.activity;

import android.view.MotionEvent;
import android.view.View;

class ScrollTouchListener implements View.OnTouchListener {
    
    
    final TidalfoundActivity activity;
    
    ScrollTouchListener(final TidalfoundActivity act) {
        activity = act;
    }

    
    /**
     * startY holds the y position of the last ACTION_DOWN, and deltaY is measured against it on
     * each move.
     */
    private float startY;
    
    private float deltaY;
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        
        case MotionEvent.ACTION_DOWN: 
            startY = event.getY();
            break;
            
        case MotionEvent.ACTION_MOVE:
            deltaY = event.getY() - startY;
            // A negative delta means the finger moved up the screen.
            if (deltaY < 0) { 
                if ((int) activity.lastScrollY - (activity.webView.getHeight() + activity.webView.getScrollY()) > 10) {
                    activity.contentLayout.setVisibility(View.GONE);
                }
                else {
                    activity.contentLayout.setVisibility(View.VISIBLE);
                }
            }
            else { 
                activity.contentLayout.setVisibility(View.VISIBLE);
            }
            break;
        }
        
        // Returning false leaves the event unconsumed, so the web view still scrolls.
        return false;
    }

}
