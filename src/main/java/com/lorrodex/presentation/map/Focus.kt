/*
 * A two-value enum that marks whether focus is on FROM or TO.
 */
package com.lorrodex.presentation.map

enum class Focus {
    FROM,
    TO
}
