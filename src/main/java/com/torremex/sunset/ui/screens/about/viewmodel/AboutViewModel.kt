/*
 * Empty Hilt-injected ViewModel: it takes no dependencies and holds no state or methods.
 */
package com.torremex.sunset.ui.screens.about.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AboutViewModel @Inject constructor() : ViewModel()
