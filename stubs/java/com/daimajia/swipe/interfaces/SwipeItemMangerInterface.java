/*
 * Stand-in for SwipeItemMangerInterface of the swipe library (com.daimajia.swipe), which is not
 * served here. It marks what keeps the swipe rows of an adapter; the app calls none of its
 * members, so it declares none.
 */
package com.daimajia.swipe.interfaces;

public interface SwipeItemMangerInterface {
}
