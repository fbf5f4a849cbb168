/*
 * Stand-in for SwipeAdapterInterface of the swipe library (com.daimajia.swipe), which is not
 * served here: an adapter names the id of the SwipeLayout in its rows.
 */
package com.daimajia.swipe.interfaces;

public interface SwipeAdapterInterface {
    int getSwipeLayoutResourceId(int position);
}
