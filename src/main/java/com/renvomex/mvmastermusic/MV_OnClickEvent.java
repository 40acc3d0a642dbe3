/*
 * Callback that reports a tapped view and its item position.
 */
package com.renvomex.mvmastermusic;

import android.view.View;

public interface MV_OnClickEvent {

    public void click_event(View view, int position);
}
