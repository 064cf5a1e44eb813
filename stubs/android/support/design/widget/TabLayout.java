// Stand-in for the design library's TabLayout: only what this app calls. Not Google's code.
// A row of equally wide tabs; a click on a tab's view selects it and tells the listener.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A plain LinearLayout that gives each tab equal weight, unlike the design library's TabLayout,
 * which is a HorizontalScrollView and can scroll its tabs.
 */
public class TabLayout extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    private final ArrayList<Tab> tabs = new ArrayList<>();
    private Tab selected;
    private OnTabSelectedListener listener;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        if (selected == null) {
            selectTab(tab);
        }
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    void selectTab(Tab tab) {
        Tab old = selected;
        if (old == tab) {
            if (listener != null) {
                listener.onTabReselected(tab);
            }
            return;
        }
        selected = tab;
        if (old != null) {
            old.view.setSelected(false);
            if (listener != null) {
                listener.onTabUnselected(old);
            }
        }
        tab.view.setSelected(true);
        if (listener != null) {
            listener.onTabSelected(tab);
        }
    }

    public class Tab {
        private CharSequence text;
        private int icon;
        private int position = -1;
        private View view;
        private boolean custom;

        Tab() {
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            setView(label);
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            fill();
            return this;
        }

        public Tab setIcon(int resId) {
            icon = resId;
            fill();
            return this;
        }

        public Tab setCustomView(int layoutResId) {
            custom = true;
            setView(LayoutInflater.from(getContext()).inflate(layoutResId, TabLayout.this, false));
            fill();
            return this;
        }

        public void select() {
            selectTab(this);
        }

        public int getPosition() {
            return position;
        }

        private void setView(View newView) {
            newView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
            if (view != null) {
                newView.setSelected(view.isSelected());
                if (view.getParent() == TabLayout.this) {
                    removeView(view);
                    addView(newView, position, view.getLayoutParams());
                }
            }
            view = newView;
        }

        private void fill() {
            // Here a custom view must contain both android.R.id.icon and android.R.id.text1, or
            // fill throws; the library's TabLayout skips whichever of the two is missing.
            if (custom) {
                ImageView iconView = (ImageView) view.findViewById(android.R.id.icon);
                TextView textView = (TextView) view.findViewById(android.R.id.text1);
                iconView.setImageResource(icon);
                textView.setText(text);
            } else {
                TextView label = (TextView) view;
                label.setText(text);
                label.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
            }
        }
    }
}
