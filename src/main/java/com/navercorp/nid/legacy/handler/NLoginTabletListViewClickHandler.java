/*
 * Has a single abstract method, so a lambda can supply the action.
 */
package com.navercorp.nid.legacy.handler;

/** What an account list does when an account in it is chosen or changed; gets the account id. */
public interface NLoginTabletListViewClickHandler {
    void run(String id);
}
