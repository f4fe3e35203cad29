/*
 * Declares UpdatePrise, an empty class with no properties or behaviour.
 */
package com.lorrodex.presentation.map.data

class UpdatePrise(){

}
