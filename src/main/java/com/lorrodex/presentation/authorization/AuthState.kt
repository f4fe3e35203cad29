/*
 * Lists the three stages an authorization screen can be in; AuthViewModel keeps one in its state
 * field.
 */
package com.lorrodex.presentation.authorization

enum class AuthState {
    DEFAULT, SELECTED, AWAITING_SMS
}
