// Stand-in for the component runtime's MakeroidFab: a floating button over the web view at the
// bottom end of the screen. With no icon font here, the icon's name is the button's text.
package com.google.appinventor.components.runtime;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

public class MakeroidFab extends Button implements Component {
    private int rippleColor;

    public MakeroidFab(Form form) {
        super(form);
        form.layout.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        setOnClickListener(view -> EventDispatcher.dispatchEvent(this, "Click"));
        setOnLongClickListener(view -> {
            EventDispatcher.dispatchEvent(this, "LongClick");
            return true;
        });
    }

    public void BackgroundColor(int argb) {
        setBackgroundColor(argb);
    }

    public void IconName(String name) {
        setText(name);
    }

    public void MarginBottom(int margin) {
        ((FrameLayout.LayoutParams)getLayoutParams()).bottomMargin = margin;
        requestLayout();
    }

    public void RippleColor(int argb) {
        rippleColor = argb;
    }

    public void Show() {
        setVisibility(View.VISIBLE);
    }

    public void Hide() {
        setVisibility(View.GONE);
    }
}
