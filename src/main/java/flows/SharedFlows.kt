package flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.shareIn

/**
 * Shares this flow among its collectors: it is collected once while anyone collects, and a new
 * collector first gets the latest value.
 */
fun <T> Flow<T>.toSharedFlow(): SharedFlow<T> =
    shareIn(CoroutineScope(Dispatchers.Default), SharingStarted.WhileSubscribed(), replay = 1)
