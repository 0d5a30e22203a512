package com.pririnex.xiaotu.ui.fragment

/** Type argument of CreationActivity.show. */
interface TempFileResultCallback
