/*
 * An empty ViewModel that its factory builds with a TestRepository, which it does not keep.
 */
package com.evtatra.main.media.business

import androidx.lifecycle.ViewModel
import com.evtatra.main.media.data.TestRepository

class TestDataViewModel (repository: TestRepository): ViewModel() {

}
