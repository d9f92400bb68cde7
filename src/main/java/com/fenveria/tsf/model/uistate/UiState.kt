/*
 * Models a screen state as loading, failure with a throwable, or success with data; failure
 * defaults to a new Throwable.
 */
package com.fenveria.tsf.model.uistate

sealed class UiState<out T> {
    companion object {
        fun <T> success(data: T): Success<T> = Success(data)
        fun loading(): Loading = Loading
        fun failure(throwable: Throwable = Throwable()): Failure = Failure(throwable)
    }

    object Loading : UiState<Nothing>()
    data class Failure(val throwable: Throwable) : UiState<Nothing>()
    data class Success<out T>(val data: T) : UiState<T>()
}
