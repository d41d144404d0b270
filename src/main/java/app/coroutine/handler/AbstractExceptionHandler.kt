package app.coroutine.handler

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher as MainDispatcher

/**
 * Base type of MAIN_DISPATCHER, joining MainDispatcher with Delay.
 */
@OptIn(InternalCoroutinesApi::class)
abstract class AbstractExceptionHandler : MainDispatcher(), Delay
