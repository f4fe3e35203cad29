/*
 * Names three ways a destination can be handled: modify, dialog, or add.
 */
package com.lorrodex.presentation.map

enum class DestinationState {
    MODIFY_EXISTING, SHOW_DIALOG, ADD_NEW
}
