/*
 * ViewModel for product screens that adds nothing to its BaseViewModel parent.
 */
package com.pririnex.xiaotu.viewmodel

import android.app.Application
import com.ixvivan.common.base.BaseViewModel

class ProductViewModel(app: Application) : BaseViewModel(app)
