/*
 * Builds TestDataViewModel instances with the shared TestRepository.
 */
package com.evtatra.main.media.business

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evtatra.main.media.data.TestRepository

class TestDataViewModelFactory: ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The lazy repository is created on first access, even when the requested class is
        // rejected below.
        val repository = TestRepository.lazyInstance.value
        // 动态创建 ViewModel 时注入参数
        if (modelClass.isAssignableFrom(TestDataViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TestDataViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
