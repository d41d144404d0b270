package app.coroutine.handler

import coroutines.DispatcherSupport
import coroutines.MainDispatcher

/**
 * Base type of MAIN_DISPATCHER, joining MainDispatcher with DispatcherSupport.
 */
abstract class AbstractExceptionHandler : MainDispatcher(), DispatcherSupport
