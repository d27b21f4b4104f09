/*
 * Callback that receives the position of a clicked list item.
 */
package com.nornevan.jiangxiannews.location;

public interface OnItemClickLisenter {

    void onItemClick(int position);
}
