package com.google.android.material.datepicker;

import android.view.View;

import com.lanvaza.tv.views.NoInternetView;

/**
 * Click handler number 4 of the compiled lambdas: the offline view's reload button asks the
 * view's listener to reload.
 */
public final class m_2 implements View.OnClickListener {
    public final int index;
    public final NoInternetView view;

    public m_2(int index, NoInternetView view) {
        this.index = index;
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        this.view.listener.onReload();
    }
}
