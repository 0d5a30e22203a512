/*
 * Application-scoped ViewModel that adds nothing to its ApplicationViewModel parent.
 */
package com.pririnex.xiaotu.viewmodel

import android.app.Application
import base.ApplicationViewModel

class AppViewModel(app: Application) : ApplicationViewModel(app)
