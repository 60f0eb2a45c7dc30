/*
 * Inflates the server screen layout and looks up its back button, content container and two lists
 * once, so the activity reads them as fields. The constructor is private, so inflate is the only
 * way to build one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanronex.sgvpnproxyfast.R;

/**
 * The views of the server screen.
 */
public final class ActivityServerBinding {
    public final View rootView;
    public final View ivBack;
    public final LinearLayout contentView;
    public final RecyclerView countryList;
    public final RecyclerView regionList;

    private ActivityServerBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null when an id is absent from the layout, so a field can be null
        // here instead of failing at once.
        this.ivBack = rootView.findViewById(R.id.ivBack);
        this.contentView = rootView.findViewById(R.id.contentView);
        this.countryList = rootView.findViewById(R.id.countryList);
        this.regionList = rootView.findViewById(R.id.regionList);
    }

    public static ActivityServerBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root view gets no layout params from its XML attributes;
        // setContentView attaches it afterwards.
        return new ActivityServerBinding(inflater.inflate(R.layout.activity_server, null, false));
    }
}
