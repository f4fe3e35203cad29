/*
 * Callback contract: start a contact pick, then receive its name and phone.
 */
package com.lorrodex.presentation.map

interface OnPickContact {
    fun onPickContact()
    fun addContactData(name: String, phone: String)
}
