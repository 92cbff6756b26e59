/*
 * Holds only an empty ViewHolder subclass that wraps an item view, with no bound fields or
 * listeners.
 */
package com.ixraro.wmediamanager.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HomeAdapter {

    public class HomeHolder extends RecyclerView.ViewHolder{

        public HomeHolder(View itemView) {
            super(itemView);
        }
    }

}
