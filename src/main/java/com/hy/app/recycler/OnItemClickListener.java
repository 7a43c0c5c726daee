/*
 * Callback for a click on a list item, given the clicked view and its position.
 */
package com.hy.app.recycler;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
