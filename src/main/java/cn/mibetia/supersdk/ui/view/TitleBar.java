/*
 * Builds a horizontal bar in code on a blue background: a back button, a centred white title that
 * takes all spare width, and an image button. The XML constructor creates no children, so init
 * must run once before setLeftVisible, setRightVisible, setTitle or setRightIcon, which would
 * otherwise touch null fields. One click handler serves both buttons and routes each tap to the
 * listener by comparing the view's identity.
 */
package cn.mibetia.supersdk.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The pay screens' title bar: a left button, the title and a right icon button, whose taps go to
 * the OnTitleBarClickListener.
 */
public class TitleBar extends LinearLayout {
    private Button leftView;
    private TextView titleView;
    private ImageButton rightView;

    public interface OnTitleBarClickListener {

        void onLeftClick();

        void onRightClick();
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call adds a new set of children, and the listener is captured by the click handler, so
     * it must be non-null by the time a button is tapped.
     */
    public void init(Activity activity, final OnTitleBarClickListener listener) {
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xFF1E6FD9);
        leftView = new Button(activity);
        leftView.setText("返回");
        titleView = new TextView(activity);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        rightView = new ImageButton(activity);
        addView(leftView);
        // Width 0 with weight 1 makes the title fill the space between the two buttons, which
        // keeps them at the edges.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightView);
        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any view other than the left button is treated as the right one; only these two
                // views get this handler.
                if (view == leftView) {
                    listener.onLeftClick();
                } else {
                    listener.onRightClick();
                }
            }
        };
        leftView.setOnClickListener(click);
        rightView.setOnClickListener(click);
    }

    public TitleBar setLeftVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the button's width, so the title stays centred in the
        // same place.
        leftView.setVisibility(visible ? VISIBLE : INVISIBLE);
        return this;
    }

    public TitleBar setRightVisible(boolean visible) {
        rightView.setVisibility(visible ? VISIBLE : INVISIBLE);
        return this;
    }

    public TitleBar setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public void setRightIcon(String drawableName) {
        // Looks up a drawable by name in the app's own package at run time; getIdentifier returns
        // 0 for an unknown name.
        rightView.setImageResource(getResources().getIdentifier(drawableName, "drawable", getContext().getPackageName()));
    }
}
