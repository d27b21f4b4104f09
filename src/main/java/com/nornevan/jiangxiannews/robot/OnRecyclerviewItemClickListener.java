package com.nornevan.jiangxiannews.robot;

import com.nornevan.jiangxiannews.location.OnItemClickLisenter;

/**
 * Click on a row of the robot's chat list, given the row's position.
 */
public interface OnRecyclerviewItemClickListener extends OnItemClickLisenter {
}
