/*
 * Spaces RecyclerView items 8 dp apart: each item takes half a space on either side, and the first
 * item gets a full space on its left.
 */
package com.lorrodex.presentation.map.list;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between the tariff cards of the order sheet's horizontal list.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {

    private static final int SPACE_DP = 8;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        int space = (int) (SPACE_DP * view.getResources().getDisplayMetrics().density);
        // At density 2, the first item gets 16 px on its left, and neighbours are 8 + 8 = 16 px
        // apart.
        outRect.left = parent.getChildAdapterPosition(view) == 0 ? space : space / 2;
        outRect.right = space / 2;
    }
}
