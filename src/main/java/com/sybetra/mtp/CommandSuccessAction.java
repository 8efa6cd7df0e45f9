/*
 * The two actions available after a command succeeds.
 */
package com.sybetra.mtp;

enum CommandSuccessAction {
    WAIT_FOR_SESSION,
    REMOVE_FROM_QUEUE
}
