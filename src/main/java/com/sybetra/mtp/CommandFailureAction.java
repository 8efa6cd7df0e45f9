/*
 * Actions available after a command fails, from retrying to clearing the queue.
 */
package com.sybetra.mtp;

enum CommandFailureAction {
    RETRY,
    INVALIDATE_SESSION_AND_TRY_AGAIN,
    CLEAR_QUEUE,
    REMOVE_FROM_QUEUE
}
