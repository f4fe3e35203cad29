/*
 * Posts each car list to the wrapped MutableLiveData via postValue, which can be called from any
 * thread.
 */
package com.lorrodex.presentation.map

import androidx.lifecycle.MutableLiveData

import com.lorrodex.network.Message

import kotlin.Unit

internal class SearchForDriverCarsPoster(
    data: MutableLiveData<List<Message.Car>>
) : (List<Message.Car>) -> Unit by data::postValue
