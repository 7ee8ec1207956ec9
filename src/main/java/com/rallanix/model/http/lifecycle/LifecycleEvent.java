/*
 * Names lifecycle stages from ATTACH to DETACH, in the order they occur.
 */
package com.rallanix.model.http.lifecycle;

public enum LifecycleEvent {
    ATTACH,
    CREATE,
    CREATE_VIEW,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY_VIEW,
    DESTROY,
    DETACH
}
