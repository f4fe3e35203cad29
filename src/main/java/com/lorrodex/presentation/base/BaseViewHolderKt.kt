package com.lorrodex.presentation.base

fun sm() {

}
