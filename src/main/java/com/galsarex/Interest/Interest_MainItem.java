/*
 * A RelativeLayout that feeds its own touch events into a GestureDetector and reports horizontal
 * flings to a registered listener. Each report carries the profile field set by the owner. All
 * three constructors create the detector with this view as its callback, so touch handling works
 * however the view is built.
 */
package com.galsarex.Interest;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.galsarex.obj_class.Profile;

public class Interest_MainItem extends RelativeLayout implements GestureDetector.OnGestureListener {

    /**
     * Passed to the listener as is; if it is never assigned, the callbacks receive null.
     */
    public Profile profile;
    public CardView card;
    CustomTouchEvent listener;
    public void setListener(CustomTouchEvent listener) {
        this.listener = listener;
    }
    public interface CustomTouchEvent {
        void RightEvent(Profile curprofile);
        void LeftEvent(Profile curprofile);
    }
    Context context;
    GestureDetector detector;
    public Interest_MainItem(Context context) {
        super(context);
        this.context = context;
        detector = new GestureDetector(context,this);

    }

    public Interest_MainItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        detector = new GestureDetector(context,this);

    }

    public Interest_MainItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        detector = new GestureDetector(context,this);

    }

    @Override
    public boolean onTouchEvent(MotionEvent e){
        // The view's touch result is the detector's result, so the callbacks' return values decide
        // whether later events of a gesture arrive.
        return detector.onTouchEvent(e);
    }

    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
        if ( distanceX > 0 )
            if ( listener != null ) listener.RightEvent(profile);
        if ( distanceX < 0 )
            if ( listener != null ) listener.LeftEvent(profile);


        return true;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        // Returning true for the down event claims the gesture. Without it, the later move and up
        // events, and so the fling, would not be delivered.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

}
