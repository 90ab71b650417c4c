package com.dravanex.golearningbus.feature.removeAds;

/**
 * Posted on the event bus after an in-app purchase, so screens re-check whether to show ads.
 */
public class InAppPurchaseEvent {
}
