package com.lorrodex.presentation.pickplace
