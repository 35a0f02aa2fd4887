/*
 * A LiveData whose only value is null, posted once when create() builds it.
 */
package com.torvivex.justdating.webservice.okhttp.data

import androidx.lifecycle.LiveData

class AbsentLiveData<T> private constructor() : LiveData<T>() {

    init {
        postValue(null)
    }

    companion object {
        fun <T> create(): LiveData<T> = AbsentLiveData()
    }

}
