/*
 * Stand-in for AndroidEventBus's ThreadMode (org.simple:androideventbus is not served): the thread
 * a subscriber method is called on. MAIN: the main thread, through its Handler. POST: the thread
 * that posted the event, before post returns. ASYNC: the bus's own background thread.
 */
package org.simple.eventbus;

public enum ThreadMode {
    MAIN,
    POST,
    ASYNC
}
