package com.afollestad.materialdialogs;

/**
 * Stand-in for material-dialogs' DialogAction (the served 0.9.x library needs the Android Support
 * Library, which is not served): which button of a MaterialDialog was pressed.
 */
public enum DialogAction {
    POSITIVE,
    NEGATIVE
}
