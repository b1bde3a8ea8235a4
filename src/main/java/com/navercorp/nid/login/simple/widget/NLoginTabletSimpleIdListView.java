package com.navercorp.nid.login.simple.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.navercorp.nid.account.NidAccountManager;
import com.navercorp.nid.legacy.handler.NLoginTabletListViewClickHandler;
import com.navercorp.nid.login.NLoginManager;

import java.util.ArrayList;

/**
 * A titled list of the accounts on this device (or, for "my info", of the signed-in account),
 * drawn row by row with SimpleIdListAdapter so it can sit inside a scroll view. Choosing a row
 * runs the select handler; removing an account runs the change handler.
 */
public class NLoginTabletSimpleIdListView extends LinearLayout {

    private Activity activity;
    private TextView titleView;
    private String loggedInId;
    private boolean selectionMode;
    private boolean allowLoggedInClick;
    private boolean myInfo;
    private NLoginTabletListViewClickHandler selectHandler;
    private NLoginTabletListViewClickHandler changeHandler;
    private SimpleIdListAdapter adapter;

    public NLoginTabletSimpleIdListView(Context context) {
        super(context);
        init(context);
    }

    public NLoginTabletSimpleIdListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        addView(titleView);
    }

    public void setConfig(Activity activity, String title, String loggedInId, boolean selectionMode,
            boolean allowLoggedInClick) {
        this.activity = activity;
        this.loggedInId = loggedInId;
        this.selectionMode = selectionMode;
        this.allowLoggedInClick = allowLoggedInClick;
        this.myInfo = false;
        titleView.setText(title);
        titleView.setVisibility(title == null ? GONE : VISIBLE);
    }

    public void setConfigForMyInfo(Activity activity, String title) {
        setConfig(activity, title, null, false, false);
        this.myInfo = true;
    }

    public void setListViewClickHandler(NLoginTabletListViewClickHandler selectHandler,
            NLoginTabletListViewClickHandler changeHandler) {
        this.selectHandler = selectHandler;
        this.changeHandler = changeHandler;
    }

    public void onResume(String loggedInId) {
        onResume(loggedInId, false);
    }

    /**
     * Redraws the rows from the current accounts (the rows are always rebuilt, so there is no
     * cache to clear); a non-null id becomes the signed-in one. The list hides itself when empty.
     */
    public void onResume(String loggedInId, boolean forceClearCache) {
        if (loggedInId != null) {
            this.loggedInId = loggedInId;
        }
        ArrayList<SimpleIdData> rows = new ArrayList<>();
        if (myInfo) {
            if (NLoginManager.isLoggedIn()) {
                rows.add(new SimpleIdData(NLoginManager.getEffectiveId(), true, false));
            }
        } else {
            ArrayList<String> accounts = NidAccountManager.getAccountList();
            if (accounts != null) {
                for (String id : accounts) {
                    rows.add(new SimpleIdData(id, id.equals(this.loggedInId), NidAccountManager.hasConfidentId(id)));
                }
            }
        }
        adapter = new SimpleIdListAdapter(getContext(), rows, selectionMode, allowLoggedInClick, false,
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String id = idOf(v);
                        if (id != null && selectHandler != null) {
                            selectHandler.run(id);
                        }
                    }
                },
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String id = idOf(v);
                        if (id == null) {
                            return;
                        }
                        NidAccountManager.removeAccount(activity, id, true);
                        if (changeHandler != null) {
                            changeHandler.run(id);
                        }
                    }
                });
        removeViews(1, getChildCount() - 1);
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
        setVisibility(rows.isEmpty() ? GONE : VISIBLE);
    }

    /** The account of a clicked row, from its tag "login|<position>" or "del|<position>". */
    private String idOf(View v) {
        Object tag = v.getTag();
        if (adapter == null || !(tag instanceof String) || ((String) tag).indexOf('|') < 0) {
            return null;
        }
        int position = Integer.parseInt(((String) tag).substring(((String) tag).indexOf('|') + 1));
        return position < adapter.getCount() ? adapter.getItem(position).getEffectiveId() : null;
    }
}
